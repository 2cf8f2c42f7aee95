/*
 * Binding for MyCollectFragment in the Butter Knife style. The constructor looks up five required
 * views by id, assigns them to the fragment's fields, and wires the check-all and delete views to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching the listeners. It may run only once per binding; the fragment calls it from
 * onDestroyView, after which those view fields are null.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class MyCollectFragment_ViewBinding implements Unbinder {
    private MyCollectFragment fragment;
    private View viewCheckAll;
    private View viewMenuDelete;

    @UiThread
    public MyCollectFragment_ViewBinding(final MyCollectFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType throws, with the quoted field name in the message, when the id is
        // missing or the view has another type, so the layout and the field types must match.
        fragment.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        fragment.ivCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
        fragment.llListMenu = Utils.findRequiredViewAsType(source, R.id.ll_list_menu, "field 'llListMenu'", LinearLayout.class);
        fragment.rvMyCollect = Utils.findRequiredViewAsType(source, R.id.rv_my_collect, "field 'rvMyCollect'", RecyclerView.class);
        fragment.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_check_all, "method 'onViewClicked'");
        viewCheckAll = view;
        // DebouncingOnClickListener ignores repeated clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menu_delete, "method 'onViewClicked'");
        viewMenuDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectFragment fragment = this.fragment;
        // A second unbind finds fragment already null and throws IllegalStateException.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.titleBar = null;
        fragment.ivCheckAll = null;
        fragment.llListMenu = null;
        fragment.rvMyCollect = null;
        fragment.prLayout = null;
        // The two click views are not fragment fields, so the binding keeps its own references to
        // them in order to detach the listeners that capture the fragment.
        this.viewCheckAll.setOnClickListener(null);
        this.viewCheckAll = null;
        this.viewMenuDelete.setOnClickListener(null);
        this.viewMenuDelete = null;
    }
}
