/*
 * Pops the fragment it was built with on click, casting it to one of four page types chosen by
 * kind.
 */
package app.listener2;

import android.view.View;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.ui.issue.IssueAskFragment;
import com.garretro.hm.hmyouzhu.ui.issue.IssueBuyFragment;
import com.garretro.hm.hmyouzhu.ui.issue.IssueReplyFragment;
import com.garretro.hm.hmyouzhu.ui.issue.JoinInstallFragment;

/**
 * Pops the fragment it was created for; {@code kind} tells which fragment type it is.
 */
public final class IssuePopClickListener implements View.OnClickListener {

    /**
     * 0 means IssueAskFragment, 1 IssueBuyFragment, 2 IssueReplyFragment, any other value
     * JoinInstallFragment; a kind that does not match the fragment's class makes onClick throw
     * ClassCastException.
     */
    public final int kind;
    public final Object fragment;

    public IssuePopClickListener(BaseFragment $fragment, int $kind) {
        kind = $kind;
        fragment = $fragment;
    }

    @Override
    public final void onClick(View $view) {
        switch (kind) {
            case 0:
                ((IssueAskFragment) fragment).pop();
                break;
            case 1:
                ((IssueBuyFragment) fragment).pop();
                break;
            case 2:
                ((IssueReplyFragment) fragment).pop();
                break;
            default:
                ((JoinInstallFragment) fragment).pop();
        }
    }
}
