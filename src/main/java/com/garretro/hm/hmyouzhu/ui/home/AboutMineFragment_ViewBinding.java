/*
 * Butter Knife binding for AboutMineFragment. The constructor fills the version text view and
 * title bar fields from the source view, and unbind sets both back to null. Each binding can be
 * unbound only once.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class AboutMineFragment_ViewBinding implements Unbinder {
    private AboutMineFragment target;

    @UiThread
    public AboutMineFragment_ViewBinding(AboutMineFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type. The quoted string names the
        // field in that error.
        target.about_tv_vertion = Utils.findRequiredViewAsType(source, R.id.about_tv_vertion, "field 'about_tv_vertion'", TextView.class);
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", AppTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutMineFragment target = this.target;
        // The first unbind nulls target, so a second call fails here instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.about_tv_vertion = null;
        target.title_bar = null;
    }
}
