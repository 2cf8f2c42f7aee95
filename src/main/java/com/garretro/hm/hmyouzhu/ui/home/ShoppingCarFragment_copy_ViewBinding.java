/*
 * Binds ShoppingCarFragment_copy to its layout with ButterKnife. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and routes clicks on four views to
 * onViewClicked through debouncing listeners. unbind reverses this: it clears the fragment's
 * fields and detaches the listeners, and works once per binding.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ShoppingCarFragment_copy_ViewBinding implements Unbinder {
    private ShoppingCarFragment_copy target;
    /**
     * The click-target views are kept here, not only in the fragment, because three of them have
     * no fragment field. unbind needs them to remove their listeners.
     */
    private View selectAllView;
    private View checkAllView;
    private View deleteView;
    private View submitView;

    @UiThread
    public ShoppingCarFragment_copy_ViewBinding( ShoppingCarFragment_copy shoppingCarFragment_copy,  View view) {
        this.target = shoppingCarFragment_copy;
        // The quoted description only appears in the error raised when the id is missing or the
        // view has the wrong type.
        shoppingCarFragment_copy.titleBar = (AppTitleBar) Utils.findRequiredViewAsType( view, R.id.title_bar, "field 'titleBar'",  AppTitleBar.class);
        shoppingCarFragment_copy.ivCheckAll = (ImageView) Utils.findRequiredViewAsType( view, R.id.iv_check_all, "field 'ivCheckAll'",  ImageView.class);
        shoppingCarFragment_copy.llListMenu = (LinearLayout) Utils.findRequiredViewAsType( view, R.id.ll_list_menu, "field 'llListMenu'",  LinearLayout.class);
        shoppingCarFragment_copy.rvShoppingCar = (RecyclerView) Utils.findRequiredViewAsType( view, R.id.rv_shopping_car, "field 'rvShoppingCar'",  RecyclerView.class);
        shoppingCarFragment_copy.prLayout = (SwipeRefreshLayout) Utils.findRequiredViewAsType( view, R.id.pr_layout, "field 'prLayout'",  SwipeRefreshLayout.class);
        // tv_select_all is both a field and a click target, so it is found once as a plain View,
        // then cast for the field and kept in selectAllView.
        View view2 = Utils.findRequiredView(view, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
        shoppingCarFragment_copy.tvSelectAll = (TextView) Utils.castView(view2,R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        this.selectAllView = view2;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // debounced, so a fast double tap reaches onViewClicked once.
        view2.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View view) {
                shoppingCarFragment_copy.onViewClicked( view);
            }
        });
        shoppingCarFragment_copy.tvTotalMoney = (TextView) Utils.findRequiredViewAsType( view, R.id.tv_total_money, "field 'tvTotalMoney'",  TextView.class);
        shoppingCarFragment_copy.llShoppingCarPay = (LinearLayout) Utils.findRequiredViewAsType( view, R.id.ll_shopping_car_pay, "field 'llShoppingCarPay'",  LinearLayout.class);
        shoppingCarFragment_copy.llShoppingCart = (LinearLayout) Utils.findRequiredViewAsType( view, R.id.ll_shopping_cart, "field 'llShoppingCart'",  LinearLayout.class);
        shoppingCarFragment_copy.llEmptyData = (LinearLayout) Utils.findRequiredViewAsType( view, R.id.ll_empty_data, "field 'llEmptyData'",  LinearLayout.class);
        // tv_check_all, tv_menu_delete and tv_order_submit are click-only, so nothing is assigned
        // on the fragment for them.
        View view3 = Utils.findRequiredView(view, R.id.tv_check_all, "method 'onViewClicked'");
        checkAllView = view3;
        view3.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View view) {
                shoppingCarFragment_copy.onViewClicked( view);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tv_menu_delete, "method 'onViewClicked'");
        deleteView = view4;
        view4.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View view) {
                shoppingCarFragment_copy.onViewClicked( view);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.tv_order_submit, "method 'onViewClicked'");
        this.submitView = view5;
        view5.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View view) {
                shoppingCarFragment_copy.onViewClicked( view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCarFragment_copy shoppingCarFragment_copy = this.target;
        if (shoppingCarFragment_copy == null) {
            throw new IllegalStateException( "Bindings already cleared.");
        }
        this.target = null;
        shoppingCarFragment_copy.titleBar = null;
        shoppingCarFragment_copy.ivCheckAll = null;
        shoppingCarFragment_copy.llListMenu = null;
        shoppingCarFragment_copy.rvShoppingCar = null;
        shoppingCarFragment_copy.prLayout = null;
        shoppingCarFragment_copy.tvSelectAll = null;
        shoppingCarFragment_copy.tvTotalMoney = null;
        shoppingCarFragment_copy.llShoppingCarPay = null;
        shoppingCarFragment_copy.llShoppingCart = null;
        shoppingCarFragment_copy.llEmptyData = null;
        // Removing the listeners drops the anonymous classes' reference to the fragment held by
        // each view.
        this.selectAllView.setOnClickListener( null);
        this.selectAllView = null;
        this.checkAllView.setOnClickListener( null);
        this.checkAllView = null;
        this.deleteView.setOnClickListener( null);
        this.deleteView = null;
        this.submitView.setOnClickListener( null);
        this.submitView = null;
    }
}
