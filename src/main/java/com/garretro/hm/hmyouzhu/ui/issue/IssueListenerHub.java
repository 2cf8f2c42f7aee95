/*
 * Sends refresh, add-photo and time-select callbacks to the owning fragment. Where a callback has
 * more than one possible target, kind chooses the fragment type.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvafen.pickerview.TimePickerView;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

import java.util.Date;

public final class IssueListenerHub implements SwipeRefreshLayout.OnRefreshListener,
        SelectPhotoAdapter.OnAddPhotoListener, TimePickerView.OnTimeSelectListener {

    /**
     * For onRefresh, 0 means IssueHelpFragment, 1 means IssueListFragment and any other value
     * means SeekDetailFragment. For onAddPhoto, only 3 means IssueAskFragment and every other
     * value means IssueGoodsFragment.
     */
    public final int kind;
    public final Object owner;

    public IssueListenerHub(MVPBaseFragment fragment, int index) {
        super();
        this.kind = index;
        this.owner = fragment;
    }

    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 0:
                ((com.garretro.hm.hmyouzhu.ui.issue.IssueHelpFragment) this.owner).refreshData();
                break;
            case 1:
                ((com.garretro.hm.hmyouzhu.ui.issue.IssueListFragment) this.owner).refreshData();
                break;
            // Every kind other than 0 and 1, including 3, reaches this cast.
            default:
                ((com.garretro.hm.hmyouzhu.ui.issue.SeekDetailFragment) this.owner).onRefresh();
        }
    }

    @Override
    public void onAddPhoto() {
        switch (this.kind) {
            case 3:
                com.garretro.hm.hmyouzhu.ui.issue.IssueAskFragment.showPhotoPicker((com.garretro.hm.hmyouzhu.ui.issue.IssueAskFragment) this.owner);
                return;
            default:
                com.garretro.hm.hmyouzhu.ui.issue.IssueGoodsFragment.showPhotoSourceMenu((com.garretro.hm.hmyouzhu.ui.issue.IssueGoodsFragment) this.owner);
        }
    }

    @Override
    public void onTimeSelect(Date date) {
        // kind is not read here, so the owner must be an IssueWorkFragment whatever its kind.
        IssueWorkFragment.onEndTimeSelected((IssueWorkFragment) owner, date);
    }
}
