/*
 * Connects KeFuFragment to its layout. It fills the title bar, avatar image and name fields, plus
 * five clickable views: ll_sp, ll_czsp, ll_set_avatar, tv_ly and tv_phone. Each clickable view is
 * found, cast into its field and given a debouncing listener that passes the tapped view to
 * target.onClick, which tells them apart by id. Every lookup is required, so a layout that lacks
 * an id or holds a view of another type fails during construction. The five clickable views are
 * also kept privately so unbind can detach their listeners after clearing the target's fields.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garretro.hm.hmyouzhu.R;

public class KeFuFragment_ViewBinding implements Unbinder {
  private KeFuFragment target;

  /**
   * Private copies of the clickable views; unbind nulls the target's fields first and then uses
   * these to remove the listeners.
   */
  private View viewSetAvatar;

  private View viewSp;

  private View viewCzsp;

  private View viewLy;

  private View viewPhone;

  @UiThread
  public KeFuFragment_ViewBinding(final KeFuFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found, cast into the field, stored, then given a listener.
    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", AppTitleBar.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sp, "field 'll_sp' and method 'onClick'");
    // castView checks the found view against LinearLayout and fails with the field description if
    // the type differs.
    target.ll_sp = Utils.castView(view, R.id.ll_sp, "field 'll_sp'", LinearLayout.class);
    viewSp = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_czsp, "field 'll_czsp' and method 'onClick'");
    target.ll_czsp = Utils.castView(view, R.id.ll_czsp, "field 'll_czsp'", LinearLayout.class);
    viewCzsp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_avatar, "field 'll_set_avatar' and method 'onClick'");
    target.ll_set_avatar = Utils.castView(view, R.id.ll_set_avatar, "field 'll_set_avatar'", LinearLayout.class);
    viewSetAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ly, "field 'tv_ly' and method 'onClick'");
    // tv_ly is cast to TextView, unlike the LinearLayout rows above.
    target.tv_ly = Utils.castView(view, R.id.tv_ly, "field 'tv_ly'", TextView.class);
    viewLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeFuFragment target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.imageview = null;
    target.name = null;
    target.ll_sp = null;
    target.ll_czsp = null;
    target.ll_set_avatar = null;
    target.tv_ly = null;
    target.tv_phone = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture
    // target.
    viewSp.setOnClickListener(null);
    viewSp = null;
    viewCzsp.setOnClickListener(null);
    viewCzsp = null;
    viewSetAvatar.setOnClickListener(null);
    viewSetAvatar = null;
    viewLy.setOnClickListener(null);
    viewLy = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
