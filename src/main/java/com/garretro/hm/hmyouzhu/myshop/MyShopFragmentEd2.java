/*
 * Fragment that inflates my_shop_fragment_2 and gives its title bar's left area a
 * NavigationClickListener built from this fragment and the value 2. initTitleBar dereferences
 * titleBar, so it has to run after the view binding has filled that field.
 */
package com.garretro.hm.hmyouzhu.myshop;

import android.os.Bundle;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

import app.ui.listeners.NavigationClickListener;

/**
 * Screen inflated from my_shop_fragment_2; all setup lives in initTitleBar.
 */
public class MyShopFragmentEd2 extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        titleBar.setLeftLayoutClickListener(new NavigationClickListener(
                        MyShopFragmentEd2.this,
                        2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_shop_fragment_2;
    }
}
