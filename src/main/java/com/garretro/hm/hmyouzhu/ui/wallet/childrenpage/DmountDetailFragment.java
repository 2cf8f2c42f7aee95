/*
 * Hosts a tab strip over a ViewPager whose three pages are each a DmountDetailPageFragment,
 * differing only in the int stored under "type" in its arguments. initData builds the page list
 * and its adapter, then links the tab strip to the pager. initViews colours the status bar and
 * wires the title bar's left area to an ActionClickListener. DmountDetailFragment_ViewBinding
 * fills the view fields, and onDestroyView clears them.
 */
package com.garretro.hm.hmyouzhu.ui.wallet.childrenpage;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.garretro.hm.hmyouzhu.R;

import app.ui.listeners.ActionClickListener;

public class DmountDetailFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.smartTablayout)
    SmartTabLayout pageTab;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @Override
    protected void initData(Bundle bundle) {
        // one tab per period: 1 = three months, 2 = six months, 3 = one year
        Bundle oneBundle=new Bundle();
        oneBundle.putInt("type",1);
        Bundle twoBundle=new Bundle();
        twoBundle.putInt("type",2);
        Bundle threeBundle=new Bundle();
        threeBundle.putInt("type",3);
        // The child manager nests the pages under this fragment, so they are created and destroyed
        // with it rather than with the activity.
        final FragmentManager fm = getChildFragmentManager();
        FragmentPagerItems.Creator with = FragmentPagerItems.with(this.context);
        with.add("最近三个月", DmountDetailPageFragment.class,oneBundle);
        with.add("最近六个月", DmountDetailPageFragment.class,twoBundle);
        with.add("最近一年", DmountDetailPageFragment.class,threeBundle);
        final FragmentPagerItems adapter = with.create();
        FragmentPagerItemAdapter itemAdapter = new FragmentPagerItemAdapter(fm, adapter);
        viewPager.setAdapter(itemAdapter);
        // The tab strip builds its tabs from the pager's adapter, so it is linked only after
        // setAdapter.
        pageTab.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dmount_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.tab_text_color_selected);
        titleBar.setLeftLayoutClickListener(new ActionClickListener(this, 19));


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }
}
