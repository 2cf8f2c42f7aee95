/*
 * Routes three UI callbacks to three different fragment types by casting the one owner. A time
 * pick goes to IssueGoodsFragment, an add-photo tap to IssueWorkFragment, and a swipe refresh to
 * HelpDetailFragment. Any callback that does not match the owner's type throws ClassCastException.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvafen.pickerview.TimePickerView;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

import java.util.Date;

public final class IssueFragmentCallbacks
        implements SwipeRefreshLayout.OnRefreshListener, TimePickerView.OnTimeSelectListener, SelectPhotoAdapter.OnAddPhotoListener {
    public final Object owner;

    public IssueFragmentCallbacks(MVPBaseFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onTimeSelect(Date date) {
        IssueGoodsFragment.onTimeSelected((IssueGoodsFragment) this.owner, date);
    }

    @Override
    public void onAddPhoto() {
        IssueWorkFragment.showPhotoSourceSheet((IssueWorkFragment) this.owner);
    }

    @Override
    public void onRefresh() {
        ((HelpDetailFragment) this.owner).refresh();
    }
}
