/*
 * Assigns the fragment's four view fields from the inflated layout, failing at once when a
 * required view is missing or has the wrong type. The fragment reference it keeps is what lets
 * unbind null those fields. Once it is cleared, a second unbind throws.
 */
package com.garretro.hm.hmyouzhu.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class CouponContactFragment_ViewBinding implements Unbinder {
    private CouponContactFragment fragment;

    @UiThread
    public CouponContactFragment_ViewBinding(CouponContactFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType throws with the quoted field description in its message if the id
        // is absent or the view is not of the given class.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_work_pay, "field 'recyclerView'", RecyclerView.class);
        fragment.tv_continue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tv_continue'", TextView.class);
        fragment.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", AppTitleBar.class);
        fragment.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponContactFragment fragment = this.fragment;
        // A null reference means unbind already ran.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared before the fields so a repeated call hits the exception
            // above.
            this.fragment = null;
            fragment.recyclerView = null;
            fragment.tv_continue = null;
            fragment.title_bar = null;
            fragment.btn_submit = null;
        }
    }
}
