/*
 * Binds AddNewAddressFragment's view fields to the views with matching ids under the given root.
 * It also routes clicks on the search bar, the edit box, the cancel text, the address line and the
 * submit button to onClickView. The constructor fills the fields and sets the listeners, and
 * unbind clears both so the fragment no longer holds any of them.
 */
package com.garretro.hm.hmyouzhu.ui.address;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class AddNewAddressFragment_ViewBinding implements Unbinder {
  private AddNewAddressFragment fragment;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View llSearchBarView;

  private View etSearchView;

  private View tvCancelView;

  private View tvAddressView;

  private View btnSubmitView;

  @UiThread
  public AddNewAddressFragment_ViewBinding(final AddNewAddressFragment target, View source) {
    this.fragment = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.fm_nrb_map_view, "field 'mMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_bar, "field 'll_search_bar' and method 'onClickView'");
    target.ll_search_bar = Utils.castView(view, R.id.ll_search_bar, "field 'll_search_bar'", LinearLayout.class);
    llSearchBarView = view;
    // DebouncingOnClickListener drops further clicks while one is still pending, so a quick double
    // tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onClickView'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_cacle, "field 'tv_cacle' and method 'onClickView'");
    target.tv_cacle = Utils.castView(view, R.id.tv_cacle, "field 'tv_cacle'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClickView'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickView'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewAddressFragment target = this.fragment;
    // The fragment reference doubles as the bound flag, so a second unbind fails instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mMapView = null;
    target.ll_search_bar = null;
    target.et_search = null;
    target.titleBar = null;
    target.tv_cacle = null;
    target.listView = null;
    target.tvAddress = null;
    target.btn_submit = null;

    // Removing the listeners frees the anonymous classes that hold the target fragment.
    llSearchBarView.setOnClickListener(null);
    llSearchBarView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
