/*
 * Connects a JoinInstallFragment to its inflated layout: it looks up each required view by id,
 * stores it in the fragment's field, and attaches debouncing click listeners that forward four
 * views to onViewClicked. unbind reverses this by clearing the fragment fields and detaching the
 * listeners, and it can succeed only once per binding.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class JoinInstallFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a second unbind call sees null and throws.
     */
    private JoinInstallFragment target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View selectAreaView;
    private View workExperienceView;
    private View submitView;
    private View joinButtonView;

    @UiThread
    public JoinInstallFragment_ViewBinding(final JoinInstallFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, and the quoted field name
        // appears in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
        target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
        target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
        target.tvWorkExperience = Utils.findRequiredViewAsType(source, R.id.tv_work_experience, "field 'tvWorkExperience'", TextView.class);
        target.etBuildType = Utils.findRequiredViewAsType(source, R.id.et_build_type, "field 'etBuildType'", EditText.class);
        target.rvBuildType = Utils.findRequiredViewAsType(source, R.id.rv_build_type, "field 'rvBuildType'", RecyclerView.class);
        target.ll_cover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'll_cover'", RelativeLayout.class);

        // The description string names the target method in the error raised when the view is
        // missing.
        selectAreaView = Utils.findRequiredView(source, R.id.ll_select_area, "method 'onViewClicked'");
        // A debouncing listener ignores a repeated click that arrives before it re-enables itself,
        // so a double tap does not submit twice or open two pickers.
        selectAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        workExperienceView = Utils.findRequiredView(source, R.id.ll_work_experience, "method 'onViewClicked'");
        workExperienceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        joinButtonView = Utils.findRequiredView(source, R.id.but_jion, "method 'onViewClicked'");
        joinButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is read into a local and the field is cleared before the fields are reset,
        // which marks this binding as used.
        JoinInstallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views of a destroyed layout.
        target.titleBar = null;
        target.etContactName = null;
        target.etContactPhone = null;
        target.tvSelectArea = null;
        target.tvWorkExperience = null;
        target.etBuildType = null;
        target.rvBuildType = null;
        target.ll_cover = null;

        // Removing each listener drops the views' references to the fragment before the views are
        // released.
        selectAreaView.setOnClickListener(null);
        selectAreaView = null;
        workExperienceView.setOnClickListener(null);
        workExperienceView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        joinButtonView.setOnClickListener(null);
        joinButtonView = null;
    }
}
