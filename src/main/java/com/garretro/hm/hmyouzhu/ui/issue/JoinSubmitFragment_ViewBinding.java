/*
 * ButterKnife binding for the join form: the constructor looks up each annotated view in the
 * inflated layout and stores it in the fragment's fields. It wires the submit button and the area
 * row to onViewClicked, and unbind later nulls every field and detaches both listeners.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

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

public class JoinSubmitFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private JoinSubmitFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewBtnSubmit;

  private View viewSelectArea;

  @UiThread
  public JoinSubmitFragment_ViewBinding(final JoinSubmitFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change surfaces here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    target.etDealBrand = Utils.findRequiredViewAsType(source, R.id.et_deal_brand, "field 'etDealBrand'", EditText.class);
    target.etBuildType = Utils.findRequiredViewAsType(source, R.id.et_build_type, "field 'etBuildType'", EditText.class);
    target.rvBuildType = Utils.findRequiredViewAsType(source, R.id.rv_build_type, "field 'rvBuildType'", RecyclerView.class);
    target.etCompanyType = Utils.findRequiredViewAsType(source, R.id.et_company_type, "field 'etCompanyType'", EditText.class);
    target.rvCompanyType = Utils.findRequiredViewAsType(source, R.id.rv_company_type, "field 'rvCompanyType'", RecyclerView.class);
    // btn_submit is looked up once and used both as the btnSubmit field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, which keeps a double tap from
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The area row has no field, only a click binding; it shares onViewClicked, which tells the
    // two sources apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_select_area, "method 'onViewClicked'");
    viewSelectArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinSubmitFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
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

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call into the fragment.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewSelectArea.setOnClickListener(null);
    viewSelectArea = null;
  }
}
