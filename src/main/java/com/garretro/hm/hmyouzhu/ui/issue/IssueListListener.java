/*
 * Shared callback for one hosting fragment, serving both as a pull-to-refresh listener and as an
 * action-sheet item listener. The type given at construction picks which fragment's static handler
 * receives a clicked sheet index. Refresh always goes to a BuyListFragment.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

import app.dialog.ActionSheetDialog;

public final class IssueListListener implements SwipeRefreshLayout.OnRefreshListener, ActionSheetDialog.ItemClickListener {
    public final int type;
    public final Object target;

    public IssueListListener(MVPBaseFragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    @Override
    public void onItemClick2(int index) {
        // type selects which fragment handles the clicked item
        switch (type) {
            case 1:
                IssueAskFragment.openCamera((IssueAskFragment) target, index);
                return;
            case 2:
                IssueGoodsFragment.pickFromAlbum((IssueGoodsFragment) target, index);
                return;
            default:
                IssueWorkFragment.onAlbumSelected((IssueWorkFragment) target, index);
                return;
        }
    }

    /**
     * Only valid when target is a BuyListFragment; any other fragment throws ClassCastException
     * here.
     */
    @Override
    public void onRefresh() {
        ((BuyListFragment) target).refresh();
    }
}
