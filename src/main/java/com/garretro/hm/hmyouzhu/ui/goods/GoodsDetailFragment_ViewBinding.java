/*
 * Wires a GoodsDetailFragment to its inflated layout. The constructor looks up each required child
 * of the given root view by resource id, stores the typed views in the fragment's fields, and
 * gives seventeen views a click listener. Every one of those listeners forwards to the fragment's
 * single onViewClicked method. Views that carry a listener are also kept in this object's own
 * fields so that unbind can later detach the listeners. unbind is meant to run once: afterwards
 * the fragment's view fields are null and the listeners are gone, and a second call throws.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.renvafen.widget.DividerLine;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.CarouselViewPager;
import com.garretro.hm.hmyouzhu.widget.IndicatorDotView;
import com.garretro.hm.hmyouzhu.widget.RecyclerScrollview;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private GoodsDetailFragment target;

  /**
   * Each View field below holds a view that got a click listener, including the five that have no
   * matching fragment field, so that unbind can clear its listener without going through the
   * fragment.
   */
  private View viewTitleCollect;

  private View viewMenuLeft;

  private View viewMenuRight;

  private View viewTitleBack;

  private View viewTitleCar;

  private View viewTitleMore;

  private View viewToBuy;

  private View viewGoodsParam;

  private View viewGoodsSrvDes;

  private View viewViewPrice;

  private View viewGoodsPrice;

  private View viewTitleShare;

  private View viewCollectDark;

  private View viewCarDark;

  private View viewShareDark;

  private View viewMoreDark;

  private View viewGoodsZb;

  @UiThread
  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    // Reused for every lookup that also needs a listener: it is assigned, cast into the fragment,
    // kept in a field and given its listener before the next id is looked up.
    View view;
    // findRequiredView throws an IllegalStateException whose message uses the quoted description
    // when the id is missing from source, so a layout without this view fails at bind time instead
    // of later with a null.
    view = Utils.findRequiredView(source, R.id.iv_title_collect, "field 'ivTitleCollect' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView. The description string only
    // appears in the exception message on a type mismatch.
    target.ivTitleCollect = Utils.castView(view, R.id.iv_title_collect, "field 'ivTitleCollect'", ImageView.class);
    viewTitleCollect = view;
    // The debouncing listener keeps one enabled flag shared by all its instances. A burst of taps
    // on any of these views therefore yields a single onViewClicked call until the main thread
    // resets the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seventeen listeners call the same method with the clicked view, so onViewClicked has
        // to tell them apart, for example by v.getId(). Any new clickable id must also be handled
        // there.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no listener, and
    // it throws if the id is absent or the type differs.
    target.vpGoodsPicture = Utils.findRequiredViewAsType(source, R.id.vp_goods_picture, "field 'vpGoodsPicture'", CarouselViewPager.class);
    target.llDotGroup = Utils.findRequiredViewAsType(source, R.id.ll_dot_group, "field 'llDotGroup'", IndicatorDotView.class);
    target.rvGoodsTag = Utils.findRequiredViewAsType(source, R.id.rv_goods_tag, "field 'rvGoodsTag'", RecyclerView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'tvGoodsStock'", TextView.class);
    target.rvGoodsRecommend = Utils.findRequiredViewAsType(source, R.id.rv_goods_recommend, "field 'rvGoodsRecommend'", RecyclerView.class);
    // The two menu TextViews follow the same pattern as the title icons: a fragment field, a
    // stored view and a listener.
    view = Utils.findRequiredView(source, R.id.tv_menu_left, "field 'tvMenuLeft' and method 'onViewClicked'");
    target.tvMenuLeft = Utils.castView(view, R.id.tv_menu_left, "field 'tvMenuLeft'", TextView.class);
    viewMenuLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_right, "field 'tvMenuRight' and method 'onViewClicked'");
    target.tvMenuRight = Utils.castView(view, R.id.tv_menu_right, "field 'tvMenuRight'", TextView.class);
    viewMenuRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_car, "field 'ivTitleCar' and method 'onViewClicked'");
    target.ivTitleCar = Utils.castView(view, R.id.iv_title_car, "field 'ivTitleCar'", ImageView.class);
    viewTitleCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_more, "field 'ivTitleMore' and method 'onViewClicked'");
    target.ivTitleMore = Utils.castView(view, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
    viewTitleMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These containers are only assigned, with no listener, so unbind just nulls them.
    target.dlHeader = Utils.findRequiredViewAsType(source, R.id.dl_header, "field 'dlHeader'", DividerLine.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.llMenuDark = Utils.findRequiredViewAsType(source, R.id.ll_menu_dark, "field 'llMenuDark'", LinearLayout.class);
    target.llMenuLight = Utils.findRequiredViewAsType(source, R.id.ll_menu_light, "field 'llMenuLight'", LinearLayout.class);
    target.svGoodsDetail = Utils.findRequiredViewAsType(source, R.id.sv_goods_detail, "field 'svGoodsDetail'", RecyclerScrollview.class);
    target.mLlBotMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'mLlBotMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_buy, "field 'tvToBuy' and method 'onViewClicked'");
    target.tvToBuy = Utils.castView(view, R.id.tv_to_buy, "field 'tvToBuy'", TextView.class);
    viewToBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both RelativeLayout sections are clickable as a whole. The click reports the layout itself,
    // not any child inside it.
    view = Utils.findRequiredView(source, R.id.goods_detail_cv_param, "field 'mCvGoodsDetailInfo' and method 'onViewClicked'");
    target.mCvGoodsDetailInfo = Utils.castView(view, R.id.goods_detail_cv_param, "field 'mCvGoodsDetailInfo'", RelativeLayout.class);
    viewGoodsParam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_cv_srv_des, "field 'mCvGoodsSrvDes' and method 'onViewClicked'");
    target.mCvGoodsSrvDes = Utils.castView(view, R.id.goods_detail_cv_srv_des, "field 'mCvGoodsSrvDes'", RelativeLayout.class);
    viewGoodsSrvDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlGoodsDetail = Utils.findRequiredViewAsType(source, R.id.fl_goods_detail, "field 'mFlGoodsDetail'", FrameLayout.class);
    target.ll_goods_code = Utils.findRequiredViewAsType(source, R.id.ll_goods_code, "field 'll_goods_code'", LinearLayout.class);
    target.tv_goods_code = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tv_goods_code'", TextView.class);
    // layout_view_price and ll_goods_price are separate clickable rows stored in view_price and
    // goods_price. The ids and field names do not match one to one, so trace a click by its id.
    view = Utils.findRequiredView(source, R.id.layout_view_price, "field 'view_price' and method 'onViewClicked'");
    target.view_price = Utils.castView(view, R.id.layout_view_price, "field 'view_price'", LinearLayout.class);
    viewViewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_price, "field 'goods_price' and method 'onViewClicked'");
    target.goods_price = Utils.castView(view, R.id.ll_goods_price, "field 'goods_price'", LinearLayout.class);
    viewGoodsPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_goods_supplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_supplyPrice, "field 'tv_goods_supplyPrice'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // The map view is only stored. Nothing here forwards lifecycle calls to it, and unbind only
    // drops the reference.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    // From here on the views have no fragment field. The description names only the method, and
    // the binding's own field is the sole reference kept, which unbind needs in order to remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_share, "method 'onViewClicked'");
    viewTitleShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect_dark, "method 'onViewClicked'");
    viewCollectDark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_dark, "method 'onViewClicked'");
    viewCarDark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_dark, "method 'onViewClicked'");
    viewShareDark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_dark, "method 'onViewClicked'");
    viewMoreDark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last listener bound. Any id added to this sequence also needs a stored field and a matching
    // cleanup pair at the end of unbind.
    view = Utils.findRequiredView(source, R.id.goods_detail_zb, "method 'onViewClicked'");
    viewGoodsZb = view;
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
    GoodsDetailFragment target = this.target;
    // A second call finds target already null and throws. For example, calling unbind and then
    // unbind again gives IllegalStateException "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound even if a later step throws.
    this.target = null;

    // Drops all thirty-two view references the constructor gave the fragment, so the fragment no
    // longer holds the old view tree. Reading any of these fields afterwards yields null.
    target.ivTitleCollect = null;
    target.vpGoodsPicture = null;
    target.llDotGroup = null;
    target.rvGoodsTag = null;
    target.tvGroupName = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsStock = null;
    target.rvGoodsRecommend = null;
    target.tvMenuLeft = null;
    target.tvMenuRight = null;
    target.ivTitleBack = null;
    target.ivTitleCar = null;
    target.ivTitleMore = null;
    target.dlHeader = null;
    target.llTitleBar = null;
    target.llMenuDark = null;
    target.llMenuLight = null;
    target.svGoodsDetail = null;
    target.mLlBotMenu = null;
    target.tvToBuy = null;
    target.mCvGoodsDetailInfo = null;
    target.mCvGoodsSrvDes = null;
    target.mFlGoodsDetail = null;
    target.ll_goods_code = null;
    target.tv_goods_code = null;
    target.view_price = null;
    target.goods_price = null;
    target.tv_price = null;
    target.tv_goods_supplyPrice = null;
    target.progressBar = null;
    target.mMapView = null;

    // Each stored view loses its listener before its reference is dropped. The anonymous listener
    // captures the fragment, so leaving it attached would keep the fragment reachable from the
    // view.
    viewTitleCollect.setOnClickListener(null);
    viewTitleCollect = null;
    viewMenuLeft.setOnClickListener(null);
    viewMenuLeft = null;
    viewMenuRight.setOnClickListener(null);
    viewMenuRight = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleCar.setOnClickListener(null);
    viewTitleCar = null;
    viewTitleMore.setOnClickListener(null);
    viewTitleMore = null;
    viewToBuy.setOnClickListener(null);
    viewToBuy = null;
    viewGoodsParam.setOnClickListener(null);
    viewGoodsParam = null;
    viewGoodsSrvDes.setOnClickListener(null);
    viewGoodsSrvDes = null;
    viewViewPrice.setOnClickListener(null);
    viewViewPrice = null;
    viewGoodsPrice.setOnClickListener(null);
    viewGoodsPrice = null;
    viewTitleShare.setOnClickListener(null);
    viewTitleShare = null;
    viewCollectDark.setOnClickListener(null);
    viewCollectDark = null;
    viewCarDark.setOnClickListener(null);
    viewCarDark = null;
    viewShareDark.setOnClickListener(null);
    viewShareDark = null;
    viewMoreDark.setOnClickListener(null);
    viewMoreDark = null;
    // These calls assume non-null fields. That holds because the constructor sets all seventeen,
    // and a failed lookup throws from the constructor before any binding object can be returned.
    viewGoodsZb.setOnClickListener(null);
    viewGoodsZb = null;
  }
}
