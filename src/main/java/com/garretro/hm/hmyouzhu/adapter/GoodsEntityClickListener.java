/*
 * Handles a tap on a goods row in one of two ways. Goods whose goods type and group type are both
 * 1 open a quantity dialog. When confirmed, the dialog stores the typed number on the entity and
 * posts a GoodsSelectEvent on the default EventBus. Any other goods build a bundle with a type and
 * goods_id and pass it to GoodsDetailFragment_.newInstance.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import app.dialog.EditAlertDialog;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.util3.MarketCache;

import com.garretro.hm.hmyouzhu.event.GoodsSelectEvent;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;

import org.greenrobot.eventbus.EventBus;

class GoodsEntityClickListener implements View.OnClickListener {
    final GoodsListAdapter goodsAdapter;
    final GoodsListEntity goodsEntity;

    GoodsEntityClickListener(GoodsListAdapter goodsListAdapter, GoodsListEntity goodsListEntity) {
        this.goodsAdapter = goodsListAdapter;
        this.goodsEntity = goodsListEntity;
    }

    @Override
    public void onClick(View view) {
        // Both boxed types are null-checked first, because calling intValue on a null Integer
        // would throw.
        if (this.goodsEntity.getGroupType() != null && this.goodsEntity.getGoodsType() != null && this.goodsEntity.getGoodsType().intValue() == 1 && this.goodsEntity.getGroupType().intValue() == 1) {
            MarketCache.getInstance().getIdListByKey("goUpstairs");
            EditAlertDialog editAlertDialog = new EditAlertDialog(this.goodsAdapter.mContext);
            editAlertDialog.createDialog();
            editAlertDialog.setInputText("");
            editAlertDialog.setTitle("请输入数量");
            editAlertDialog.setPositiveButton("确定", new View.OnClickListener() { 
                @Override 
                public void onClick(View view) {
                    // The cast expects the view handed to this handler to be an EditText, and any
                    // other view throws ClassCastException.
                    EditText editText = (EditText) view;
                    // An empty entry shows a toast and leaves the stored count and the event
                    // untouched.
                    if (editText.getText().toString().isEmpty()) {
                        UiHelper.showToast(GoodsEntityClickListener.this.goodsAdapter.mContext, "请输入购买数量");
                        return;
                    }
                    // The previous count is read before setNum so that both the old and new values
                    // can go into the event.
                    int num = GoodsEntityClickListener.this.goodsEntity.getNum();
                    GoodsSelectEvent goodsSelectEvent = new GoodsSelectEvent();
                    // Text that is not an int, such as "abc" or a value past the int range, throws
                    // NumberFormatException. The catch then shows a toast and returns with the
                    // count unchanged.
                    try {
                        GoodsEntityClickListener.this.goodsEntity.setNum(Integer.valueOf(editText.getText().toString()));
                    } catch (NumberFormatException e) {
                        UiHelper.showToast(GoodsEntityClickListener.this.goodsAdapter.mContext, "请输入购买数量");
                        return;
                    }
                    // The old count goes in childPosition and the new one in groupPosition. For
                    // example, changing 2 to 5 gives childPosition 2 and groupPosition 5.
                    goodsSelectEvent.childPosition = num;
                    goodsSelectEvent.groupPosition = GoodsEntityClickListener.this.goodsEntity.getNum();
                    goodsSelectEvent.goods = GoodsEntityClickListener.this.goodsEntity;
                    EventBus.getDefault().post(goodsSelectEvent);
                }
            });
            editAlertDialog.setNegativeButton("取消", new View.OnClickListener() { 
                @Override 
                public void onClick(View view) {
                }
            });
            editAlertDialog.show();
            return;
        }
        Bundle bundle = new Bundle();
        // An entity type of 1 maps to detail type 2, and any other type maps to 1.
        bundle.putInt("type", this.goodsEntity.getType() == 1 ? 2 : 1);
        bundle.putInt("goods_id", this.goodsEntity.getGoodsId());
        Logger2.logWarn("GoodsDetailFragment_  " + SystemClock.currentThreadTimeMillis());
        GoodsDetailFragment_.newInstance(bundle);
        // This path always ends in a NullPointerException.
        throw null;
    }
}
