/*
 * Tracks whether a BaseFragment is really visible to the user by combining its hidden state, its
 * visible hint, resume and pause, and its parent's visibility. It calls onSupportVisible or
 * onSupportInvisible on each change, and onLazyInitView once on the first visible dispatch. The
 * fragment forwards its lifecycle to this class through restoreState, dispatchVisibleIfNeeded,
 * dispatchVisibleOnResume, onPause, onHiddenChanged, setUserVisibleHint and saveState. Changes
 * raised by hiding or by the hint also reach unhidden, hint-visible BaseFragment children.
 */
package app.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvafen.fragmentation.BaseFragment;

import java.util.List;

public class VisibleDelegate {

    /**
     * Stays true until the first visible dispatch runs onLazyInitView; resetState sets it back to
     * true.
     */
    private boolean enableLazy = true;
    // when false, the next visibility change is not forwarded to child fragments
    private boolean skipNextVisible = true;
    private boolean visible;
    /**
     * Records that the fragment was not visible when it paused, so resume and
     * dispatchVisibleIfNeeded do not show it. The value survives a restart through saveState and
     * restoreState.
     */
    private boolean invisibleWhenLeave;
    /**
     * Set when setUserVisibleHint(true) arrives before resume. dispatchVisibleIfNeeded treats it
     * like a true hint.
     */
    private boolean pendingVisible;
    private Bundle savedState;
    private BaseFragment fragment;

    public VisibleDelegate(BaseFragment fragment){
        this.fragment = fragment;
    }

    /**
     * The skip flag is set back to true after it is consumed, so one skip covers one dispatch
     * only. Each child that receives the change uses its own delegate and its own flag. For
     * example, onHiddenChanged(true) with the flag true also makes visible children invisible,
     * whereas onPause sets the flag false first, so only this fragment is affected.
     */
    private void dispatchVisibility(boolean visible){
        this.visible = visible;
        if (!skipNextVisible) {
            skipNextVisible = true;
        } else {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                List<Fragment> fragments = childFragmentManager.getFragments();
                if (fragments != null) {
                    for (Fragment child : fragments) {
                        if (child instanceof BaseFragment) {
                            if (!child.isHidden() && child.getUserVisibleHint()) {
                                ((BaseFragment) child).getVisibleDelegate().dispatchVisibility(visible);
                            }
                        }
                    }
                }
            }
        }
        if(visible){
            fragment.onSupportVisible();
            // Runs after onSupportVisible and only once, with the bundle stored by restoreState,
            // which is null if none was stored.
            if(enableLazy){
                enableLazy = false;
                fragment.onLazyInitView(savedState);
            }
        }else{
            fragment.onSupportInvisible();
        }
    }

    private boolean isFragmentVisible(Fragment fragment) {
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    public void dispatchVisibleOnResume() {
        // Acts only after lazy init has already happened, so not on the first show, while not
        // currently visible and not marked invisible at pause.
        if (!enableLazy && !visible && !invisibleWhenLeave && isFragmentVisible(fragment)) {
            skipNextVisible = false;
            dispatchVisibility(true);
        }
    }

    public boolean isVisibleNow(){
        return visible;
    }

    public void dispatchVisibleIfNeeded(){
        if (!invisibleWhenLeave && !fragment.isHidden()
                && (fragment.getUserVisibleHint() || pendingVisible)   //called 'setUserVisibleHint(true)'
                && (fragment.getParentFragment() != null && isFragmentVisible(fragment.getParentFragment())
                || fragment.getParentFragment() == null)) { // root fragment
            skipNextVisible = false;
            dispatchVisibility(true);
        }
    }

    public void resetState() {
        enableLazy = true;
        pendingVisible = false;
    }

    public void restoreState(@Nullable Bundle savedInstanceState){
        if(savedInstanceState != null){
            savedState = savedInstanceState;
            // If a visible hint is already pending, the saved flag is ignored so the fragment can
            // still become visible.
            if (!pendingVisible) {
                invisibleWhenLeave = savedInstanceState.getBoolean("fragmentation_invisible_when_leave");
            }
        }
    }

    public void onHiddenChanged(boolean hidden) {
        // Changes to the hidden state before resume are ignored; resume or dispatchVisibleIfNeeded
        // covers them.
        if (!fragment.isResumed()) {
            return;
        }
        dispatchVisibility(!hidden);
    }

    public void onPause() {
        // If the fragment was visible, it reports invisible without touching children and clears
        // the leave flag. Otherwise it marks the fragment so that resume will not show it.
        if (visible && isFragmentVisible(fragment)) {
            skipNextVisible = false;
            invisibleWhenLeave = false;
            dispatchVisibility(false);
        } else {
            invisibleWhenLeave = true;
        }
    }

    public void saveState(Bundle outState){
        outState.putBoolean("fragmentation_invisible_when_leave", invisibleWhenLeave);
    }

    public void setUserVisibleHint (boolean isVisibleToUser) {
        // While resumed, only real transitions dispatch, so repeating the same hint does nothing.
        // Before resume, a true hint is remembered as pending and a false hint is ignored.
        if(fragment.isResumed()){
            if(!visible && isVisibleToUser){
                dispatchVisibility(true);
            }else if(visible && !isVisibleToUser){
                dispatchVisibility(false);
            }
        }else if(isVisibleToUser){
            invisibleWhenLeave = false;
            pendingVisible = true;
        }
    }
}
