/*
 * Binds QuPaiZhaoFragment's title bar, note field, mark image and photo grid from the inflated
 * layout. Clicks on the mark image and the submit button go to onViewClicked, and unbind clears
 * the fields and listeners once.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class QuPaiZhaoFragment_ViewBinding implements Unbinder {
  private QuPaiZhaoFragment target;

  private View ivMarkView;

  private View btnSubmitView;

  @UiThread
  public QuPaiZhaoFragment_ViewBinding(final QuPaiZhaoFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    // ivMark is both a field and a click source, so it is fetched untyped, cast, and kept so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ivMark, "field 'ivMark' and method 'onViewClicked'");
    target.ivMark = Utils.castView(view, R.id.ivMark, "field 'ivMark'", ImageView.class);
    ivMarkView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
    // The submit button has no field on the fragment; its view is held here only so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    QuPaiZhaoFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et = null;
    target.ivMark = null;
    target.rvSelectPhoto = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    ivMarkView.setOnClickListener(null);
    ivMarkView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
