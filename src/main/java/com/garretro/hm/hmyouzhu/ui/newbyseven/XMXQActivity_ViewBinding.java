/*
 * Copies the views of the activity's layout into its fields and routes taps on the submit button
 * to its onViewClicked handler. The constructor finds each required view by id in the given root
 * view and casts it to its field's type. unbind undoes this once: it nulls every bound field and
 * removes the submit button's listener.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class XMXQActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null value marks the bindings as already released.
   */
  private XMXQActivity target;

  /**
   * Kept so unbind can detach the click listener that the constructor set on the submit button.
   */
  private View viewSubmit;

  @UiThread
  public XMXQActivity_ViewBinding(final XMXQActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if the id is missing from the
    // layout or the view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.etType, "field 'etType'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.etPerson, "field 'etPerson'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etCaiLiao = Utils.findRequiredViewAsType(source, R.id.etCaiLiao, "field 'etCaiLiao'", EditText.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.tvSelectMoney = Utils.findRequiredViewAsType(source, R.id.tv_select_money, "field 'tvSelectMoney'", TextView.class);
    target.etZiZhi = Utils.findRequiredViewAsType(source, R.id.etZiZhi, "field 'etZiZhi'", EditText.class);
    target.etXingZhi = Utils.findRequiredViewAsType(source, R.id.etXingZhi, "field 'etXingZhi'", EditText.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.etMark, "field 'etMark'", EditText.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.ivMark, "field 'ivMark'", ImageView.class);
    // Looked up as a plain View first because the same view fills the btnSubmit field and also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // The debouncing listener drops a second click that arrives straight after the first, so one
    // quick double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XMXQActivity target = this.target;
    // A second call to unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etType = null;
    target.etName = null;
    target.etPerson = null;
    target.etPhone = null;
    target.tvSelectArea = null;
    target.etAddress = null;
    target.etCaiLiao = null;
    target.tvSelectTime = null;
    target.tvSelectMoney = null;
    target.etZiZhi = null;
    target.etXingZhi = null;
    target.etMark = null;
    target.ivMark = null;
    target.btnSubmit = null;
    target.rg = null;
    target.rvSelectPhoto = null;

    // Detaching the listener stops the button from keeping a reference to the anonymous listener,
    // which captured the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
