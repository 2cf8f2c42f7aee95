/*
 * Binds a SelectCityFragment to its layout. Four views go into the fragment's fields, and clicks
 * on the delete icon and the cancel title are debounced and forwarded to onViewClicked. unbind
 * nulls those fields and detaches both listeners, and it throws if called a second time.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.ListViewSidebar;

public class SelectCityFragment_ViewBinding implements Unbinder {
  private SelectCityFragment fragment;

  private View ivInputDeleteView;

  private View titleCancelView;

  @UiThread
  public SelectCityFragment_ViewBinding(final SelectCityFragment target, View source) {
    this.fragment = target;

    target.etSearchCity = Utils.findRequiredViewAsType(source, R.id.et_search_city, "field 'etSearchCity'", EditText.class);
    View view;
    // A single lookup supplies both the ivInputDelete field and the clickable view, so the field
    // and ivInputDeleteView are the same object.
    view = Utils.findRequiredView(source, R.id.iv_input_delete, "field 'ivInputDelete' and method 'onViewClicked'");
    target.ivInputDelete = Utils.castView(view, R.id.iv_input_delete, "field 'ivInputDelete'", ImageView.class);
    ivInputDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvSelectCity = Utils.findRequiredViewAsType(source, R.id.lv_select_city, "field 'lvSelectCity'", ListView.class);
    target.lvSidebar = Utils.findRequiredViewAsType(source, R.id.lv_sidebar, "field 'lvSidebar'", ListViewSidebar.class);
    // tv_title_cancel gets no fragment field; it is bound only for its click, and a layout without
    // it still fails here.
    view = Utils.findRequiredView(source, R.id.tv_title_cancel, "method 'onViewClicked'");
    titleCancelView = view;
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
    SelectCityFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // The fragment's async callbacks check these fields for null, so nulling them makes those
    // callbacks skip work once the view is gone.
    target.etSearchCity = null;
    target.ivInputDelete = null;
    target.lvSelectCity = null;
    target.lvSidebar = null;

    ivInputDeleteView.setOnClickListener(null);
    ivInputDeleteView = null;
    titleCancelView.setOnClickListener(null);
    titleCancelView = null;
  }
}
