/*
 * Handles clicks for a position fixed at construction. Kind 0 previews that image in
 * AddCarGoodsAdapter_, and any other kind turns InteriorActivity's pager to that page.
 */
package app.ui.listeners

import android.view.View
import com.garretro.hm.hmyouzhu.adapter.AddCarGoodsAdapter_
import com.garretro.hm.hmyouzhu.ui.person.InteriorActivity

class ViewClickListener(val target: Any, val position: Int, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> AddCarGoodsAdapter_.showImagePreview(target as AddCarGoodsAdapter_, position, view)
            else -> InteriorActivity.getBinding(target as InteriorActivity).viewPager.setCurrentItem(position)
        }
    }
}
