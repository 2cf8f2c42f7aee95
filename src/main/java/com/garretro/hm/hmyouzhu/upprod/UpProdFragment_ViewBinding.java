/*
 * ButterKnife view binding for UpProdFragment. The constructor assigns thirteen view fields on the
 * fragment. It also attaches a debouncing click listener to eight views, all of which call the
 * fragment's single onViewClicked with the clicked view. That method has to tell them apart by id.
 * unbind nulls the fields, detaches every listener and forgets the clicked views.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.sendtion.xrichtext.RichTextEditor;
import com.garretro.hm.hmyouzhu.R;

public class UpProdFragment_ViewBinding implements Unbinder {
  private UpProdFragment target;

  /**
   * The viewXxx fields keep each clickable view so that unbind can remove its listener.
   * ll_set_colu, ll_set_style, ll_set_house_type and btn_submit have no field on the fragment, so
   * these references are the only handles to them.
   */
  private View viewLlSetPhone;

  private View viewIconAdd;

  private View viewTvSeleTv;

  private View viewTvSeleIcon;

  private View viewLlSetColu;

  private View viewLlSetStyle;

  private View viewLlSetHouseType;

  private View viewBtnSubmit;

  @UiThread
  public UpProdFragment_ViewBinding(final UpProdFragment target, View source) {
    this.target = target;

    // A shared local first receives each view that needs both a field and a click listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    // findRequiredView throws when the id is absent, and the message names both the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_set_phone, "field 'll_set_phone' and method 'onViewClicked'");
    // castView checks the found view against the field's type and throws with the field name on a
    // mismatch.
    target.ll_set_phone = Utils.castView(view, R.id.ll_set_phone, "field 'll_set_phone'", LinearLayout.class);
    viewLlSetPhone = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvSelectArea is bound to the view with id tv_user_phone.
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvSelectArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_add, "field 'icon_add' and method 'onViewClicked'");
    target.icon_add = Utils.castView(view, R.id.icon_add, "field 'icon_add'", ImageView.class);
    viewIconAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_new_content = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'et_new_content'", RichTextEditor.class);
    view = Utils.findRequiredView(source, R.id.tv_sele_tv, "field 'tv_sele_tv' and method 'onViewClicked'");
    target.tv_sele_tv = Utils.castView(view, R.id.tv_sele_tv, "field 'tv_sele_tv'", TextView.class);
    viewTvSeleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sele_icon, "field 'tv_sele_icon' and method 'onViewClicked'");
    target.tv_sele_icon = Utils.castView(view, R.id.tv_sele_icon, "field 'tv_sele_icon'", TextView.class);
    viewTvSeleIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_user_colu = Utils.findRequiredViewAsType(source, R.id.tv_user_colu, "field 'tv_user_colu'", TextView.class);
    target.tv_user_style = Utils.findRequiredViewAsType(source, R.id.tv_user_style, "field 'tv_user_style'", TextView.class);
    target.tv_user_house_type = Utils.findRequiredViewAsType(source, R.id.tv_user_house_type, "field 'tv_user_house_type'", TextView.class);
    // The field et_area is bound to the view with id prod_et_area.
    target.et_area = Utils.findRequiredViewAsType(source, R.id.prod_et_area, "field 'et_area'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    // These views only take a click and are not stored on the fragment. Their lookup message
    // therefore names only the method.
    view = Utils.findRequiredView(source, R.id.ll_set_colu, "method 'onViewClicked'");
    viewLlSetColu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_style, "method 'onViewClicked'");
    viewLlSetStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_house_type, "method 'onViewClicked'");
    viewLlSetHouseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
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
    UpProdFragment target = this.target;
    // A second unbind throws. Without this check, the listener clearing below would fail on views
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ll_set_phone = null;
    target.tvSelectArea = null;
    target.icon_add = null;
    target.et_new_content = null;
    target.tv_sele_tv = null;
    target.tv_sele_icon = null;
    target.tv_user_colu = null;
    target.tv_user_style = null;
    target.tv_user_house_type = null;
    target.et_area = null;
    target.et_money = null;
    target.et_title = null;

    // The listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that point back to the fragment.
    viewLlSetPhone.setOnClickListener(null);
    viewLlSetPhone = null;
    viewIconAdd.setOnClickListener(null);
    viewIconAdd = null;
    viewTvSeleTv.setOnClickListener(null);
    viewTvSeleTv = null;
    viewTvSeleIcon.setOnClickListener(null);
    viewTvSeleIcon = null;
    viewLlSetColu.setOnClickListener(null);
    viewLlSetColu = null;
    viewLlSetStyle.setOnClickListener(null);
    viewLlSetStyle = null;
    viewLlSetHouseType.setOnClickListener(null);
    viewLlSetHouseType = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
