/*
 * Connects GoodsSearchFragment to its layout. Text, input, flow and container views are found and
 * cast into the fragment's fields. Taps on the city label, the delete icon, cancel and clear
 * history are routed through debouncing listeners to onViewClicked. Those four views are kept here
 * so unbind can detach their listeners after nulling the fields; unbind works once and throws on a
 * second call.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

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

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.AutoFlowLayout;

public class GoodsSearchFragment_ViewBinding implements Unbinder {
  private GoodsSearchFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the three view fields
   * below.
   */
  private View titleCancelView;

  private View cityView;

  private View inputDeleteView;

  private View clearHistoryView;

  @UiThread
  public GoodsSearchFragment_ViewBinding(final GoodsSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    cityView = view;
    // The debouncing listener ignores taps that come too soon after one already handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearchCity = Utils.findRequiredViewAsType(source, R.id.et_search_city, "field 'etSearchCity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_input_delete, "field 'ivInputDelete' and method 'onViewClicked'");
    target.ivInputDelete = Utils.castView(view, R.id.iv_input_delete, "field 'ivInputDelete'", ImageView.class);
    inputDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to the raw AutoFlowLayout type; the String type argument on the field is not checked at
    // runtime.
    target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'flSearchHistory'", AutoFlowLayout.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    // Cancel and clear history get no fields, only click listeners.
    view = Utils.findRequiredView(source, R.id.tv_title_cancel, "method 'onViewClicked'");
    titleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "method 'onViewClicked'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    GoodsSearchFragment target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.etSearchCity = null;
    target.ivInputDelete = null;
    target.flSearchHistory = null;
    target.llSearchHistory = null;

    // Detaching the listeners drops the anonymous listeners, which hold the fragment, from these
    // views.
    cityView.setOnClickListener(null);
    cityView = null;
    inputDeleteView.setOnClickListener(null);
    inputDeleteView = null;
    titleCancelView.setOnClickListener(null);
    titleCancelView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
