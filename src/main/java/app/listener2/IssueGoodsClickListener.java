/*
 * Handles clicks for three pages, casting the stored fragment to the type that kind selects before
 * acting on it.
 */
package app.listener2;

import android.view.View;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.ui.issue.IssueGoodsFragment;
import com.garretro.hm.hmyouzhu.ui.issue.IssueReplyFragment;
import com.garretro.hm.hmyouzhu.ui.issue.MyIssueFragment;

/**
 * Pops the fragment or hands the click to the reply page, depending on {@code kind}.
 */
public final class IssueGoodsClickListener implements View.OnClickListener {

    /**
     * 0 pops an IssueGoodsFragment, and any value other than 0 or 1 pops a MyIssueFragment.
     */
    public final int kind;
    public final Object fragment;

    public IssueGoodsClickListener(BaseFragment $fragment, int $kind) {
        kind = $kind;
        fragment = $fragment;
    }

    @Override
    public final void onClick(View $view) {
        switch (kind) {
            case 0:
                ((IssueGoodsFragment) fragment).pop();
                break;
            case 1:
                // Passes the clicked view along with the fragment to the static submitReply, which
                // does the work for kind 1.
                IssueReplyFragment.submitReply((IssueReplyFragment) fragment, $view);
                break;
            default:
                ((MyIssueFragment) fragment).pop();
        }
    }


}
