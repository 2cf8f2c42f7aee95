/*
 * Shows a titled screen with two tabs backed by a ViewPager. The left title button pops this
 * fragment and the right one starts UpProdFragment with flag 0. The tabs hold ProdWayFragment and
 * AllFitMentFragment. The three view fields are filled by MyProdFragment_ViewBinding from the
 * layout named in getLayoutId.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.garretro.hm.hmyouzhu.R;

public class MyProdFragment extends BaseFragment {

    /**
     * Set by MyProdFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.smartTablayout)
    SmartTabLayout smartTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_prod;
    }

    @Override
    protected void initData(Bundle bundle) {
        //返回
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the upload screen with flag 0 and no item. WorkerItemListener opens the
                // same fragment with flag 1 and a serialized item.
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 0);
                start(UpProdFragment.newInstance(bundle));
            }
        });
        // The child fragment manager is used because the tab pages are nested in this fragment, so
        // this fragment owns them rather than the activity.
        FragmentManager fm = getChildFragmentManager();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(context);
        // Tabs appear in the order they are added, ProdWayFragment first and AllFitMentFragment
        // second, and each tab is titled from a string resource.
        creator.add(R.string.sjfz, ProdWayFragment.class);
        creator.add(R.string.zwzx, AllFitMentFragment.class);
        FragmentPagerItems pages = creator.create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(fm, pages);
        viewpager.setAdapter(adapter);
        // The pager gets its adapter before setViewPager, because the tab layout builds its tabs
        // from the adapter's pages.
        smartTablayout.setViewPager(viewpager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        smartTablayout.destroyDrawingCache();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

}
