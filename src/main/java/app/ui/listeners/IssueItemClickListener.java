package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.IssueListAdapter;
import com.garretro.hm.hmyouzhu.model.IssueHelpEntity;

/**
 * Wrapper that delegates click callbacks to a pre-configured target object.
 */
public final class IssueItemClickListener implements View.OnClickListener {

    /**
     * kind 0 calls notifyHelpReply, and any other value calls notifyHelpUnfollow. Both receive
     * the same adapter, entity and clicked view.
     */
    public final int kind;
    public final IssueListAdapter adapter;
    public final IssueHelpEntity entity;

    public IssueItemClickListener(IssueListAdapter adapter, IssueHelpEntity entity, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                IssueListAdapter.notifyHelpReply(adapter, entity, view);
                break;
            default:
                IssueListAdapter.notifyHelpUnfollow(adapter, entity, view);
                break;
        }
    }
}
