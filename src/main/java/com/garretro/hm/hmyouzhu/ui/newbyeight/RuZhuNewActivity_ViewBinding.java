/*
 * Wires RuZhuNewActivity's fields to their views in the inflated layout by id, and routes clicks
 * on the submit button and the area row to onViewClicked. The constructor needs a layout that
 * holds every listed id. unbind reverses the work by nulling the fields and detaching both
 * listeners, and it may run only once.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class RuZhuNewActivity_ViewBinding implements Unbinder {
  private RuZhuNewActivity target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View submitView;
  private View areaView;

  @UiThread
  public RuZhuNewActivity_ViewBinding(RuZhuNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, when the id is missing or the
    // view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.et_dizhi = Utils.findRequiredViewAsType(source, R.id.et_dizhi, "field 'et_dizhi'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    target.etDealBrand = Utils.findRequiredViewAsType(source, R.id.et_deal_brand, "field 'etDealBrand'", EditText.class);
    target.etBuildType = Utils.findRequiredViewAsType(source, R.id.et_build_type, "field 'etBuildType'", EditText.class);
    target.rvBuildType = Utils.findRequiredViewAsType(source, R.id.rv_build_type, "field 'rvBuildType'", RecyclerView.class);
    target.etCompanyType = Utils.findRequiredViewAsType(source, R.id.et_company_type, "field 'etCompanyType'", EditText.class);
    target.rvCompanyType = Utils.findRequiredViewAsType(source, R.id.rv_company_type, "field 'rvCompanyType'", RecyclerView.class);
    // One lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The area row gets a click handler only and no field.
    view = Utils.findRequiredView(source, R.id.ll_select_area, "method 'onViewClicked'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RuZhuNewActivity target = this.target;
    // A second unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_dizhi = null;
    target.etCompanyName = null;
    target.etContactName = null;
    target.etContactPhone = null;
    target.tvSelectArea = null;
    target.etDealBrand = null;
    target.etBuildType = null;
    target.rvBuildType = null;
    target.etCompanyType = null;
    target.rvCompanyType = null;
    target.btnSubmit = null;

    // Detaching the listeners stops them from calling into the activity after unbinding.
    submitView.setOnClickListener(null);
    submitView = null;
    areaView.setOnClickListener(null);
    areaView = null;
  }
}
