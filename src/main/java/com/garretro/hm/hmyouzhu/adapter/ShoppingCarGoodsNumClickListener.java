package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.event.UpShoppingCarEvent;
import com.garretro.hm.hmyouzhu.ui.newbyseven.RecordInfo;
import com.garretro.hm.hmyouzhu.ui.newbyseven.ShoppingCarDaiTiFragment;

import app.dialog.EditAlertDialog;
import app.toast.UiHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets the user type a new buy quantity for a cart item in an EditAlertDialog filled from numView.
 * A confirmed entry must not be empty and must not exceed the item's stock; it is then shown and
 * stored as buyNum. A type 3 adapter reports it through postGoodsUpdate. Other types post an
 * UpShoppingCarEvent unless ShoppingCarDaiTiFragment.started is set, and then post a RecordInfo in
 * every case.
 */
class ShoppingCarGoodsNumClickListener implements View.OnClickListener {
    final TextView numView;
    final MallCarBean.CarGoodsBean goods;
    final ShoppingCarGoodsAdapter adapter;

    ShoppingCarGoodsNumClickListener(ShoppingCarGoodsAdapter shoppingCarGoodsAdapter, TextView textView, MallCarBean.CarGoodsBean carGoodsBean) {
        this.adapter = shoppingCarGoodsAdapter;
        this.numView = textView;
        this.goods = carGoodsBean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EditAlertDialog editAlertDialog = new EditAlertDialog(this.adapter.mContext);
        editAlertDialog.createDialog();
        editAlertDialog.setInputText(this.numView.getText().toString());
        editAlertDialog.setTitle("请输入数量");
        editAlertDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                // The positive callback has to receive the dialog's EditText, which this cast
                // requires.
                EditText editText = (EditText) view2;
                if (editText.getText().toString().isEmpty()) {
                    UiHelper.showToast(ShoppingCarGoodsNumClickListener.this.adapter.mContext, "请输入购买数量");
                    return;
                }
                // Double.valueOf accepts decimal text, so a fractional count such as 2.5 is stored
                // in buyNum unchanged.
                Double valueOf = Double.valueOf(editText.getText().toString());
                // The check is strict, so a quantity equal to stock passes: with stock 10, an
                // entry of 10 is accepted and 10.5 is rejected.
                if (valueOf.doubleValue() > ShoppingCarGoodsNumClickListener.this.goods.getStock()) {
                    UiHelper.showToast(ShoppingCarGoodsNumClickListener.this.adapter.mContext, "库存不足");
                    return;
                }
                ShoppingCarGoodsNumClickListener.this.numView.setText(editText.getText());
                ShoppingCarGoodsNumClickListener.this.goods.setBuyNum(valueOf);
                // For type 3 the return skips both EventBus posts below.
                if (ShoppingCarGoodsNumClickListener.this.adapter.type == 3) {
                    ShoppingCarGoodsNumClickListener shoppingCarGoodsNumClickListener = ShoppingCarGoodsNumClickListener.this;
                    shoppingCarGoodsNumClickListener.adapter.postGoodsUpdate(shoppingCarGoodsNumClickListener.goods);
                    return;
                }
                // The started flag suppresses only the UpShoppingCarEvent; the RecordInfo below is
                // posted either way.
                if (!ShoppingCarDaiTiFragment.started) {
                    UpShoppingCarEvent upShoppingCarEvent = new UpShoppingCarEvent();
                    upShoppingCarEvent.id = ShoppingCarGoodsNumClickListener.this.goods.getId();
                    upShoppingCarEvent.goodsId = ShoppingCarGoodsNumClickListener.this.goods.getGoodsId();
                    upShoppingCarEvent.skuId = String.valueOf(ShoppingCarGoodsNumClickListener.this.goods.getSkuId());
                    upShoppingCarEvent.buyNum = ShoppingCarGoodsNumClickListener.this.goods.getBuyNum();
                    EventBus.getDefault().post(upShoppingCarEvent);
                }
                RecordInfo recordInfo = new RecordInfo();
                // RecordInfo fields are reused here: count holds the cart row id, title holds the
                // sku id as text and amount holds the buy count.
                recordInfo.count = ShoppingCarGoodsNumClickListener.this.goods.getId();
                ShoppingCarGoodsNumClickListener.this.goods.getGoodsId();
                recordInfo.title = String.valueOf(ShoppingCarGoodsNumClickListener.this.goods.getSkuId());
                recordInfo.amount = ShoppingCarGoodsNumClickListener.this.goods.getBuyNum();
                EventBus.getDefault().post(recordInfo);
            }
        });
        editAlertDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
            }
        });
        editAlertDialog.show();
    }
}
