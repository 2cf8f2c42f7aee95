/*
 * Pops the fragment it was built with when the view is clicked, casting it to the page type that
 * kind names.
 */
package app.listener2;

import android.view.View;

import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.ui.issue.HelpDetailFragment;
import com.garretro.hm.hmyouzhu.ui.issue.IssueWorkFragment;
import com.garretro.hm.hmyouzhu.ui.issue.JoinSubmitFragment;

/**
 * Pops the fragment it was created for; {@code kind} tells which fragment type it is.
 */
public final class FragmentPopClickListener implements View.OnClickListener {

    /**
     * 0 means HelpDetailFragment, 1 IssueWorkFragment, any other value JoinSubmitFragment; a kind
     * that does not match the stored fragment's class throws ClassCastException on click.
     */
    public final int kind;
    public final Object fragment;

    public FragmentPopClickListener(MVPBaseFragment $fragment, int $kind) {
        kind = $kind;
        fragment = $fragment;
    }

    @Override
    public final void onClick(View $view) {
        switch (kind) {
            case 0:
                ((HelpDetailFragment) fragment).pop();
                break;
            case 1:
                ((IssueWorkFragment) fragment).pop();
                break;
            default:
                ((JoinSubmitFragment) fragment).pop();
        }
    }

}
