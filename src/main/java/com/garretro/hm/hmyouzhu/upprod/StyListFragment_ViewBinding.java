/*
 * ButterKnife view binding for StyListFragment. The constructor looks up the nine required views
 * under the source view and assigns them to the fragment's @BindView fields. unbind nulls the same
 * fields and may run only once.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.garretro.hm.hmyouzhu.R;

public class StyListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private StyListFragment target;

  @UiThread
  public StyListFragment_ViewBinding(StyListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type. The layout must therefore hold every bound id with a matching class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.smartTablayout = Utils.findRequiredViewAsType(source, R.id.smartTablayout, "field 'smartTablayout'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.item_title_image = Utils.findRequiredViewAsType(source, R.id.item_title_image, "field 'item_title_image'", RoundedImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.tv_experience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tv_experience'", TextView.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyListFragment target = this.target;
    // A second unbind call fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so this binding no longer holds the fragment even
    // while the field clearing runs.
    this.target = null;

    target.titleBar = null;
    target.smartTablayout = null;
    target.viewpager = null;
    target.item_title_image = null;
    target.item_name = null;
    target.tv_experience = null;
    target.tv_duty = null;
    target.tv_style = null;
    target.tv_call = null;
  }
}
