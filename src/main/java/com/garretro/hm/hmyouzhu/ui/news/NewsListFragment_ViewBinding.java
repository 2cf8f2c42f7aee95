/*
 * Wires NewsListFragment to its layout in the ButterKnife manner. The constructor looks up four
 * views into the fragment's fields and attaches a click listener to each date arrow that forwards
 * to onViewClicked; unbind undoes both. Each lookup is a required one and fails if the layout
 * lacks that view.
 */
package com.garretro.hm.hmyouzhu.ui.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class NewsListFragment_ViewBinding implements Unbinder {
    private NewsListFragment target;

    /**
     * Kept only so that unbind can detach the listeners.
     */
    private View viewArrowPrevious;
    private View viewArrowNext;

    @UiThread
    public NewsListFragment_ViewBinding(final NewsListFragment target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
        target.rvNewsList = Utils.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rvNewsList'", RecyclerView.class);
        target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_arrow_previous, "method 'onViewClicked'");
        viewArrowPrevious = view;
        // A debouncing listener drops a quick second tap, so one tap moves the date by just one
        // day.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_arrow_next, "method 'onViewClicked'");
        viewArrowNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListFragment target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of acting
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding views after they are destroyed.
        target.titleBar = null;
        target.tvSelectDate = null;
        target.rvNewsList = null;
        target.prLayout = null;

        // Listeners are removed before the references are dropped, so a late click cannot reach
        // the fragment.
        viewArrowPrevious.setOnClickListener(null);
        viewArrowPrevious = null;
        viewArrowNext.setOnClickListener(null);
        viewArrowNext = null;
    }
}
