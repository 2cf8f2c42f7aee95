package com.garretro.hm.hmyouzhu.myshop;

import android.os.Bundle;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.R;

/**
 * Shows a fixed layout only; initTitleBar does nothing here.
 */
public class MyShopFragmentDetail extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.my_shop_fragment_detail;
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
    }
}
