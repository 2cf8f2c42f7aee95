/*
 * Wires the views of the GZFBActivity layout into the activity's fields and sends their clicks to
 * it. The constructor looks up each required id under source and casts it into a field of target.
 * For ten views it also attaches a debounced listener that forwards to target.onViewClicked(View),
 * and keeps each of those views in a private field. unbind reverses this: it nulls the target's
 * view fields, detaches every listener and forgets the target, so it must run after the
 * constructor and only once.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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

public class GZFBActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here is what marks the bindings as already cleared.
   */
  private GZFBActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the other
   * View fields below.
   */
  private View ivMarkView;

  private View zhaoshejiView;

  private View cailiaoView;

  private View zhaoshigongView;

  private View bangongshiView;

  private View mendianView;

  private View selectAreaView;

  private View submitView;

  private View selectMoneyView;

  private View selectTimeView;

  /**
   * Runs on the UI thread with source as the root to search. The Utils lookups throw
   * IllegalStateException naming the field when an id is absent, and the cast helpers throw when
   * the view has another type, so a layout edit that drops or retypes an id fails here rather than
   * later.
   */
  @UiThread
  public GZFBActivity_ViewBinding(GZFBActivity target, View source) {
    this.target = target;

    // Reused reference for views that need both a field and a click listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    target.tv_select_money = Utils.findRequiredViewAsType(source, R.id.tv_select_money, "field 'tv_select_money'", TextView.class);
    target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    // Looked up as a plain View first because the same object is both cast into target.ivMark and
    // given a listener; the quoted text only feeds the error message.
    view = Utils.findRequiredView(source, R.id.ivMark, "field 'ivMark' and method 'onViewClicked'");
    target.ivMark = Utils.castView(view, R.id.ivMark, "field 'ivMark'", ImageView.class);
    ivMarkView = view;
    // The debouncing listener ignores a click that arrives before the main thread has handled the
    // previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class calls this same handler, so the activity has to tell
        // them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhaosheji, "field 'tv_zhaosheji' and method 'onViewClicked'");
    target.tv_zhaosheji = Utils.castView(view, R.id.tv_zhaosheji, "field 'tv_zhaosheji'", TextView.class);
    zhaoshejiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cailiao, "field 'tv_cailiao' and method 'onViewClicked'");
    target.tv_cailiao = Utils.castView(view, R.id.tv_cailiao, "field 'tv_cailiao'", TextView.class);
    cailiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhaoshigong, "field 'tv_zhaoshigong' and method 'onViewClicked'");
    target.tv_zhaoshigong = Utils.castView(view, R.id.tv_zhaoshigong, "field 'tv_zhaoshigong'", TextView.class);
    zhaoshigongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bangongshi, "field 'tv_bangongshi' and method 'onViewClicked'");
    target.tv_bangongshi = Utils.castView(view, R.id.tv_bangongshi, "field 'tv_bangongshi'", TextView.class);
    bangongshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mendian, "field 'tv_mendian' and method 'onViewClicked'");
    target.tv_mendian = Utils.castView(view, R.id.tv_mendian, "field 'tv_mendian'", TextView.class);
    mendianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nine text inputs, the radio group with its two buttons and the photo list are bound as
    // fields only, with no listener.
    target.etType = Utils.findRequiredViewAsType(source, R.id.etType, "field 'etType'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.etPerson, "field 'etPerson'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etCaiLiao = Utils.findRequiredViewAsType(source, R.id.etCaiLiao, "field 'etCaiLiao'", EditText.class);
    target.etZiZhi = Utils.findRequiredViewAsType(source, R.id.etZiZhi, "field 'etZiZhi'", EditText.class);
    target.etXingZhi = Utils.findRequiredViewAsType(source, R.id.etXingZhi, "field 'etXingZhi'", EditText.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.etMark, "field 'etMark'", EditText.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rbY = Utils.findRequiredViewAsType(source, R.id.rbY, "field 'rbY'", RadioButton.class);
    target.rbN = Utils.findRequiredViewAsType(source, R.id.rbN, "field 'rbN'", RadioButton.class);
    target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
    // This row and the three after it get listeners but no field in target, so the activity reacts
    // to them without holding them.
    view = Utils.findRequiredView(source, R.id.ll_select_area, "method 'onViewClicked'");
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
    view = Utils.findRequiredView(source, R.id.ll_select_money, "method 'onViewClicked'");
    selectMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onViewClicked'");
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called a second time; after it returns, the activity's bound view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    GZFBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeat call fails at the check above instead of running
    // over already-nulled fields.
    this.target = null;

    target.titleBar = null;
    target.tvSelectArea = null;
    target.tv_select_money = null;
    target.tv_select_time = null;
    target.ivMark = null;
    target.tv_zhaosheji = null;
    target.tv_cailiao = null;
    target.tv_zhaoshigong = null;
    target.tv_bangongshi = null;
    target.tv_mendian = null;
    target.etType = null;
    target.etName = null;
    target.etPerson = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etCaiLiao = null;
    target.etZiZhi = null;
    target.etXingZhi = null;
    target.etMark = null;
    target.rg = null;
    target.rbY = null;
    target.rbN = null;
    target.rvSelectPhoto = null;

    // Each anonymous listener captured target, so removing the listeners stops these views from
    // keeping the activity reachable.
    ivMarkView.setOnClickListener(null);
    ivMarkView = null;
    zhaoshejiView.setOnClickListener(null);
    zhaoshejiView = null;
    cailiaoView.setOnClickListener(null);
    cailiaoView = null;
    zhaoshigongView.setOnClickListener(null);
    zhaoshigongView = null;
    bangongshiView.setOnClickListener(null);
    bangongshiView = null;
    mendianView.setOnClickListener(null);
    mendianView = null;
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    selectMoneyView.setOnClickListener(null);
    selectMoneyView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
  }
}
