/*
 * Screen for articles. It applies screen adaptation and status bar styling, hands clicks on the
 * title bar's left area to a NavigateBackClickListener, and shows NewsPagerAdapter's pages in a
 * ViewPager with matching tabs.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.newbyseven.news.NewsPagerAdapter;

import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;

/**
 * 说明:文章
 */
public class NewsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    public static final int initialTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ScreenAdapter.adaptActivity(this);
        StatusBarHelper.setTranslucent(this);
        // Whether light mode could be set is kept in the inherited field.
        statusBarEnabled = StatusBarHelper.setLightMode(this, true);
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new NavigateBackClickListener(this, 2));
        // With the adapter already set, setupWithViewPager creates one tab per page from the
        // adapter's page titles.
        viewPager.setAdapter(new NewsPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }
}
