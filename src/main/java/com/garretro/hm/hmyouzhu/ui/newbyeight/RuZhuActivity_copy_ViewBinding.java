/*
 * Binds RuZhuActivity_copy to its inflated views: the constructor looks up each required view
 * under source, writes it into the activity's fields and gives the four tappable views debounced
 * listeners that forward to onViewClicked. unbind reverses this by clearing those fields and
 * detaching the listeners. One unbind per binding is allowed, since a second call throws.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class RuZhuActivity_copy_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the cleared flag.
     */
    private RuZhuActivity_copy target;

    /**
     * The clickable views are kept here only so unbind can detach their listeners.
     */
    private View llZuoView;
    private View llYouView;
    private View btnSubmitView;
    private View tvSubmitView;

    @UiThread
    public RuZhuActivity_copy_ViewBinding(final RuZhuActivity_copy target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing under source, quoting the
        // description string, and casts the view to the given class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        // The indicator views are plain View fields, so no cast is needed.
        target.viewZuo = Utils.findRequiredView(source, R.id.viewZuo, "field 'viewZuo'");
        target.viewYou = Utils.findRequiredView(source, R.id.viewYou, "field 'viewYou'");
        target.tvZuo = Utils.findRequiredViewAsType(source, R.id.tvZuo, "field 'tvZuo'", TextView.class);
        target.tvYou = Utils.findRequiredViewAsType(source, R.id.tvYou, "field 'tvYou'", TextView.class);
        target.llContentZuo = Utils.findRequiredViewAsType(source, R.id.llContentZuo, "field 'llContentZuo'", LinearLayout.class);
        target.llContentYou = Utils.findRequiredViewAsType(source, R.id.llContentYou, "field 'llContentYou'", LinearLayout.class);
        llZuoView = Utils.findRequiredView(source, R.id.llZuo, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending reset, so a quick double tap reaches onViewClicked only once.
        llZuoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                // The clicked view is passed on so onViewClicked can branch on its id.
                target.onViewClicked(view1);
            }
        });
        llYouView = Utils.findRequiredView(source, R.id.llYou, "method 'onViewClicked'");
        llYouView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onViewClicked(view1);
            }
        });
        btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onViewClicked(view1);
            }
        });
        tvSubmitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onViewClicked(view1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before anything else, so a
        // second unbind fails at the null check instead of clearing twice.
        RuZhuActivity_copy target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.viewZuo = null;
        target.viewYou = null;
        target.tvZuo = null;
        target.tvYou = null;
        target.llContentZuo = null;
        target.llContentYou = null;

        // Each anonymous listener captures the activity, so detaching it drops the view's
        // reference to the activity.
        llZuoView.setOnClickListener(null);
        llZuoView = null;
        llYouView.setOnClickListener(null);
        llYouView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
