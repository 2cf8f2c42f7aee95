/*
 * Each instance runs one of four click behaviours, chosen by the action value fixed at
 * construction. Action 0 opens a goods detail page after a login check. Actions 1 and 9 hand off
 * to static helpers on their adapters. Every other action value decrements a purchase quantity
 * shown in an EditText.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.util3.PriceFormat;
import app.util3.UserDataHelper;

import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.GoodsNiceEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.model.goods.GoodsDetailInfoEntity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.ZXMAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * One click listener for four actions. The types that target and payload are cast to depend on
 * action, so the constructor arguments must match it.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * The value is fixed at construction, and any value other than 0, 1 or 9 selects the decrement
     * branch.
     */
    public final int action;
    public final Object target;
    public final Object payload;

    public MultiActionClickListener(Object target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // The detail page is posted as a StartBrotherEvent with type 3. When checkLogin
            // returns false, nothing is posted.
            case 0:
                GoodsNiceAdapter.NiceViewHolder niceViewHolder = (GoodsNiceAdapter.NiceViewHolder) target;
                GoodsNiceEntity goodsNiceEntity = (GoodsNiceEntity) payload;
                Context context = niceViewHolder.itemView.getContext();
                if (UserDataHelper.checkLogin(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putInt("goods_id", goodsNiceEntity.getGoodsId());
                    GoodsDetailFragment goodsDetailFragment = new GoodsDetailFragment();
                    goodsDetailFragment.setArguments(bundle);
                    EventBus.getDefault().post(new StartBrotherEvent(goodsDetailFragment));
                }
                return;
            // Action 1 passes the adapter, the address and the clicked view to
            // AddressListAdapter.editAddress.
            case 1:
                AddressListAdapter.editAddress((AddressListAdapter) target, (AddressListEntity) payload, view);
                return;
            // Action 9: WDFBActivity's list (ZXMAdapter) opens the tapped project for editing.
            case 9:
                ZXMAdapter.openEdit((ZXMAdapter) target, (ViewHolder) payload, view);
                return;
            // Only values above 1 are decremented, so the quantity never goes below 1.
            default:
                GoodsDetailInfoEntity goodsDetailInfoEntity = (GoodsDetailInfoEntity) target;
                EditText editText = (EditText) payload;
                if (goodsDetailInfoEntity.getBuyNum() > 1) {
                    // The new value is computed from the field's text, not from getBuyNum. For
                    // example, text "5" stores 4 and shows "4".
                    String trim = editText.getText().toString().trim();
                    if (trim.isEmpty()) {
                        // Empty text counts as "2", so clearing the field and pressing the button
                        // gives 1. Non-numeric text throws NumberFormatException out of the click.
                        trim = "2";
                    }
                    goodsDetailInfoEntity.setBuyNum(Integer.valueOf(trim).intValue() - 1);
                    editText.setText(PriceFormat.formatPlain(goodsDetailInfoEntity.getBuyNum()));
                    // Moves the cursor to the end, because setText puts it back at the start.
                    editText.setSelection(editText.length());

                }
                return;
        }
    }

}
