/*
 * Binds AddressEditFragment's view fields by id from the root view. It routes clicks on the two
 * contact toggles, the area row and the submit button to onViewClicked through
 * DebouncingOnClickListener. The constructor fills the fields and attaches the listeners; unbind,
 * called from the fragment's onDestroyView, nulls the fields and detaches the four listeners.
 */
package com.garretro.hm.hmyouzhu.ui.address;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class AddressEditFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AddressEditFragment target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View tvLinkNameView;

  private View tvLinkPhoneView;

  private View selectAreaView;

  private View submitView;

  @UiThread
  public AddressEditFragment_ViewBinding(final AddressEditFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etReceiveName = Utils.findRequiredViewAsType(source, R.id.et_receive_name, "field 'etReceiveName'", EditText.class);
    target.etReceivePhone = Utils.findRequiredViewAsType(source, R.id.et_receive_phone, "field 'etReceivePhone'", EditText.class);
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    target.etLinkName = Utils.findRequiredViewAsType(source, R.id.et_link_name, "field 'etLinkName'", EditText.class);
    target.etLinkPhone = Utils.findRequiredViewAsType(source, R.id.et_link_phone, "field 'etLinkPhone'", EditText.class);
    // The description string names the field and method to report if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_link_name, "field 'tvLinkName' and method 'onViewClicked'");
    target.tvLinkName = Utils.castView(view, R.id.tv_link_name, "field 'tvLinkName'", TextView.class);
    tvLinkNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_phone, "field 'tvLinkPhone' and method 'onViewClicked'");
    target.tvLinkPhone = Utils.castView(view, R.id.tv_link_phone, "field 'tvLinkPhone'", TextView.class);
    tvLinkPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLinkName = Utils.findRequiredViewAsType(source, R.id.ll_link_name, "field 'llLinkName'", LinearLayout.class);
    target.llLinkPhone = Utils.findRequiredViewAsType(source, R.id.ll_link_phone, "field 'llLinkPhone'", LinearLayout.class);
    // The area row and the submit button get a listener but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.cl_select_area, "method 'onViewClicked'");
    selectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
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
    AddressEditFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etReceiveName = null;
    target.etReceivePhone = null;
    target.tvSelectArea = null;
    target.etLinkName = null;
    target.etLinkPhone = null;
    target.tvLinkName = null;
    target.tvLinkPhone = null;
    target.llLinkName = null;
    target.llLinkPhone = null;

    // Detaching the listeners stops the views from calling back into the fragment after release.
    tvLinkNameView.setOnClickListener(null);
    tvLinkNameView = null;
    tvLinkPhoneView.setOnClickListener(null);
    tvLinkPhoneView = null;
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
