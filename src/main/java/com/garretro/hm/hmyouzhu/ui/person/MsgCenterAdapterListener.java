/*
 * Item listener for MsgCenterAdapter. It ignores the fragment it is given, and on a click it only
 * reads the entity's title.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import com.garretro.hm.hmyouzhu.adapter.MsgCenterAdapter;
import com.garretro.hm.hmyouzhu.model.MsgCenterEntity;

class MsgCenterAdapterListener implements MsgCenterAdapter.OnItemClickListener {
    MsgCenterAdapterListener(MsgCenterFragment fragment) {
    }

    @Override
    public void onItemClick(MsgCenterEntity entity) {
        entity.getTitle();
    }
}
