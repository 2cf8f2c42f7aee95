/*
 * Binds SaleRepairFragment's layout views to its fields by id and routes clicks on the area row,
 * the quality-card row and the submit button to onViewClicked. The constructor does all the
 * lookups and wiring at once, and unbind reverses them, nulling the fragment fields and removing
 * the three listeners. Each instance can be unbound only once.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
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

/**
 * Holds the three clickable views so unbind can remove their listeners later.
 */
public class SaleRepairFragment_ViewBinding implements Unbinder {
  private SaleRepairFragment target;

  private View selectAreaView;

  private View qualityCardView;

  private View submitView;

  @UiThread
  public SaleRepairFragment_ViewBinding(final SaleRepairFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout or the view has
    // the wrong type; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.etRepairSubject = Utils.findRequiredViewAsType(source, R.id.et_repair_subject, "field 'etRepairSubject'", EditText.class);
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.tvQualityCard = Utils.findRequiredViewAsType(source, R.id.tv_quality_card, "field 'tvQualityCard'", TextView.class);
    target.etRepairRemark = Utils.findRequiredViewAsType(source, R.id.et_repair_remark, "field 'etRepairRemark'", EditText.class);
    target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_area, "method 'onViewClicked'");
    selectAreaView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap on submit is
    // not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quality_card, "method 'onViewClicked'");
    qualityCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleRepairFragment target = this.target;
    // target is nulled first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etRepairSubject = null;
    target.tvSelectArea = null;
    target.etContactPhone = null;
    target.tvQualityCard = null;
    target.etRepairRemark = null;
    target.rvSelectPhoto = null;

    // Each listener captures the fragment, so it is removed to drop that reference from the view.
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
    qualityCardView.setOnClickListener(null);
    qualityCardView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
