/*
 * LinearLayout with a title TextView and an AutoFlowLayout of SKU values;
 * WdShoppingCar_ViewBinding fills both fields.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.goods.AttrValueSkuEntity;

public class WdShoppingCar extends LinearLayout {
    @BindView(R.id.tv_head_title)
    TextView mTvTitle;
    @BindView(R.id.afl_content)
    AutoFlowLayout<AttrValueSkuEntity> mFlowLayout;

    /**
     * Requires the binding to have run first, or mTvTitle is still null.
     */
    public void setTitle(String title){
        mTvTitle.setText(title);
    }

    protected WdShoppingCar(Context context) {
        super(context);
    }
}
