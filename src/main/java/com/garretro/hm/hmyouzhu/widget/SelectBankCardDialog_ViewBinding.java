/*
 * Connects SelectBankCardDialog to its views. The constructor looks up rvBankCard and the add-card
 * and close views in source, and routes clicks on both views to target.onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind undoes all of this and may
 * run only once per binding.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class SelectBankCardDialog_ViewBinding implements Unbinder {
    private SelectBankCardDialog target;

    private View addCardView;
    private View closeView;

    @UiThread
    public SelectBankCardDialog_ViewBinding(SelectBankCardDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if an id is absent from source, so the
        // layout must contain all three ids.
        target.rvBankCard = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'rvBankCard'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_card, "method 'onViewClicked'");
        addCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectBankCardDialog target = this.target;
        // A second unbind finds target already null and throws. Clearing the click listeners and
        // view fields lets the dialog and its views be released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rvBankCard = null;
            addCardView.setOnClickListener((View.OnClickListener) null);
            addCardView = null;
            closeView.setOnClickListener((View.OnClickListener) null);
            closeView = null;
        }
    }
}
