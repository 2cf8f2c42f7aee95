/*
 * Wires a point-exchange screen's views into its fragment. The constructor looks up the title bar,
 * the points input and two text views in the given root view and stores them in the fragment's
 * fields. Taps on the all-exchange text and on the submit button are routed to the fragment's
 * onViewClicked. The constructor must run before unbind, which clears those fields and listeners;
 * calling unbind a second time throws.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class PointExchangeFragment_ViewBinding implements Unbinder {
    private PointExchangeFragment fragmentTarget;
    /**
     * Held only so unbind can detach the click listener, so the field and the listener are
     * released together.
     */
    private View allExchangeView;
    private View submitView;

    @UiThread
    public PointExchangeFragment_ViewBinding(final PointExchangeFragment fragment, View view) {
        this.fragmentTarget = fragment;
        // Each required lookup throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error message.
        fragment.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        fragment.etExchangePoints = Utils.findRequiredViewAsType(view, R.id.et_exchange_points, "field 'etExchangePoints'", EditText.class);
        fragment.tvUserPoints = Utils.findRequiredViewAsType(view, R.id.tv_user_points, "field 'tvUserPoints'", TextView.class);
        fragment.tvExchangeMoney = Utils.findRequiredViewAsType(view, R.id.tv_exchange_money, "field 'tvExchangeMoney'", TextView.class);
        View viewTvAllExchange = Utils.findRequiredView(view, R.id.tv_all_exchange, "method 'onViewClicked'");
        this.allExchangeView = viewTvAllExchange;
        // The debouncing listener drops a click that arrives before the previous one was handled,
        // so a quick double tap does not reach onViewClicked twice.
        viewTvAllExchange.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both views share onViewClicked, which receives the clicked view so it can tell
                // them apart by id.
                fragment.onViewClicked(clickedView);
            }
        });
        View viewBtnSubmit = Utils.findRequiredView(view, R.id.btn_submit, "method 'onViewClicked'");
        this.submitView = viewBtnSubmit;
        viewBtnSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PointExchangeFragment fragment = this.fragmentTarget;
        // A null target means unbind already ran for this binding.
        if (fragment != null) {
            this.fragmentTarget = null;
            fragment.titleBar = null;
            fragment.etExchangePoints = null;
            fragment.tvUserPoints = null;
            fragment.tvExchangeMoney = null;
            // Removing the listener drops the anonymous class's reference to the fragment.
            this.allExchangeView.setOnClickListener(null);
            this.allExchangeView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
