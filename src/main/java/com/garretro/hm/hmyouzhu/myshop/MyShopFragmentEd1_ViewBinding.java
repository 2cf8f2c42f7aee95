/*
 * Fills MyShopFragmentEd1.title_bar from the title_bar view found under the given root view. On
 * unbind it nulls both its own target reference and that field.
 */
package com.garretro.hm.hmyouzhu.myshop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class MyShopFragmentEd1_ViewBinding implements Unbinder {
    private MyShopFragmentEd1 target;

    @UiThread
    public MyShopFragmentEd1_ViewBinding(MyShopFragmentEd1 target, View source) {
        this.target = target;

        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", AppTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyShopFragmentEd1 target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar = null;
    }
}
