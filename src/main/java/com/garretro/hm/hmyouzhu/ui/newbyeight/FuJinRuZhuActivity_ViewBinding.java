/*
 * Binds FuJinRuZhuActivity's view fields to views found by id under a source view. Clicks on the
 * select-area row, the mark image and the submit button go to target.onViewClicked through
 * ButterKnife's debouncing listener. The constructor must run before the activity uses these
 * fields. unbind nulls every bound field and detaches the three click listeners, and calling it a
 * second time throws IllegalStateException.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.EditTextWithScrollView;

public class FuJinRuZhuActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until unbind.
   */
  private FuJinRuZhuActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewSelectArea;

  private View viewMark;

  private View viewSubmit;

  @UiThread
  public FuJinRuZhuActivity_ViewBinding(final FuJinRuZhuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.etTime, "field 'etTime'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    // Lookup and cast are split so the raw View can both receive a click listener and be stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_area, "field 'llSelectArea' and method 'onViewClicked'");
    target.llSelectArea = Utils.castView(view, R.id.ll_select_area, "field 'llSelectArea'", LinearLayout.class);
    viewSelectArea = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etService = Utils.findRequiredViewAsType(source, R.id.etService, "field 'etService'", EditTextWithScrollView.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.etType, "field 'etType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivMark, "field 'ivMark' and method 'onViewClicked'");
    target.ivMark = Utils.castView(view, R.id.ivMark, "field 'ivMark'", ImageView.class);
    viewMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field rvSelectPhoto is bound from the layout id recyclerView.
    target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvSelectPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewSubmit = view;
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
    FuJinRuZhuActivity target = this.target;
    // Guards against a double unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etName = null;
    target.etTime = null;
    target.etPhone = null;
    target.tvSelectArea = null;
    target.llSelectArea = null;
    target.etAddress = null;
    target.etService = null;
    target.etType = null;
    target.ivMark = null;
    target.rvSelectPhoto = null;
    target.btn_submit = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold
    // target.
    viewSelectArea.setOnClickListener(null);
    viewSelectArea = null;
    viewMark.setOnClickListener(null);
    viewMark = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
