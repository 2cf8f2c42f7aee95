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

    public OrderAreaSelectHandler(Object data) {
        this.data = data;
    }

    @Override
    public void onOptionsSelect(int provinceIndex, int cityIndex, int districtIndex) {
        OrderInvoiceFragment fragment = (OrderInvoiceFragment) this.data;
        // The three indexes pick province, city and district. cityList is nested per province and
        // districtList per province and city, so all three must stay aligned.
        String provinceName = fragment.areaProvinces.get(provinceIndex);
        String provinceText = "";
        // A null province is treated as empty text.
        if (provinceName == null) {
            provinceName = provinceText;
        }
        // Municipalities repeat the province as the city, so the province part is left out
        switch (provinceName) {
            case "\u4e0a\u6d77\u5e02":
            case "\u5317\u4eac\u5e02":
            case "\u5929\u6d25\u5e02":
            case "\u91cd\u5e86\u5e02":
                break;
            default:
                provinceText = provinceName;
                break;
        }
        // Joins province, city and district with no separator.
        fragment.tvSelectArea.setText(String.format("%1$s%2$s%3$s", provinceText, (String) ((List) fragment.areaCities.get(provinceIndex)).get(cityIndex), (String) ((List) ((List) fragment.areaDistricts.get(provinceIndex)).get(cityIndex)).get(districtIndex)));
    }

    @Override
    public void onItemClick(View view, int position) {
        OrderListFragment_copy.openOrderDetail((OrderListFragment_copy) this.data,view,position);
    }

    @Override
    public void onItemClick2(int position) {
        OrderRefundFragment.onAlbumItemClick((OrderRefundFragment) this.data,position);
    }
}
