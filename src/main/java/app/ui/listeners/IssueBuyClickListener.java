package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.IssueListAdapter;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;

/**
 * Routes a buy-item click on IssueListAdapter. Mode 0 goes to the end-time handler, and every
 * other value goes to the open handler.
 */
public final class IssueBuyClickListener implements View.OnClickListener {

    public final int mode;
    public final IssueListAdapter adapter;
    public final IssueBuyEntity entity;

    public IssueBuyClickListener(IssueListAdapter adapter, IssueBuyEntity entity, int flag) {
        this.mode = flag;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                IssueListAdapter.dispatchBuyOpen(
                        this.adapter,
                        this.entity,
                        view);
                return;
            case 0:
                IssueListAdapter.dispatchBuyEndTime(
                        this.adapter,
                        this.entity,
                        view);
        }
    }

}
