/*
 * Renders an address row like AddressListAdapter, but with every field enabled and with no area
 * filter or click handlers.
 */
package com.garretro.hm.hmyouzhu.adapter;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;

import app.util3.NameIndexHelper;

public class AddressListAdapter_copy extends CommonAdapter {
    @Override
    protected void convertView(ViewHolder helper, Object item, int position) {
        AddressListEntity addressListEntity = (AddressListEntity) item;


        helper.setText(R.id.tv_user_index, NameIndexHelper.initial(addressListEntity.getAddresses()));

        helper.setEnabled(R.id.tv_user_name, true);
        helper.setText(R.id.tv_user_name, addressListEntity.getAddresses());

        helper.setEnabled(R.id.tv_user_phone, true);
        helper.setText(R.id.tv_user_phone, addressListEntity.getPhone());

        helper.setEnabled(R.id.tv_user_address, true);
        helper.setText(R.id.tv_user_address, addressListEntity.getProvinceName() + addressListEntity.getCityName() + addressListEntity.getAreaName()
                + addressListEntity.getAddress());
    }

    /**
     * Protected and takes no arguments; it passes CommonAdapter a null context, a null data list
     * and layout id 0.
     */
    protected AddressListAdapter_copy() {
        super(null, null, 0);
    }
}
