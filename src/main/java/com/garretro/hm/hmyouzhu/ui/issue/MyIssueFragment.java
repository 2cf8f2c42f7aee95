/*
 * "My posts" screen: a title bar plus a tab strip over a ViewPager of child pages supplied by
 * IssuePagerAdapter. Setup runs in initData, and tab spacing is adjusted in a posted runnable once
 * the tabs exist.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.IssuePagerAdapter;

import app.listener2.IssueGoodsClickListener;

/**
 * <pre>
 *     desc   : 我的发布
 * </pre>
 */
public class MyIssueFragment extends BaseFragment {

    public static final int INITIAL_TAB = 0;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tab_my_issue)
    TabLayout tabMyIssue;
    @BindView(R.id.vp_my_issue)
    ViewPager vpMyIssue;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_issue;
    }

    @Override
    protected void initData(Bundle args) {
        // Any exception during pager or tab setup is only printed, leaving the screen without
        // working tabs instead of crashing.
        try {
            vpMyIssue.setAdapter(new IssuePagerAdapter(getChildFragmentManager()));
            // setupWithViewPager builds the tabs from the adapter's pages and keeps tab selection
            // and page position in sync.
            tabMyIssue.setupWithViewPager(vpMyIssue);
            // Posted so that TabPaddingRunnable runs on a later pass of the message queue, after
            // the tabs created above are attached.
            tabMyIssue.post(new TabPaddingRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(Bundle args) {
        setStatusBarColor(R.color.title_bar_color);

        titleBar.setLeftLayoutClickListener(new IssueGoodsClickListener(this, 2));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is torn down.
        unbinder.unbind();
    }
}
