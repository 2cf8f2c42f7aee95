/*
 * Hides the loading indicator for a lifecycle owner: an activity dismisses its own, a fragment
 * asks its host, and other owners are ignored.
 */
package action

import androidx.lifecycle.LifecycleOwner
import com.renvafen.fragmentation.BaseActivity
import com.renvafen.fragmentation.BaseFragment
import io.reactivex.functions.Action

class OwnerCloseAction (val owner: LifecycleOwner) : Action {
    override fun run() {
        if (owner is BaseActivity) {
            owner.dismissLoading()
        }else{
            if(owner is BaseFragment) {
                // A detached fragment has no activity, so nothing is dismissed.
                owner.activity?.let { (it as BaseActivity).dismissLoading() }
            }
        }
    }
}
