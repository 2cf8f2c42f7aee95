/*
 * Looks up the shopping screen's views in an inflated layout and stores three of them in
 * ShoppingFragment's fields. Taps on four views are sent to the fragment's single onViewClicked
 * method, which tells them apart by the view passed in. The constructor does all the binding and
 * unbind undoes it. unbind may run only once, since it nulls target and a second call throws
 * IllegalStateException.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.ControlScrollViewPager_copy;

public class ShoppingFragment_ViewBinding implements Unbinder {
    private ShoppingFragment target;

    /**
     * These four clicked views are kept so unbind can remove their listeners; the search icon, the
     * delete icon and the search bar are held only here, not in fragment fields.
     */
    private View popMessageView;

    private View shoppingSearchView;

    private View popDeleteView;

    private View searchBarView;

    @UiThread
    public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the layout or the view has
        // another class, and the quoted text names the field in that error.
        target.rvShoppingClassify = Utils.findRequiredViewAsType(source, R.id.rv_shopping_classify, "field 'rvShoppingClassify'", RecyclerView.class);
        target.vpShopping = Utils.findRequiredViewAsType(source, R.id.vp_shopping, "field 'vpShopping'", ControlScrollViewPager_copy.class);
        view = Utils.findRequiredView(source, R.id.ll_pop_message, "field 'llPopMessage' and method 'onViewClicked'");
        target.llPopMessage = Utils.castView(view, R.id.ll_pop_message, "field 'llPopMessage'", LinearLayout.class);
        popMessageView = view;
        // Each listener passes the tapped view on unchanged, so onViewClicked can switch on its
        // id; the debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shopping_search, "method 'onViewClicked'");
        shoppingSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pop_delete, "method 'onViewClicked'");
        popDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_bar, "method 'onViewClicked'");
        searchBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvShoppingClassify = null;
        target.vpShopping = null;
        target.llPopMessage = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the released fragment.
        popMessageView.setOnClickListener(null);
        popMessageView = null;
        shoppingSearchView.setOnClickListener(null);
        shoppingSearchView = null;
        popDeleteView.setOnClickListener(null);
        popDeleteView = null;
        searchBarView.setOnClickListener(null);
        searchBarView = null;
    }
}
