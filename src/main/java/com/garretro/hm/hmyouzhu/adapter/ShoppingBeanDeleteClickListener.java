package com.garretro.hm.hmyouzhu.adapter;

import android.view.View;

import app.dialog.AlertDialog2;

import com.garretro.hm.hmyouzhu.widget.ShoppingBean;

/**
 * Asks for confirmation before it deletes a ShoppingBean from the root cart adapter. On confirm it
 * zeroes the adapter's totalMoney, removes the bean, and calls addMoney(0) if no rows remain. The
 * cancel button gets a null listener.
 */
class ShoppingBeanDeleteClickListener implements View.OnClickListener {
    final OrderCarRootAdapter_copy adapter;
    final ShoppingBean bean;

    ShoppingBeanDeleteClickListener(OrderCarRootAdapter_copy orderCarRootAdapter_copy, ShoppingBean shoppingBean) {
        this.adapter = orderCarRootAdapter_copy;
        this.bean = shoppingBean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AlertDialog2 alertDialog2 = new AlertDialog2(this.adapter.mContext);
        alertDialog2.createDialog();
        alertDialog2.setMessage("确认删除商品?");
        alertDialog2.setTitle("提示");
        alertDialog2.setPositiveButton("确认", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                ShoppingBeanDeleteClickListener shoppingBeanDeleteClickListener = ShoppingBeanDeleteClickListener.this;
                OrderCarRootAdapter_copy orderCarRootAdapter_copy = shoppingBeanDeleteClickListener.adapter;
                // totalMoney is cleared before remove runs, so any total that remove works out
                // begins from zero.
                orderCarRootAdapter_copy.totalMoney = 0.0d;
                orderCarRootAdapter_copy.remove(shoppingBeanDeleteClickListener.bean);
                // When the last bean is removed, addMoney(0.0) runs as a final step so that the
                // total is reported as zero.
                if (ShoppingBeanDeleteClickListener.this.adapter.mDatas.size() == 0) {
                    ShoppingBeanDeleteClickListener.this.adapter.addMoney(0.0d);
                }
            }
        });
        alertDialog2.setNegativeButton("取消", null);
        alertDialog2.show();
    }
}
