/*
 * Wires a GSRZActivity to its inflated layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches debouncing click listeners that all
 * call the activity's single onViewClicked method. The binder keeps the three clickable views
 * itself so that unbind can detach their listeners later; unbind may run once and leaves the
 * activity's view fields null.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class GSRZActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a second call.
   */
  private GSRZActivity target;

  /**
   * Held only so unbind can remove the listener; of the three clickable views, only ivMark is also
   * stored on the activity.
   */
  private View ivMarkView;

  private View llSelectAreaView;

  private View btnSubmitView;

  @UiThread
  public GSRZActivity_ViewBinding(final GSRZActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the description
    // string names the field in that error, so a layout mismatch fails at binding time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etService = Utils.findRequiredViewAsType(source, R.id.etService, "field 'etService'", EditText.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.etMark, "field 'etMark'", EditText.class);
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    // ivMark is both a field and a click target, so it is looked up once as a plain View, cast for
    // the field, and reused for the listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.ivMark, "field 'ivMark' and method 'onViewClicked'");
    target.ivMark = Utils.castView(view, R.id.ivMark, "field 'ivMark'", ImageView.class);
    ivMarkView = view;
    // Every listener forwards the clicked view itself, so onViewClicked has to tell the three
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_area, "method 'onViewClicked'");
    llSelectAreaView = view;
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
    GSRZActivity target = this.target;
    // A second unbind fails here instead of reaching the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etService = null;
    target.etMark = null;
    target.tvSelectArea = null;
    target.ivMark = null;
    target.rvSelectPhoto = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbinding.
    ivMarkView.setOnClickListener(null);
    ivMarkView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llSelectAreaView.setOnClickListener(null);
    llSelectAreaView = null;
  }
}
