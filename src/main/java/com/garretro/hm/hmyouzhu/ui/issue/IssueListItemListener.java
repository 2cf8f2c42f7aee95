/*
 * Handles the row actions of the issue list. Navigation actions pack the clicked entity into a
 * Bundle and start a new page on the list fragment's parent. Server actions instead show a "please
 * wait" loading dialog and call the list fragment's presenter with the current user id. Buy
 * entries and help entries share the same pattern but use different bundle keys: "seek_data" for
 * buy entries and "help_data" for help entries.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.os.Bundle;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.adapter.IssueListAdapter;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.model.IssueHelpEntity;

import app.util3.UserDataHelper;

/**
 * 处理发布列表中每一个条目的点击
 *
 */
class IssueListItemListener implements IssueListAdapter.ItemActionListener {
    final IssueListFragment fragment;

    IssueListItemListener(IssueListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHelpReply(IssueHelpEntity data) {
        Bundle bundle = new Bundle();
        // The "help_data" key must match the key the target fragment reads from its arguments.
        bundle.putParcelable("help_data", data);
        // New pages are started on the parent fragment, not on the list fragment, so they stack in
        // the parent's container; the cast fails if the parent is not a BaseFragment.
        BaseFragment parentFragment = (BaseFragment) fragment.getParentFragment();
        IssueAskFragment askFragment = new IssueAskFragment();
        askFragment.setArguments(bundle);
        parentFragment.start(askFragment);
    }

    @Override
    public void onHelpOpen(IssueHelpEntity data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("help_data", data);
        BaseFragment parentFragment = (BaseFragment) fragment.getParentFragment();
        HelpDetailFragment detailFragment = new HelpDetailFragment();
        detailFragment.setArguments(bundle);
        parentFragment.start(detailFragment);
    }

    @Override
    public void onBuyUnfollow(IssueBuyEntity data) {
        fragment.activity.showLoading("请稍后...");
        // Unfollow sends the entry's follow id, not its own id, to the same follow request.
        fragment.presenter.submitFollow(UserDataHelper.currentUserId(), data.getFollowId());
    }

    @Override
    public void onBuyDelete(IssueBuyEntity data) {
        fragment.activity.showLoading("请稍后...");
        // Deleting a buy entry closes the issue directly, while deleting a help entry first asks
        // the presenter to check the issue status.
        fragment.presenter.closeIssue(UserDataHelper.currentUserId(), data.getId());
    }

    @Override
    public void onHelpDelete(IssueHelpEntity data) {
        fragment.activity.showLoading("请稍后...");
        fragment.presenter.checkIssueStatus(UserDataHelper.currentUserId(),data.getId());
    }

    @Override
    public void onBuyReply(IssueBuyEntity data) {
        // Type 1 opens the goods editing page; every other type value opens the work editing page,
        // both with the same "seek_data" argument.
        if (data.getType() == 1) {
            //物品的求购
            Bundle bundle = new Bundle();
            bundle.putParcelable("seek_data", data);
            BaseFragment parentFragment = (BaseFragment) fragment.getParentFragment();
            IssueGoodsFragment goodsFragment = new IssueGoodsFragment();
            goodsFragment.setArguments(bundle);
            parentFragment.start(goodsFragment);
        }else {
            //人工的求购
            Bundle bundle = new Bundle();
            bundle.putParcelable("seek_data", data);
            BaseFragment parentFragment = (BaseFragment) fragment.getParentFragment();
            IssueWorkFragment workFragment = new IssueWorkFragment();
            workFragment.setArguments(bundle);
            parentFragment.start(workFragment);
        }
    }

    @Override
    public void onBuyOpen(IssueBuyEntity data) {
        // 进入求购详情
        Bundle bundle = new Bundle();
        // The detail page receives the whole entity and reads "seek_data" from its arguments.
        bundle.putParcelable("seek_data", data);
        BaseFragment parentFragment = (BaseFragment) fragment.getParentFragment();
        SeekDetailFragment detailFragment = new SeekDetailFragment();
        detailFragment.setArguments(bundle);
        parentFragment.start(detailFragment);
    }

    @Override
    public void onHelpUnfollow(IssueHelpEntity data) {
        // Same request as onBuyUnfollow, here for a help entry.
        fragment.activity.showLoading("请稍后...");
        fragment.presenter.submitFollow(UserDataHelper.currentUserId(), data.getFollowId());
    }
}
