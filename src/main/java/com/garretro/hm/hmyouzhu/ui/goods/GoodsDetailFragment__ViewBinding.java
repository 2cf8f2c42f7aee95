/*
 * Connects a goods-detail fragment to the views of its inflated layout and later disconnects it.
 * The constructor looks up each view by resource id under a root view, casts it to the declared
 * widget type and stores it in a field of the target fragment. Sixteen of those views also get a
 * click listener, and every one of those listeners forwards to the fragment's single onViewClicked
 * method. unbind undoes both steps, and it may succeed only once per binding.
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

/**
 * Unbinder lets the owning fragment release every view reference with one call, typically when its
 * view hierarchy is torn down.
 */
public class GoodsDetailFragment__ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled in. A null value marks this binding as already
   * unbound, and unbind checks for it.
   */
  private GoodsDetailFragment_ target;

  /**
   * Each of the sixteen View fields that follow keeps a view that has a click listener attached.
   * unbind needs these fields to detach that listener, even for a view that the fragment holds in
   * no field of its own.
   */
  private View cvParamView;

  private View cvSrvDesView;

  private View ivTitleBackView;

  private View ivCollectDarkView;

  private View ivCarDarkView;

  private View ivShareDarkView;

  private View ivMoreDarkView;

  private View ivTitleMoreView;

  private View ivTitleShareView;

  private View ivTitleCarView;

  private View ivTitleCollectView;

  private View tvMenuRightView;

  private View tvMenuLeftView;

  private View layoutViewPriceView;

  private View llGoodsPriceView;

  private View goodsDetailZbView;

  /**
   * Must run on the UI thread after the layout under source has been inflated. A lookup that finds
   * no view for an id, or finds a view of the wrong class, throws. The quoted description, such as
   * "field 'mSliderPicture'", is the text used in that error.
   */
  @UiThread
  public GoodsDetailFragment__ViewBinding(GoodsDetailFragment_ target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so that one lookup serves both the typed
    // field and the listener registration.
    View view;
    // findRequiredViewAsType combines the lookup and the cast for views that only need a field and
    // have no click handler.
    target.mSliderPicture = Utils.findRequiredViewAsType(source, R.id.vp_goods_picture, "field 'mSliderPicture'", CarouselViewPager.class);
    target.mSliderIndicator = Utils.findRequiredViewAsType(source, R.id.ll_dot_group, "field 'mSliderIndicator'", IndicatorDotView.class);
    target.mRvTags = Utils.findRequiredViewAsType(source, R.id.rv_goods_tag, "field 'mRvTags'", RecyclerView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.tv_goods_supplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_supplyPrice, "field 'tv_goods_supplyPrice'", TextView.class);
    target.mTvGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'mTvGoodsStock'", TextView.class);
    // For clickable views the untyped lookup comes first, and castView then narrows it. The same
    // View object can then be stored both as the fragment's typed field and in this binding's own
    // field.
    view = Utils.findRequiredView(source, R.id.goods_detail_cv_param, "field 'mCvParam' and method 'onViewClicked'");
    target.mCvParam = Utils.castView(view, R.id.goods_detail_cv_param, "field 'mCvParam'", RelativeLayout.class);
    // Kept so that unbind can remove the listener set just below.
    cvParamView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler. The View passed in is the only thing that
        // tells the fragment which control was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_cv_srv_des, "field 'mCvSrvDes' and method 'onViewClicked'");
    target.mCvSrvDes = Utils.castView(view, R.id.goods_detail_cv_srv_des, "field 'mCvSrvDes'", RelativeLayout.class);
    cvSrvDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These plain views have no listener, so this binding keeps no reference to them. Clearing the
    // fragment's field in unbind is enough to release them.
    target.mRvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_goods_recommend, "field 'mRvRecommendList'", RecyclerView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.mFlDetail = Utils.findRequiredViewAsType(source, R.id.fl_goods_detail, "field 'mFlDetail'", FrameLayout.class);
    target.mSvRootView = Utils.findRequiredViewAsType(source, R.id.sv_goods_detail, "field 'mSvRootView'", RecyclerScrollview.class);
    target.mDl = Utils.findRequiredViewAsType(source, R.id.dl_header, "field 'mDl'", DividerLine.class);
    // The back arrow and the dark and light menu icons that follow are each bound the same way:
    // typed field, retained view, forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvBack'", ImageView.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The "dark" icons (collect, car, share, more) are the ones grouped under llMenuDark further
    // down.
    view = Utils.findRequiredView(source, R.id.iv_collect_dark, "field 'mIvFavoriteDark' and method 'onViewClicked'");
    target.mIvFavoriteDark = Utils.castView(view, R.id.iv_collect_dark, "field 'mIvFavoriteDark'", ImageView.class);
    ivCollectDarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_dark, "field 'mIvCarDark' and method 'onViewClicked'");
    target.mIvCarDark = Utils.castView(view, R.id.iv_car_dark, "field 'mIvCarDark'", ImageView.class);
    ivCarDarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_dark, "field 'mIvShareDark' and method 'onViewClicked'");
    target.mIvShareDark = Utils.castView(view, R.id.iv_share_dark, "field 'mIvShareDark'", ImageView.class);
    ivShareDarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_dark, "field 'mIvMoreDark' and method 'onViewClicked'");
    target.mIvMoreDark = Utils.castView(view, R.id.iv_more_dark, "field 'mIvMoreDark'", ImageView.class);
    ivMoreDarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The dark and light menu containers are bound without listeners; only their child icons
    // respond to clicks.
    target.llMenuDark = Utils.findRequiredViewAsType(source, R.id.ll_menu_dark, "field 'llMenuDark'", LinearLayout.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    // The title-bar icons from here to iv_title_collect form the second icon set, placed before
    // their container mLlMenuLight is bound.
    view = Utils.findRequiredView(source, R.id.iv_title_more, "field 'mIvTitleMore' and method 'onViewClicked'");
    target.mIvTitleMore = Utils.castView(view, R.id.iv_title_more, "field 'mIvTitleMore'", ImageView.class);
    ivTitleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'mIvTitleShare' and method 'onViewClicked'");
    target.mIvTitleShare = Utils.castView(view, R.id.iv_title_share, "field 'mIvTitleShare'", ImageView.class);
    ivTitleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_car, "field 'mIvTitleCar' and method 'onViewClicked'");
    target.mIvTitleCar = Utils.castView(view, R.id.iv_title_car, "field 'mIvTitleCar'", ImageView.class);
    ivTitleCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_collect, "field 'mIvTitleCollect' and method 'onViewClicked'");
    target.mIvTitleCollect = Utils.castView(view, R.id.iv_title_collect, "field 'mIvTitleCollect'", ImageView.class);
    ivTitleCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The light menu container is bound after its icons. Order does not matter here, because each
    // lookup is independent under source.
    target.mLlMenuLight = Utils.findRequiredViewAsType(source, R.id.ll_menu_light, "field 'mLlMenuLight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_left, "field 'mTvMenuLeft' and method 'onViewClicked'");
    target.mTvMenuLeft = Utils.castView(view, R.id.tv_menu_left, "field 'mTvMenuLeft'", TextView.class);
    tvMenuLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_right, "field 'mTvMenuRight' and method 'onViewClicked'");
    target.mTvMenuRight = Utils.castView(view, R.id.tv_menu_right, "field 'mTvMenuRight'", TextView.class);
    tvMenuRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bottom menu, buy label, progress bar and goods-code views are display-only and get no
    // listener.
    target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);
    target.mTvToBuy = Utils.findRequiredViewAsType(source, R.id.tv_to_buy, "field 'mTvToBuy'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.tv_goods_code = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tv_goods_code'", TextView.class);
    target.ll_goods_code = Utils.findRequiredViewAsType(source, R.id.ll_goods_code, "field 'll_goods_code'", LinearLayout.class);
    // The price area is clickable at two levels, layout_view_price and ll_goods_price. Each one
    // has its own field and listener, and both report to the same handler.
    view = Utils.findRequiredView(source, R.id.layout_view_price, "field 'view_price' and method 'onViewClicked'");
    target.view_price = Utils.castView(view, R.id.layout_view_price, "field 'view_price'", LinearLayout.class);
    layoutViewPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_price, "field 'goods_price' and method 'onViewClicked'");
    target.goods_price = Utils.castView(view, R.id.ll_goods_price, "field 'goods_price'", LinearLayout.class);
    llGoodsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // goods_detail_zb gets a listener but no fragment field. Its description therefore names only
    // the method, and a missing view is reported as a missing method binding.
    view = Utils.findRequiredView(source, R.id.goods_detail_zb, "method 'onViewClicked'");
    // This binding field is the only reference to this view, so it is the one place where unbind
    // can find it again.
    goodsDetailZbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run on the UI thread. A subclass that overrides this method has to call super so that
   * these references are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the field-nulling below can
    // still reach the fragment.
    GoodsDetailFragment_ target = this.target;
    // A second call to unbind, or a call after an earlier failure cleared target, throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other work makes the binding count as spent, even if a later step
    // here were to throw.
    this.target = null;

    // Nulls all thirty-seven view fields that the constructor set on the fragment, so the fragment
    // no longer keeps the old view tree reachable.
    target.mSliderPicture = null;
    target.mSliderIndicator = null;
    target.mRvTags = null;
    target.mTvGroupName = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.tv_goods_supplyPrice = null;
    target.mTvGoodsStock = null;
    target.mCvParam = null;
    target.mCvSrvDes = null;
    target.mRvRecommendList = null;
    target.mMapView = null;
    target.mFlDetail = null;
    target.mSvRootView = null;
    target.mDl = null;
    target.mIvBack = null;
    target.mIvFavoriteDark = null;
    target.mIvCarDark = null;
    target.mIvShareDark = null;
    target.mIvMoreDark = null;
    target.llMenuDark = null;
    target.mLlTitleBar = null;
    target.mIvTitleMore = null;
    target.mIvTitleShare = null;
    target.mIvTitleCar = null;
    target.mIvTitleCollect = null;
    target.mLlMenuLight = null;
    target.mTvMenuLeft = null;
    target.mTvMenuRight = null;
    target.mLlBottomMenu = null;
    target.mTvToBuy = null;
    target.progressBar = null;
    target.tv_goods_code = null;
    target.ll_goods_code = null;
    target.view_price = null;
    target.goods_price = null;
    target.tv_price = null;

    // Each retained view first loses its click listener, which drops the listener's reference back
    // to the fragment and stops late clicks from reaching onViewClicked. After that the binding's
    // own reference is cleared.
    cvParamView.setOnClickListener(null);
    cvParamView = null;
    cvSrvDesView.setOnClickListener(null);
    cvSrvDesView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    ivCollectDarkView.setOnClickListener(null);
    ivCollectDarkView = null;
    ivCarDarkView.setOnClickListener(null);
    ivCarDarkView = null;
    ivShareDarkView.setOnClickListener(null);
    ivShareDarkView = null;
    ivMoreDarkView.setOnClickListener(null);
    ivMoreDarkView = null;
    ivTitleMoreView.setOnClickListener(null);
    ivTitleMoreView = null;
    ivTitleShareView.setOnClickListener(null);
    ivTitleShareView = null;
    ivTitleCarView.setOnClickListener(null);
    ivTitleCarView = null;
    ivTitleCollectView.setOnClickListener(null);
    ivTitleCollectView = null;
    tvMenuLeftView.setOnClickListener(null);
    tvMenuLeftView = null;
    tvMenuRightView.setOnClickListener(null);
    tvMenuRightView = null;
    layoutViewPriceView.setOnClickListener(null);
    layoutViewPriceView = null;
    llGoodsPriceView.setOnClickListener(null);
    llGoodsPriceView = null;
    // goods_detail_zb is released last in the same way. Its listener is removed even though the
    // fragment never held a field for it.
    goodsDetailZbView.setOnClickListener(null);
    goodsDetailZbView = null;
  }
}
