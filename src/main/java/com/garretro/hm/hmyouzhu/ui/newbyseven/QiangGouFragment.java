/*
 * Sets up a screen with a title bar, tabs and a view pager, then requests the "FLASHSALE" category
 * list through IoSchedulerTransformer and hands the response to a QiangGouDataCallback built with
 * this fragment.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import app.net.ApiClient;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

public class QiangGouFragment extends MVPBaseFragment  {


    public static final int DEFAULT_INT = 0;
    int pageIndex;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tab_my_order)
    TabLayout tabMyOrder;
    @BindView(R.id.vp_my_order)
    ViewPager vpMyOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qianggou;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the request goes straight to the API client.
        return null;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        // Pressing the title bar's left area pops this fragment off the stack.
        titleBar.setLeftLayoutClickListener(v -> pop());
        ApiClient.getApiService().getCategoryList("FLASHSALE")
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new QiangGouDataCallback(this));
    }



}
