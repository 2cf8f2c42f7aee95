/*
 * Routes taps in the message center list by the tapped entity's title. The customer-service title
 * launches KeFuFragment through an Intent, and four other titles push WalletFragment with a
 * numeric type in its arguments. Titles that match none of these do nothing.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.model.MsgCenterEntity;
import com.garretro.hm.hmyouzhu.ui.kf.KeFuFragment;

import java.util.List;

class MsgCenterItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final MsgCenterFragment fragment;
    /**
     * Positions from onItemClick index straight into this list, so it must hold MsgCenterEntity
     * items in the same order the adapter shows them.
     */
    final List entities;

    MsgCenterItemClickListener(MsgCenterFragment fragment, List list) {
        this.fragment = fragment;
        this.entities = list;
    }

    @Override
    public void onItemClick(View view, int position) {
        String title = ((MsgCenterEntity) entities.get(position)).getTitle();
        if ("客服".equals(title)) {
            // This branch starts an activity, while every other branch pushes a fragment with
            // fragment.start.
            Intent intent = new Intent(fragment.context, KeFuFragment.class);
            fragment.startActivity(intent);
        } else if ("系统消息".equals(title)) {
            Bundle bundle = new Bundle();
            // WalletFragment receives the type key: system messages 1, order status 2, wallet 3,
            // events 4. The branch order here does not follow that numbering.
            bundle.putInt("type", 1);
            fragment.start(WalletFragment.newInstance(bundle));
        } else if ("钱包".equals(title)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            fragment.start(WalletFragment.newInstance(bundle));
        } else if ("活动".equals(title)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 4);
            fragment.start(WalletFragment.newInstance(bundle));
        } else if ("订单状态".equals(title)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            fragment.start(WalletFragment.newInstance(bundle));
        }
    }
}
