package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import app.dialog.ActionSheetDialog;
import picker.AddressPickerBuilder;

/**
 * Shared callback holder. The type of data depends on the callback: OrderInvoiceFragment for address picks,
 * OrderListFragment_copy for item clicks, OrderRefundFragment for action sheet items.
 */
public final class OrderAreaSelectHandler implements AddressPickerBuilder.OnOptionsSelectListener, MultiItemTypeAdapter.OnItemClickListener, ActionSheetDialog.ItemClickListener {
    public final  Object data;

    public OrderAreaSelectHandler(Object obj) {
        this.data = obj;
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3) {
        OrderInvoiceFragment fragment = (OrderInvoiceFragment) this.data;
        // i, i2 and i3 index province, city and district. cityList is nested per province and
        // districtList per province and city, so all three must stay aligned.
        String str = fragment.areaProvinces.get(i);
        String str2 = "";
        // A null province is treated as empty text.
        if (str == null) {
            str = str2;
        }
        // Municipalities repeat the province as the city, so the province part is left out
        switch (str) {
            case "\u4e0a\u6d77\u5e02":
            case "\u5317\u4eac\u5e02":
            case "\u5929\u6d25\u5e02":
            case "\u91cd\u5e86\u5e02":
                break;
            default:
                str2 = str;
                break;
        }
        // Joins province, city and district with no separator.
        fragment.tvSelectArea.setText(String.format("%1$s%2$s%3$s", str2, (String) ((List) fragment.areaCities.get(i)).get(i2), (String) ((List) ((List) fragment.areaDistricts.get(i)).get(i2)).get(i3)));
    }

    @Override
    public void onItemClick(View view, int i) {
        OrderListFragment_copy.openOrderDetail((OrderListFragment_copy) this.data,view,i);
    }

    @Override
    public void onItemClick2(int i) {
        OrderRefundFragment.onAlbumItemClick((OrderRefundFragment) this.data,i);
    }
}
