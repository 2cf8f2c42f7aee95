/*
 * Lists saved addresses and, when filterByArea is set, disables the text of addresses outside the
 * current location's area. Each row gets an initial, the addresses text, the phone, the joined
 * full address, and edit and delete click handlers. The static methods pass an entity to the
 * AddressPresenter given at construction. editAddress calls deleteAddressLocally, chooseAddress
 * calls saveAddressLocally, and confirmDelete asks first and then calls chooseAddress.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.view.View;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;

import java.util.List;

import address2.AddressPresenter;
import app.dialog.AlertDialog2;
import app.ui.listeners.OrderActionClickListener;
import app.util3.AppConfig;
import app.util3.NameIndexHelper;

public class AddressListAdapter extends CommonAdapter {
    /**
     * When false, every row stays enabled.
     */
    private boolean filterByArea;

    public AddressListAdapter(Context context, List<AddressListEntity> addressListEntityList, int layoutId,
                              AddressPresenter listener,
                              boolean filterByArea) {
        super(context, addressListEntityList, layoutId);
        this.listener = listener;
        this.filterByArea = filterByArea;
    }


    private AddressPresenter listener;


    @Override
    protected void convertView(ViewHolder helper, Object item, int position) {

        AddressListEntity addressListEntity = (AddressListEntity) item;
        boolean visible = true;
        if (filterByArea) {
            // A location cityAreaId of 0 means no filtering. Otherwise a row is enabled when that
            // id equals the address's areaId or its cityId. For example, id 7 matches an address
            // with area 7 or city 7, but an address with area 3 and city 5 is disabled.
            if (AppConfig.getLocationBean().getCityAreaId() == 0) {
                visible = true;
            } else if (AppConfig.getLocationBean().getCityAreaId() == addressListEntity.getAreaId()) {
                visible = true;
            } else if (AppConfig.getLocationBean().getCityAreaId() == addressListEntity.getCityId()) {
                visible = true;
            } else {
                visible = false;
            }
        }

        helper.setText(R.id.tv_user_index, NameIndexHelper.initial(addressListEntity.getAddresses()));

        // Disabling only greys these three text views; the edit and delete handlers below are
        // attached to every row.
        helper.setEnabled(R.id.tv_user_name, visible);
        helper.setText(R.id.tv_user_name, addressListEntity.getAddresses());

        helper.setEnabled(R.id.tv_user_phone, visible);
        helper.setText(R.id.tv_user_phone, addressListEntity.getPhone());

        helper.setEnabled(R.id.tv_user_address, visible);
        // Province, city, area and detail are joined with no separator.
        helper.setText(R.id.tv_user_address, addressListEntity.getProvinceName() + addressListEntity.getCityName() + addressListEntity.getAreaName()
                + addressListEntity.getAddress());

        helper.setOnClickListener(R.id.tv_edit_address, new MultiActionClickListener(AddressListAdapter.this, addressListEntity, 1));

        helper.setOnClickListener(R.id.tv_delete_address, new OrderActionClickListener(AddressListAdapter.this, addressListEntity, 0));


    }

    public static void editAddress(AddressListAdapter addressListAdapter, AddressListEntity addressListEntity, View view) {
        addressListAdapter.listener.deleteAddressLocally(addressListEntity);
    }

    public static void chooseAddress(AddressListAdapter addressListAdapter, AddressListEntity addressListEntity, View v) {
        addressListAdapter.listener.saveAddressLocally(addressListEntity);
    }

    /**
     * Asks before deleting. Cancel only closes the dialog, and confirm hands the entity to
     * chooseAddress.
     */
    public static void confirmDelete(AddressListAdapter addressListAdapter, AddressListEntity addressListEntity, View view) {
        AlertDialog2 dlg = new AlertDialog2(addressListAdapter.mContext);
        dlg.createDialog();
        dlg.setTitle("提示");
        dlg.setMessage("您确定要删除该条地址吗?");
        dlg.setNegativeButton(addressListAdapter.mContext.getString(R.string.cancel), null);
        dlg.setPositiveButton(addressListAdapter.mContext.getString(R.string.confirm), v -> chooseAddress(addressListAdapter, addressListEntity, v));
        dlg.show();
    }
}
