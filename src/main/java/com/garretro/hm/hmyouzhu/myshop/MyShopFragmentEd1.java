/*
 * Fragment that inflates my_shop_fragment_1 and gives its title bar's left area an
 * ActionClickListener built from this fragment and the value 5. initTitleBar dereferences
 * title_bar, so it has to run after the view binding has filled that field.
 */
package com.garretro.hm.hmyouzhu.myshop;

import android.os.Bundle;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

import app.ui.listeners.ActionClickListener;

/**
 * Screen inflated from my_shop_fragment_1; all setup lives in initTitleBar.
 */
public class MyShopFragmentEd1 extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.title_bar)
    AppTitleBar title_bar;

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        title_bar.setLeftLayoutClickListener(new ActionClickListener(
                        MyShopFragmentEd1.this,
                        5));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_shop_fragment_1;
    }
}
