/*
 * Handles clicks for three pages, with kind choosing both the action and the type the stored
 * fragment is cast to.
 */
package app.listener2;

import android.view.View;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.ui.issue.IssueBuyFragment;
import com.garretro.hm.hmyouzhu.ui.issue.IssueGoodsFragment;
import com.garretro.hm.hmyouzhu.ui.issue.IssueHelpFragment;
import com.garretro.hm.hmyouzhu.ui.issue.SeekDetailFragment;

/**
 * Opens the goods page from the buy page, or pops the fragment, depending on {@code kind}.
 */
public final class IssueBuyClickListener implements View.OnClickListener {

    /**
     * 0 starts a fresh IssueGoodsFragment from an IssueBuyFragment, 1 pops an IssueHelpFragment,
     * any other value pops a SeekDetailFragment; a mismatched kind throws ClassCastException on
     * click.
     */
    public final int kind;
    public final Object fragment;

    public IssueBuyClickListener(BaseFragment $fragment, int $kind) {
        kind = $kind;
        fragment = $fragment;
    }

    @Override
    public final void onClick(View $view) {
        switch (kind) {
            case 0:
                ((IssueBuyFragment) fragment).start(new IssueGoodsFragment());
                break;
            case 1:
                ((IssueHelpFragment) fragment).pop();
                break;
            default:
                ((SeekDetailFragment) fragment).pop();
        }
    }


}
