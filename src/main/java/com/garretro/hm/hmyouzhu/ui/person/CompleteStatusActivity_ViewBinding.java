/*
 * Wires CompleteStatusActivity's views and click handling in the Butter Knife binder shape. The
 * constructor looks up each bound view by id and stores it in the activity's field. It also routes
 * clicks on the type field and the register button to onViewClicked through debouncing listeners.
 * unbind reverses this by clearing every field and detaching both listeners, and it may run only
 * once.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;

public class CompleteStatusActivity_ViewBinding implements Unbinder {

    private CompleteStatusActivity target;

    /**
     * Kept so unbind can detach the type field's click listener after the activity's own field has
     * been nulled.
     */
    private View typeView;

    private View registerView;

    @UiThread
    public CompleteStatusActivity_ViewBinding(final CompleteStatusActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or has
        // another type, so the layout must contain every bound id.
        target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv_1, "field 'tv1'", TextView.class);
        target.llName = Utils.findRequiredViewAsType(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.llCompanyName = Utils.findRequiredViewAsType(view, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
        // The type field is both a bound field and a click source, so it is found once and then
        // cast. The description names both uses.
        View view1 = Utils.findRequiredView(view, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view1, R.id.tv_type, "field 'tvType'", TextView.class);
        typeView = view1;
        // Both click sources share onViewClicked, which switches on the clicked view's id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llChooseType = Utils.findRequiredViewAsType(view, R.id.ll_choose_type, "field 'llChooseType'", LinearLayout.class);
        target.etUserName = Utils.findRequiredViewAsType(view, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etCompanyName = Utils.findRequiredViewAsType(view, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.tvChooseTitle = Utils.findRequiredViewAsType(view, R.id.tv_choose_title, "field 'tvChooseTitle'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view2, R.id.tv_register, "field 'tvRegister'", TextView.class);
        registerView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of detaching
        // listeners again.
        final CompleteStatusActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv1 = null;
        target.llName = null;
        target.llCompanyName = null;
        target.tvType = null;
        target.llChooseType = null;
        target.etUserName = null;
        target.etCompanyName = null;
        target.tvChooseTitle = null;
        target.tvRegister = null;

        // Removing the listeners stops the views from holding the anonymous listener objects,
        // which capture the activity.
        typeView.setOnClickListener(null);
        typeView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
