/*
 * Single adapter that implements many callback interfaces and forwards each one to a handler on
 * its receiver. One object type can thus serve refresh, permission prompts, item taps, observable
 * sources, page loads and location results across several screens. For callbacks with a switch,
 * mode picks both the receiver's expected type and the handler. The other callbacks ignore mode
 * and cast the receiver to one fixed type. A mismatch between mode, interface and receiver type
 * shows up as a ClassCastException when the callback runs.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.ActionSheetDialog;
import app.net.ValueCallback2;
import app.toast.ScreenAdapter;
import app.util3.AliPayHelper;
import app.util3.PermissionHelper;
import app.util3.LocationHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.kf.LyActivity;
import com.garretro.hm.hmyouzhu.ui.kf.LyFragment;
import com.garretro.hm.hmyouzhu.ui.kf.TsFragment;
import com.garretro.hm.hmyouzhu.ui.map.NearbyMapFragment;
import com.garretro.hm.hmyouzhu.ui.person.AgentVerifyActivity;
import com.garretro.hm.hmyouzhu.ui.person.SelectCityFragment;
import com.garretro.hm.hmyouzhu.ui.report.ReportFragment;
import com.garretro.hm.hmyouzhu.ui.web.WebFragment;
import com.garretro.hm.hmyouzhu.upprod.AllFitMentFragment_copy;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class GoodsListener implements SwipeRefreshLayout.OnRefreshListener,
    GoodsProfileFragment.PageLoadListener, LocationHelper.LocationCallback,
    MultiItemTypeAdapter.OnItemClickListener, ObservableOnSubscribe, ActionSheetDialog.ItemClickListener,
    ValueCallback2, SelectPhotoAdapter.OnAddPhotoListener {
  // selects which target and handler this listener dispatches to
  public final int mode;
  public final Object receiver;

  public GoodsListener(Object receiver, int mode) {
    this.mode = mode;
    this.receiver = receiver;
  }

  @Override public void onAddPhoto() {
    // Ignores mode; the receiver must be the report fragment.
    ReportFragment.showPickDialog((ReportFragment) receiver);
  }

  @Override public void onResult(Object data) {
    // Ignores mode; the data must be an HttpResult for the agent verify screen.
    AgentVerifyActivity.handleResult((AgentVerifyActivity) receiver, (HttpResult) data);
  }

  /**
   * Mode 0 expects the goods list fragment, and every other mode the copied list fragment; each
   * one reloads its data.
   */
  @Override public void onRefresh() {
    switch (mode) {
      case 0:
        ((GoodsListFragment) receiver).refreshData();
        return;
      default:
        ((GoodsListFragment_copy) receiver).reloadData();
        return;
    }
  }

  /**
   * Modes 2, 3, 4 and 10 route to the matching screen's permission or album handler. Any other
   * mode falls back to the shared storage-permission request on a base activity.
   */
  @Override public void onItemClick2(int position) {
    switch (mode) {
      case 2:
        LyActivity.requestStoragePermission((LyActivity) receiver, position);
        return;
      case 3:
        LyFragment.onCameraPermissionResult((LyFragment) receiver, position);
        return;
      case 4:
        TsFragment.onPickAlbumClick((TsFragment) receiver, position);
        return;
      case 10:
        WebFragment.onStoragePermissionResult((WebFragment) receiver, position);
        return;
      default:
        PermissionHelper.requestStoragePermission((BaseActivity) receiver, position);
        return;
    }
  }

  /**
   * Mode 0 handles a recommendation tap on goods detail, 5 a store tap on the nearby map and 11
   * the fitment list. Otherwise the receiver is the shopping-car popup and the tap picks an
   * install area.
   */
  @Override public void onItemClick(View view, int position) {
    switch (mode) {
      case 0:
        GoodsDetailFragment.onRecommendItemClick((GoodsDetailFragment) receiver, view, position);
        return;
      case 5:
        NearbyMapFragment.onStoreItemClick((NearbyMapFragment) receiver, view, position);
        return;
      case 11:
        AllFitMentFragment_copy.onItemClick((AllFitMentFragment_copy) receiver, view, position);
        return;
      default:
        ShoppingCarPopupWindow.onInstallAreaClick((ShoppingCarPopupWindow) receiver, view, position);
        return;
    }
  }

  @Override public void subscribe(ObservableEmitter emitter) {
    switch (mode) {
      case 1: {
        // In mode 1 the receiver is the string to log and emit, not a screen object.
        String s = (String) receiver;
        // Passes a builder starting with "subscribe:", the tag, the string and the emitter to the
        // log helper.
        GoodsLogHelper.logAndEmit(android.support.v4.media.CommonHelpers.newBuilder("subscribe:"), "TAG", s, emitter);
        return;
      }
      case 8:
        SelectCityFragment.loadCities((SelectCityFragment) receiver, emitter);
        return;
      // Any mode other than 1 and 8 starts a payment on the receiver and hands it the emitter.
      default:
        AliPayHelper.doPay((AliPayHelper) receiver, emitter);
        return;
    }
  }

  @Override public void onPageFinished(int height) {
    GoodsDetailFragment fragment = (GoodsDetailFragment) receiver;
    // Example: if scaleSize(400) yields 600 and the page reports 250, the frame is set to 600; a
    // report of 900 keeps 900.
    int minHeight = ScreenAdapter.scaleSize(400);
    FrameLayout mFlGoodsDetail = fragment.mFlGoodsDetail;
    // The resize is skipped when the fragment has no frame bound.
    if (mFlGoodsDetail != null) {
      mFlGoodsDetail.getLayoutParams().height = Math.max(height, minHeight);
      // Changing the params object in place does not relayout on its own, so this request is
      // needed.
      mFlGoodsDetail.requestLayout();
    }
  }

  @Override public void onLocated(LatLng center,  AMapLocation aMapLocation) {
    // Ignores mode; the receiver must be a goods presenter, which loads stores around the located
    // point.
    GoodsPresenter.loadNearbyStores((GoodsPresenter) receiver, center, aMapLocation);
  }
}
