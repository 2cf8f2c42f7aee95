/*
 * Forwards a click on a help entry to one of two static IssueListAdapter handlers, passing the
 * adapter, the entity and the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.IssueListAdapter;
import com.garretro.hm.hmyouzhu.model.IssueHelpEntity;

/**
 * Mode 0 sends a help-item click to the delete handler, and every other value opens the followed
 * item.
 */
public final class IssueHelpClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; 1, a negative value or any other non-zero value all take the default
     * branch.
     */
    public final int mode;
    public final IssueListAdapter adapter;
    public final IssueHelpEntity entity;

    public IssueHelpClickListener(IssueListAdapter adapter, IssueHelpEntity entity, int flag) {
        this.mode = flag;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        // The default is listed first, but Java still matches case 0 before it whatever the order.
        switch (mode) {
            default:
                IssueListAdapter.openFollowedHelp(
                        this.adapter,
                        this.entity,
                        view);
                return;
            case 0:
                IssueListAdapter.notifyHelpDelete(
                        this.adapter,
                        this.entity,
                        view);
        }
    }

}
