/*
 * Forwards a click on a buy entry to one of two static IssueListAdapter handlers, passing the
 * adapter, the entity and the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.IssueListAdapter;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;

/**
 * Routes a buy-item click on IssueListAdapter. Mode 0 opens the published item, and every other
 * value unfollows it.
 */
public final class IssueBuyClickListener implements View.OnClickListener {

    /**
     * Final and read on every click, so the handler is fixed for the listener's lifetime and only
     * 0 differs from the rest.
     */
    public final int mode;
    public final IssueListAdapter adapter;
    public final IssueBuyEntity entity;

    /**
     * The flag comes last in the argument list but becomes mode.
     */
    public IssueBuyClickListener(IssueListAdapter adapter, IssueBuyEntity entity, int flag) {
        this.mode = flag;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                IssueListAdapter.notifyBuyUnfollow(
                        this.adapter,
                        this.entity,
                        view);
                return;
            case 0:
                IssueListAdapter.openPublishedBuy(
                        this.adapter,
                        this.entity,
                        view);
        }
    }

}
