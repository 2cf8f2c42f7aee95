/*
 * Shows one goods item (a group or a single product) and lets the user favourite it, share it, add
 * it to the cart or buy it now. initViews reads the "type" and "goods_id" arguments, sets up the
 * map and the scroll listener, and initData asks the presenter for the item. The presenter answers
 * through the GoodsView callbacks: showGroup fills the pictures, prices, tags and HTML details,
 * then requests recommendations, which showGoodsList displays. The buy buttons set buyMode and
 * open one reused dialog. Its confirm either adds to the cart, using the address picked through
 * startForResult and onFragmentResult, or builds a cart entity and opens order submission.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import app.toast.UiHelper;

import util.ListUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.renvafen.widget.DividerLine;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.GoodsPicturePageAdapter;
import com.garretro.hm.hmyouzhu.adapter.GoodsRecommendAdapter;
import com.garretro.hm.hmyouzhu.adapter.GoodsTagAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.FreightEntity;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsInfoEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.GoodsProEntity;
import com.garretro.hm.hmyouzhu.model.GoodsSpecEntity;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.model.StoreListEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.goods.AttrValueEntity;
import com.garretro.hm.hmyouzhu.model.local.GoodsParams;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;
import com.garretro.hm.hmyouzhu.ui.kf.KeFuFragment;
import com.garretro.hm.hmyouzhu.ui.map.NearbyMapFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.ShoppingCarDaiTiFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment2;
import com.garretro.hm.hmyouzhu.widget.CarouselViewPager;
import com.garretro.hm.hmyouzhu.widget.FixedDurationScroller;
import com.garretro.hm.hmyouzhu.widget.GoodsParamPopupWindow;
import com.garretro.hm.hmyouzhu.widget.GoodsServiceExplainPopupWindow;
import com.garretro.hm.hmyouzhu.widget.GoodsShareDialog_copy;
import com.garretro.hm.hmyouzhu.widget.IndicatorDotView;
import com.garretro.hm.hmyouzhu.widget.RecyclerScrollview;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarAddDialog;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.NavClickListener;

import app.toast.GsonHolder;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;

import app.util3.AppConfig;
import app.util3.PriceFormat;
import app.util3.UserActionTracker;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;
import app.util3.ViewUtil;

import app.dialog.ArrowPopup;

/**
 * 商品详情
 */
public class GoodsDetailFragment extends MVPBaseFragment implements GoodsView {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Read from the "type" argument in initViews. 1 loads a group through loadGoodsGroup; any
     * other value loads a single product. 3 replaces the bottom menu with the single buy button.
     * It also picks the type codes sent to the presenter and to the order.
     */
    private int goodsType;
    /**
     * Read from the "goods_id" argument in initViews. It is used as the id for the favourite
     * requests, for the cart request and for action tracking.
     */
    private int goodsId;
    /**
     * The map's lifecycle is forwarded by hand: onCreate in initViews, onResume in
     * onSupportVisible, onPause in onSupportInvisible and onDestroy in onDestroyView.
     */
    @BindView(R.id.mapView)
    TextureMapView mMapView;
    @BindView(R.id.rv_goods_recommend)
    RecyclerView rvGoodsRecommend;
    @BindView(R.id.vp_goods_picture)
    CarouselViewPager vpGoodsPicture;
    @BindView(R.id.ll_dot_group)
    IndicatorDotView llDotGroup;
    @BindView(R.id.fl_goods_detail)
    FrameLayout mFlGoodsDetail;
    /**
     * scrollListener is attached here when the page becomes visible and detached when it becomes
     * invisible, so the title bar does not recolour while the page is hidden.
     */
    @BindView(R.id.sv_goods_detail)
    RecyclerScrollview svGoodsDetail;
    @BindView(R.id.tv_to_buy)
    TextView tvToBuy;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    /**
     * The light and dark icon rows are two versions of the title menu. scrollListener keeps
     * exactly one of them visible, swapping them when the scroll crosses the bottom of the picture
     * pager.
     */
    @BindView(R.id.ll_menu_light)
    LinearLayout llMenuLight;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_stock)
    TextView tvGoodsStock;
    @BindView(R.id.ll_menu_dark)
    LinearLayout llMenuDark;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.dl_header)
    DividerLine dlHeader;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout mLlBotMenu;
    @BindView(R.id.tv_goods_code)
    TextView tv_goods_code;

    @BindView(R.id.ll_goods_code)
    LinearLayout ll_goods_code;
    /**
     * This row and goods_price swap visibility with each other when either one is tapped.
     * showGroup also shows or hides this row depending on the user's type and authentication.
     */
    @BindView(R.id.layout_view_price)
    LinearLayout view_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_goods_supplyPrice)
    TextView tv_goods_supplyPrice;
    /**
     * Its selected state marks the item as favourited. showGroup sets it from getIsCollect,
     * showLoadingState sets it to true and showRefreshComplete sets it to false. The click handler
     * reads it to decide whether to add or remove the favourite.
     */
    @BindView(R.id.iv_title_collect)
    ImageView ivTitleCollect;
    @BindView(R.id.iv_title_car)
    ImageView ivTitleCar;
    @BindView(R.id.tv_menu_right)
    TextView tvMenuRight;
    @BindView(R.id.tv_menu_left)
    TextView tvMenuLeft;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.rv_goods_tag)
    RecyclerView rvGoodsTag;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    //规格参数
    @BindView(R.id.goods_detail_cv_param)
    RelativeLayout mCvGoodsDetailInfo;
    //服务说明
    @BindView(R.id.goods_detail_cv_srv_des)
    RelativeLayout mCvGoodsSrvDes;

    @BindView(R.id.ll_goods_price)
    LinearLayout goods_price;
    /**
     * The same list instance is given to the recommend adapter when it is created. Later loads
     * refill it in place and then call notifyDataSetChanged.
     */
    private List<GoodsListEntity> recommendList = new ArrayList<>();

    private GoodsRecommendAdapter recommendAdapter;
    GoodsPicturePageAdapter picturePageAdapter;
    private AMap aMap;
    /**
     * Null until the first showGroup. Every handler that reads it (parameters, share, the buy
     * dialog) returns early while it is null.
     */
    private GoodsGroupEntity goodsGroup;
    /**
     * Built lazily on the first buy tap and then reused. Its group is fixed at that point, so a
     * later showGroup does not reach it.
     */
    private ShoppingCarAddDialog addCarDialog = null;
    /**
     * Built on the first tap of a "more" icon. It is dismissed whenever the page becomes
     * invisible.
     */
    private ArrowPopup moreMenuPopup;
    /**
     * 1 means add to cart, 2 means buy now from the bottom menu, and 3 means the single buy
     * button. It is read both when the dialog opens and when it is confirmed.
     */
    private int buyMode;
    /**
     * Cleared at the start of every confirm. It is filled only for goodsType 3 and is then passed
     * to the order screen as an int array.
     */
    List<Integer> skuIdList = new ArrayList<>();
    /**
     * Set only by onFragmentResult. Adding to the cart reads its id and city id, so an address
     * must be picked first.
     */
    private AddressListEntity selectedAddress;
    /**
     * Always assigned the same object as goodsGroup in showGroup. It is passed to the cart dialog
     * as a separate argument.
     */
    private GoodsGroupEntity currentGroup;//分类选中对象


    /**
     * 向上滚动时TopBar颜色渐变
     */
    private final RecyclerScrollview.ScrollListener scrollListener = new RecyclerScrollview.ScrollListener() {
        // The fade distance is the picture height minus the status spacer and the title bar. For
        // example, 750 - (60 + 90) = 600. A scroll of y = 300 gives percent 0.5, so the bars are
        // halfway between transparent and their full colour. Once y is over 600 the bars become
        // solid and the dark icons show. The visibility checks make the icon swap run only on the
        // transition, not on every scroll event.
        @Override
        public void onScrolled(ScrollView sv, int x, int y, int oldX, int oldY) {
            int dockHeight = vpGoodsPicture.getHeight();
            int statusBarHeight = dlHeader.getHeight();
            float maxScrollHeight = dockHeight - (statusBarHeight + llTitleBar.getHeight());
            if (y > maxScrollHeight) {
                if (llMenuDark.getVisibility() == View.GONE) {
                    // When statusBarEnabled is set, the status spacer uses the title bar colour;
                    // otherwise it uses the separate status bar colour. This matches the two
                    // interpolation targets in the else branch.
                    dlHeader.setBackgroundColor(getResources().getColor(activity.statusBarEnabled ? R.color.title_bar_color : R.color.status_bar_color));
                    llTitleBar.setBackgroundColor(getResources().getColor(R.color.title_bar_color));
                    ivTitleBack.setImageResource(R.drawable.ic_title_bar_back_dark);
                    llMenuDark.setVisibility(View.VISIBLE);
                    llMenuLight.setVisibility(View.GONE);
                }
            } else {
                float percent = y / maxScrollHeight;
                if (activity.statusBarEnabled) {
                    Integer newColor = (Integer) ViewUtil.interpolateColor(percent, getResources().getColor(R.color.transparent),
                            getResources().getColor(R.color.title_bar_color));
                    dlHeader.setBackgroundColor(newColor);
                } else {
                    Integer statusBarColor = (Integer) ViewUtil.interpolateColor(percent, getResources().getColor(R.color.transparent),
                            getResources().getColor(R.color.status_bar_color));
                    dlHeader.setBackgroundColor(statusBarColor);
                }
                Integer titleBarColor = (Integer) ViewUtil.interpolateColor(percent, getResources().getColor(R.color.transparent),
                        getResources().getColor(R.color.title_bar_color));
                llTitleBar.setBackgroundColor(titleBarColor);
                if (llMenuDark.getVisibility() == View.VISIBLE) {
                    ivTitleBack.setImageResource(R.drawable.ic_title_bar_back_circle);
                    llMenuDark.setVisibility(View.GONE);
                    llMenuLight.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Set in showGroup. priceText is parsed back with Double.parseDouble to compute the group
     * price, so it must stay plain numeric text. A currency sign or grouping comma in it would
     * throw NumberFormatException.
     */
    String priceText = "";
    String oldPriceText = "";

    /**
     * 推荐商品点击，打开对应商品详情
     */
    public static void onRecommendItemClick(GoodsDetailFragment fragment, View view, int position) {
        GoodsListEntity item = (GoodsListEntity) fragment.recommendAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("type", item.getType());
        bundle.putInt("goods_id", item.getId());
        fragment.start(GoodsDetailFragment_.newInstance(bundle));
    }

    /**
     * 更多菜单中的客服入口
     */
    public static void onCustomerServiceClick(GoodsDetailFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.context, KeFuFragment.class));
        fragment.activity.dismissLoading();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new GoodsPresenter(context, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    /**
     * The map is destroyed before unbinding. After unbinder.unbind() the Butter Knife view fields
     * must no longer be used.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        unbinder.unbind();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        if (mMapView != null) {
            mMapView.onPause();
        }
        if (moreMenuPopup != null) {
            moreMenuPopup.dismiss();
        }
        if (vpGoodsPicture != null) {
            vpGoodsPicture.setLifeCycle(1);
            Logger2.logError("停止广告轮播.................");
        }
        svGoodsDetail.setScrollViewListener(null);
        //flush统计行为
        UserActionTracker.flushActions(getClass().getSimpleName());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mMapView != null && aMap != null) {
            mMapView.onResume();
        }
        if (svGoodsDetail != null) {
            svGoodsDetail.setScrollViewListener(scrollListener);
        }
        if (vpGoodsPicture != null) {
            vpGoodsPicture.setLifeCycle(0);
            Logger2.logError("开启广告轮播.................");
        }
    }

    @OnClick({R.id.goods_detail_cv_param, R.id.goods_detail_cv_srv_des, R.id.iv_more_dark, R.id.iv_title_more, R.id.layout_view_price, R.id.ll_goods_price,
            R.id.iv_share_dark, R.id.iv_title_share, R.id.iv_title_car, R.id.iv_car_dark,
            R.id.iv_title_back, R.id.iv_collect_dark, R.id.iv_title_collect, R.id.tv_menu_left,
            R.id.tv_menu_right, R.id.tv_to_buy, R.id.goods_detail_zb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_detail_cv_param://规格参数
                // Builds the parameter rows from the group's property list. Entries that are null
                // or have an empty name or value are skipped.
                if (goodsGroup == null) {
                    return;
                }
                //先重新组装规格参数
                List<GoodsParams> paramsList = new ArrayList<>();
                List<GoodsProEntity> mallPropertyEntities = goodsGroup.mallPropertyEntities;
                if (mallPropertyEntities != null && mallPropertyEntities.size() != 0) {
                    for (GoodsProEntity goodsProEntity : mallPropertyEntities) {
                        if (goodsProEntity != null) {
                            String title = goodsProEntity.getName();
                            String content = goodsProEntity.getValue();
                            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
                                paramsList.add(new GoodsParams(title, content));
                            }
                        }
                    }

                    // An extra row with the business cost as a percentage is added only for user
                    // type 11, and only when the property list is not empty.
                    if (UserDataHelper.getCurrentUser().getType() == 11) {
                        paramsList.add(new GoodsParams("销售收益", PriceFormat.formatMoney(goodsGroup.getBusinessCost()) + "%"));
                    }
                }
                // The popup opens even when paramsList is empty, for example when every property
                // was filtered out; it then shows no rows.
                GoodsParamPopupWindow popupWindow = new GoodsParamPopupWindow(context);
                popupWindow.setOutsideCancelable(false);
                popupWindow.showDialog();
                popupWindow.setParams(paramsList);

                break;
            case R.id.goods_detail_cv_srv_des://服务说明
                if (goodsGroup != null) {
                    // An empty explain string gives a toast instead of the popup. The text is
                    // reformatted through ListUtils.formatExplain before it is shown.
                    String explain = goodsGroup.explain;
                    if (TextUtils.isEmpty(explain)) {
                        UiHelper.showToast(context, "未能获取到服务参数");
                        return;
                    }
                    GoodsServiceExplainPopupWindow servicePopupWindow = new GoodsServiceExplainPopupWindow(context);
                    servicePopupWindow.setOutsideCancelable(false);
                    servicePopupWindow.showDialog();
                    servicePopupWindow.setExplainText(ListUtils.formatExplain(explain));
                }
                break;
            case R.id.iv_title_car://购物车
            case R.id.iv_car_dark:
                //启动购物车
                Bundle cartArgs = new Bundle();
                cartArgs.putInt("page_type", 1);
                start(ShoppingCarDaiTiFragment.newInstance(cartArgs));
                break;
            case R.id.iv_title_share://分享
            case R.id.iv_share_dark://分享
                // The share link adds userId, the goods_id argument, a fixed type of 1, the city
                // id and the invite code to AppConfig.goodsDetailUrl. The invite code stays an
                // empty string when there is no user or no code. The price line and the image come
                // from the first SKU and the first picture, so both lists must be non-empty.
                if (goodsGroup == null) {
                    return;
                }
                UserInfoEntity user_share = UserDataHelper.getCurrentUser();
                String code = "";
                if (user_share != null) {
                    if (user_share.getInviteCode() != null) {
                        code = user_share.getInviteCode();
                    }
                }
                GoodsShareDialog_copy shareDialog = new GoodsShareDialog_copy(context, goodsGroup.getName(), String.format(AppConfig.goodsDetailUrl + "userId=%1$s&id=%2$s&type=%3$s&cityId=%4$s&inviteCode=%5$s", UserDataHelper.currentUserId(), getArguments().getInt("goods_id"), 1, HMApplication.getInstance().getCityIdString(),
                        code), "¥" + goodsGroup.getPrice()
                        + "/" + goodsGroup.getSkuList().get(0).getGoods().getUnit(),
                        goodsGroup.getImageList().get(0));
                shareDialog.build();
                shareDialog.showDialog();
                break;
            case R.id.iv_title_back://返回页面
                pop();
                break;
            case R.id.iv_collect_dark://收藏
            case R.id.iv_title_collect: {
                // Selected means the item is already favourited, so the tap removes it with
                // updateCart; otherwise it adds it with addToCart. goodsType 1 sends kind 1 and
                // any other type sends 2, and goodsId is passed for both id parameters. The icon
                // is not flipped here; only the result callbacks change it.
                if (ivTitleCollect.isSelected()) {//取消收藏
                    activity.showLoading("取消中...");
                    ((GoodsPresenter) presenter).updateCart(UserDataHelper.currentUserId(),
                            goodsType == 1 ? 1 : 2, goodsId, goodsId, HMApplication.getInstance().getCityIdString());

                } else {
                    activity.showLoading("收藏中...");
                    ((GoodsPresenter) presenter).addToCart(UserDataHelper.currentUserId(),
                            goodsType == 1 ? 1 : 2, goodsId, goodsId, HMApplication.getInstance().getCityIdString());
                }
                break;
            }
            case R.id.tv_menu_left://加入购物车
                // Only buyMode differs between the two bottom menu buttons. showAddCarDialog uses
                // it to choose the dialog step and whether the address row shows.
                buyMode = 1;
                showAddCarDialog();
                break;
            case R.id.tv_menu_right://立刻购买
                buyMode = 2;
                showAddCarDialog();
                break;
            case R.id.tv_to_buy://立刻购买
                buyMode = 3;
                // Continues only when checkLogin passes. The tap is then recorded as action 2 for
                // goodsId.
                if (UserPrefs.getInstance().checkLogin(context)) {
                    showAddCarDialog();
                    UserActionTracker.recordAction(this.getClass().getSimpleName(), 2, goodsId);
                }

                break;
            case R.id.ll_goods_price: {//显示拼团价格
                view_price.setVisibility(View.VISIBLE);
                goods_price.setVisibility(View.GONE);
                break;
            }
            case R.id.layout_view_price: {//显示市场价
                goods_price.setVisibility(View.VISIBLE);
                view_price.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_more_dark:
            case R.id.iv_title_more://更多
                // The popup and its three entries are wired only once. Later taps just reshow it,
                // anchored to the more icon inside rootView.
                if (moreMenuPopup == null) {
                    View menuView = UiHelper.inflateView(context, R.layout.dialog_goods_detail_menu);
                    ScreenAdapter.adaptView(menuView);
                    ArrowPopup arrowPopup = new ArrowPopup(context);
                    arrowPopup.setContent(menuView);
                    arrowPopup.setArrowImage(R.drawable.triangle_pop_menu_arrow);
                    arrowPopup.setAnimationMode(2);
                    arrowPopup.setArrowMode(1);
                    arrowPopup.setWindowMargin(ScreenAdapter.scaleWidth(24));
                    arrowPopup.setYOffset(ScreenAdapter.scaleHeight(-24));
                    moreMenuPopup = arrowPopup;
                    menuView.findViewById(R.id.tv_customer_service).setOnClickListener(new GoodsFragmentClickListener(this, 0));
                    menuView.findViewById(R.id.tv_msg_center).setOnClickListener(new NavClickListener(this, 4));
                    menuView.findViewById(R.id.tv_user_feedback).setOnClickListener(new GoodsDetailClickListener(this, 0));
                }
                moreMenuPopup.show(rootView, ivTitleMore);
                break;
            case R.id.goods_detail_zb://查看地图门店
            {
                ((GoodsPresenter) presenter).openNearbyMap();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void moveCamera(CameraUpdate cameraUpdate) {
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    public void showAddress(String address) {
        android.support.v4.media.TextHelpers.log("获取商品信息失败>>>", address);
        activity.dismissLoading();
        UiHelper.showToast(context, address);
    }

    @Override
    public void clearMarkers() {
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationType(1);
        aMap.setMyLocationStyle(style);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void showMapFragment(NearbyMapFragment mapFragment) {
        start(mapFragment);
    }

    @Override
    public Marker addMarker(MarkerOptions options) {
        return aMap.addMarker(options);
    }

    @Override
    public void showClassify(List<ClassifyListEntity> result, boolean newPage, boolean cleanFilters) {
    }

    @Override
    public void showCity(String cityName) {
    }

    @Override
    public void showFreight(FreightEntity result) {
    }

    @Override
    public void showGroup(GoodsGroupEntity result) {
        currentGroup = result;
        activity.dismissLoading();
        ivTitleCollect.setSelected(result.getIsCollect() == 1);
        this.goodsGroup = result;
        List<String> imageList = result.getImageList();
        // If the image list is empty, the pager and dots are left as they were.
        if (ListUtils.isNotEmpty(imageList)) {
            if (picturePageAdapter == null) {
                // Replaces ViewPager's private mScroller with a FixedDurationScroller to control
                // how long a page change takes. If reflection fails, the error is printed and the
                // default scroller stays.
                try {
                    //优化切换动画
                    Field f = ViewPager.class.getDeclaredField("mScroller");
                    f.setAccessible(true);
                    FixedDurationScroller mScroller = new FixedDurationScroller(context);
                    f.set(vpGoodsPicture, mScroller);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                picturePageAdapter = new GoodsPicturePageAdapter(vpGoodsPicture, context);
                picturePageAdapter.setImageUrls(imageList);
                vpGoodsPicture.setAdapter(picturePageAdapter);
                vpGoodsPicture.addOnPageChangeListener(new GoodsDetailPageListener(this));
            } else {
                picturePageAdapter.setImageUrls(imageList);
                picturePageAdapter.notifyDataSetChanged();
            }
            // Sizes the dots from getRealCount and marks the first one as current.
            llDotGroup.updateDots(picturePageAdapter.getRealCount(), 0);
        }
        if (ListUtils.isNotEmpty(goodsGroup.getSkuList())) {
            Log.e("======22222", goodsGroup.getSkuList().get(0).getPrice() + "----" + goodsGroup.getSkuList().get(0).getOldPrice());
        }
        tvGroupName.setText(this.goodsGroup.getGroupName());

        List<GoodsProEntity> goodsProList = result.mallPropertyEntities;
        // 查找商品编码
        String code = "";
        // Takes the value of the first property whose name is exactly "商品编码". The code text stays
        // empty when no property has that name or the list is null.
        for (int i = 0; goodsProList != null && i < goodsProList.size(); i++) {
            GoodsProEntity goodsProEntity = goodsProList.get(i);
            if ("商品编码".equals(goodsProEntity.getName())) {
                code = goodsProEntity.getValue();
                break;
            }
        }
        tv_goods_code.setText(code);
        tvGoodsName.setText(this.goodsGroup.getName());
        tvGoodsStock.setText(String.format("(库存%1$s件  %2$s)",
                PriceFormat.formatPlain(goodsGroup.getStock()),
                goodsGroup.getCityName()));//库存显示

        List<GoodsGroupEntity.GoodsSkuBean> skuList = this.goodsGroup.getSkuList();
        // One SKU gives its own price and old price. Several SKUs are summed with
        // BigDecimal.valueOf, so values like 12.5 and 7.3 add to exactly 19.8 before formatting.
        // Every SKU's buyNum is reset to 1, so the later order total (buyNum × price) starts equal
        // to these sums. With an empty SKU list, the price texts keep their earlier values.
        if (ListUtils.isNotEmpty(skuList)) {
            if (skuList.size() == 1) {
                GoodsGroupEntity.GoodsSkuBean goodsSkuBean = skuList.get(0);
                double price = goodsSkuBean.getPrice();
                priceText = PriceFormat.formatMoney(goodsSkuBean.getPrice());
                oldPriceText = PriceFormat.formatMoney(goodsSkuBean.getOldPrice());
                goodsSkuBean.setBuyNum(1);
                double unitPrice = price;
                PriceFormat.formatPlain(unitPrice);
            } else {
                BigDecimal bigDecimalPrice = new BigDecimal("0");
                BigDecimal bigDecimalOldPrice = new BigDecimal("0");
                BigDecimal bigDecimalPoint = new BigDecimal("0");
                for (GoodsGroupEntity.GoodsSkuBean skuBean : skuList) {
                    double price = skuBean.getPrice();
                    double oldPrice = skuBean.getOldPrice();
                    double point = skuBean.getPoint();
                    BigDecimal skuPrice = BigDecimal.valueOf(price);
                    BigDecimal skuOldPrice = BigDecimal.valueOf(oldPrice);
                    BigDecimal skuPoint = BigDecimal.valueOf(point);
                    bigDecimalPrice = bigDecimalPrice.add(skuPrice);
                    bigDecimalOldPrice = bigDecimalOldPrice.add(skuOldPrice);
                    bigDecimalPoint = bigDecimalPoint.add(skuPoint);
                    skuBean.setBuyNum(1);
                }
                priceText = PriceFormat.formatMoney(bigDecimalPrice.doubleValue());//市场价
                oldPriceText = PriceFormat.formatMoney(bigDecimalOldPrice.doubleValue());
                double unitPrice = bigDecimalPrice.doubleValue();
                PriceFormat.formatPlain(unitPrice);
            }
            // Authenticated users see priceText and everyone else sees oldPriceText, each followed
            // by "/" and the group unit.
            if (UserDataHelper.getCurrentUser() != null
                    && UserDataHelper.getCurrentUser().getAuthentication() == 1) {//判断是否是认证用户 是的显示拼团价格，不是的显示会员价格
                tvGoodsPrice.setText(String.format("¥ %s", priceText) + "/" + goodsGroup.getUnit());
            } else {
                tvGoodsPrice.setText(String.format("¥ %s", oldPriceText) + "/" + goodsGroup.getUnit());
            }
        }
        UserInfoEntity user = UserDataHelper.getCurrentUser();
        // && binds tighter than ||, so the row shows when there is no user, or when the type is
        // not 1, 3 or 5 and authentication is 1. For example, type 2 with authentication 1 shows
        // it, while type 3 always hides it.
        if (user == null || user.getType() != 1 && user.getType() != 3
                && user.getType() != 5 && user.getAuthentication() == 1) {
            view_price.setVisibility(View.VISIBLE);//拼团价格
            // The commission is the point of the first attribute value whose SKU price exactly
            // equals the first SKU's price (double ==), or 0 if none matches. The shown price is
            // priceText minus that commission; for example, "19.80" with point 2 shows 17.80. Only
            // the first attribute key is read.
            List<AttrValueEntity> mallAttributeValueEntities = goodsGroup.getMallAttributeKeyEntities().get(0).getMallAttributeValueEntities();
            double commission = 0;
            for (int i = 0; i < mallAttributeValueEntities.size(); i++) {
                if (mallAttributeValueEntities.get(i).getMallGoodsSkuEntity().getPrice() == goodsGroup.getSkuList().get(0).getPrice()) {
                    commission = mallAttributeValueEntities.get(i).getMallGoodsSkuEntity().getPoint();
                    break;
                }
            }
            tv_price.setText(String.format("¥ %s", PriceFormat.formatMoney(Double.parseDouble(priceText) - commission)) + "/" + goodsGroup.getUnit());//拼团商品价格
        } else {
            view_price.setVisibility(View.GONE);//拼团价格
        }
        // Three fixed tags laid out in a three-column grid, so they fill one row.
        List<String> tags = new ArrayList<>();
        tags.add("正品保证");
        tags.add("品质保证");
        tags.add("上门服务");
        GoodsTagAdapter goodsTagAdapter = new GoodsTagAdapter(context, tags,
                R.layout.recycler_item_goods_tag);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvGoodsTag.setLayoutManager(gridLayoutManager);
        rvGoodsTag.setAdapter(goodsTagAdapter);

        //加载推荐商品
        ((GoodsPresenter) presenter).loadRecommendList(HMApplication
                .getInstance().getCityIdString(), "" + result.getpCategoryId());

        //显示详情
        String details = goodsGroup.getDetails();
        // The details HTML travels in the bundle under "load_local_html". Using replace means a
        // repeated showGroup swaps in a new profile fragment rather than stacking another one.
        Bundle bundle = new Bundle();
        bundle.putString("load_local_html", details);
        GoodsProfileFragment profileFragment = GoodsProfileFragment.newInstance(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_goods_detail, profileFragment)
                .commit();
        profileFragment.setWebPageLoadListener(new GoodsListener(this, 2));
        //传递商品参数给规格参数Fragment
        GoodsSpecFragment specFragment = findChildFragment(GoodsSpecFragment.class);
        if (specFragment != null) {
            specFragment.setSpecs(goodsGroup.getProList());
        }
    }

    @Override
    public void showGoodsList(List<GoodsListEntity> result) {
        this.recommendList.clear();
        if (ListUtils.isNotEmpty(result)) {
            this.recommendList.addAll(result);
        }
        if (recommendAdapter == null) {
            recommendAdapter = new GoodsRecommendAdapter(context, this.recommendList,
                    R.layout.recycler_item_goods_recommend);
            rvGoodsRecommend.setLayoutManager(createLinearLayoutManager(false));
            rvGoodsRecommend.setAdapter(recommendAdapter);
            recommendAdapter.setOnItemClickListener(new GoodsListener(this, 0));
        } else {
            recommendAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            UserDataHelper.hookClickListener(context, ivTitleCollect);
            UserDataHelper.hookClickListener(context, ivTitleCar);
            UserDataHelper.hookClickListener(context, ivTitleMore);
            UserDataHelper.hookClickListener(context, tvMenuLeft);
            UserDataHelper.hookClickListener(context, tvMenuRight);
            activity.showLoading("加载中...");
            if (1 == goodsType) {
                ((GoodsPresenter) presenter).loadGoodsGroup(UserDataHelper.currentUserId(), goodsId);
            } else {
                ((GoodsPresenter) presenter).loadGoodsDetail(UserDataHelper.currentUserId(), goodsId);
            }

            // Type 3 hides the two-button bottom menu and shows the single buy button, made
            // clickable, along with hiding the progress bar.
            if (3 == goodsType) {
                mLlBotMenu.setVisibility(View.GONE);
                tvToBuy.setVisibility(View.VISIBLE);
                tvToBuy.setClickable(true);
                tvToBuy.setFocusable(true);
                tvToBuy.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            } else {
                mLlBotMenu.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showRefreshComplete() {
        activity.dismissLoading();
        UiHelper.showToast(context, "已取消收藏");
        ivTitleCollect.setSelected(false);
    }

    @Override
    public void showNoMore() {
        activity.dismissLoading();
        UiHelper.showToast(context, "添加到购物车成功");
    }

    @Override
    public void onRequestError() {
        activity.dismissLoading();
    }

    @Override
    public void showStoreName(String errorMessage) {
        activity.dismissLoading();
        UiHelper.showToast(context, errorMessage == null ? "添加失败，请重试!" : errorMessage);
    }

    @Override
    public void showPrice(String message) {
        android.support.v4.media.TextHelpers.log("获取推荐商品失败>>>", message);
    }

    @Override
    public void showCoupon(String errorMessage) {
        activity.dismissLoading();
        UiHelper.showToast(context, errorMessage == null ? "取消收藏失败，请重试!" : errorMessage);
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == 1 && data != null) {
            selectedAddress = data.getParcelable("address");
            if (addCarDialog != null && selectedAddress != null) {
                //获取地址
                String address = String.format("%1$s%2$s%3$s%4$s",
                        selectedAddress.getProvinceName(),
                        selectedAddress.getCityName(),
                        selectedAddress.getAreaName(),
                        selectedAddress.getAddress());
                addCarDialog.setSelectedAddress(address);
                addCarDialog.showDialog();
            }
        }
    }

    @Override
    public void onNoNetwork() {
        activity.dismissLoading();
        UiHelper.showNetworkError(activity);
    }

    @Override
    public void showStock(String errorMessage) {
        activity.dismissLoading();
        UiHelper.showToast(context, errorMessage == null ? "收藏失败，请重试!" : errorMessage);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        //取状态欄高度
        int statusHeight = StatusBarHelper.getStatusBarHeight(context);
        LinearLayout.LayoutParams dlParams = (LinearLayout.LayoutParams) dlHeader.getLayoutParams();
        dlParams.height = statusHeight;

        //调整上面的图标
        LinearLayout.LayoutParams ivMoreParam = (LinearLayout.LayoutParams) ivTitleMore.getLayoutParams();
        ivMoreParam.topMargin = statusHeight + ivMoreParam.topMargin;

        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        //清除比例尺
        aMap.getUiSettings().setScaleControlsEnabled(false);
        // Tapping anywhere on the embedded map opens the nearby-store map, the same action as the
        // goods_detail_zb button.
        aMap.setOnMapClickListener(latLng -> ((GoodsPresenter) presenter).openNearbyMap());
        goodsType = getArguments().getInt("type");
        goodsId = getArguments().getInt("goods_id");
        //根据用户类型隐藏供货价
        UserInfoEntity currentUser = UserDataHelper.getCurrentUser();
        // The supply price shows only for user types 12, 13, 9 and 14, and only when the user is
        // authenticated.
        if (currentUser != null &&
                (currentUser.getType() == 12
                        || currentUser.getType() == 13
                        || currentUser.getType() == 9
                        || currentUser.getType() == 14)
                && currentUser.getAuthentication() == 1) {
            tv_goods_supplyPrice.setVisibility(View.VISIBLE);
        } else {
            tv_goods_supplyPrice.setVisibility(View.GONE);
        }

        // The presenter gets the arguments for its own state, then asks for a location. The map
        // callbacks above depend on aMap already being set at this point.
        svGoodsDetail.setScrollViewListener(scrollListener);
        ((GoodsPresenter) presenter).restoreState(getArguments());
        ((GoodsPresenter) presenter).requestLocation();
    }

    @Override
    public void showLoadingState() {
        activity.dismissLoading();
        UiHelper.showToast(context, "收藏成功");
        ivTitleCollect.setSelected(true);


    }

    @Override
    public void showStores(List<StoreListEntity> nearbyStores) {
        // Logs the nearby stores as JSON and maps each one's latitude and longitude to a LatLng.
        // The list stays local to this method.
        Logger2.logError("附近店铺列表>>>" + GsonHolder.getGson().toJson(nearbyStores));
        if (ListUtils.isNotEmpty(nearbyStores)) {
            final List<LatLng> storeLatLngs = new ArrayList<>();
            for (StoreListEntity store : nearbyStores) {
                LatLng latLng = new LatLng(store.getLatitude(), store.getLongitude());
                storeLatLngs.add(latLng);
            }
        }
    }

    @Override
    public void showPagedGoods(MultiPageEntity<GoodsListEntity> result) {

    }

    /**
     * Shows the cart/buy dialog for the current group. Without a loaded group the tap does
     * nothing.
     */
    private void showAddCarDialog() {
        if (goodsGroup == null) {
            return;
        }
        UserDataHelper.getCurrentUser().getType();
        // The dialog is built once and reused, so goodsGroup and currentGroup are those from the
        // first build. Only the step and the address row below change per tap.
        if (addCarDialog == null) {
            // The first build hides the address row, the money display and selection, then binds
            // the specs and the confirm listener. The step and the address row are set again on
            // every call at the end of this method.
            addCarDialog = new ShoppingCarAddDialog(context, goodsGroup, goodsType, currentGroup);
            addCarDialog.createDialog();

            addCarDialog.setSelectAddressVisible(false);
            addCarDialog.setSelectable(false);
            addCarDialog.setMoneyVisible(false);
            addCarDialog.bindSpecs();
            addCarDialog.setConfirmListener(new ShoppingCarAddDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String skuIds, String place, String spec, String extra) {
                    skuIdList.clear();
                    if (buyMode == 1) {
                        activity.showLoading("添加中...");
                        ((GoodsPresenter) presenter).addCartWithSpec(UserDataHelper.currentUserId(),
                                selectedAddress.getId(), goodsId, selectedAddress.getCityId(),
                                skuIds, place, spec, goodsType == 1 ? 2 : 1);
                    } else {
                        activity.showLoading("加载中...");
                        String skuAllIds = null;
                        List<ShoppingCarEntity> shoppingCarList = new ArrayList<>();
                        ShoppingCarEntity shoppingCarEntity = new ShoppingCarEntity();
                        ArrayList<MallCarBean> mallCarList = new ArrayList<>();
                        MallCarBean mallCarBean = new MallCarBean();
                        // Group id and name are filled only for group goods (goodsType 1);
                        // otherwise they are 0 and an empty string.
                        mallCarBean.setGroupId(goodsType == 1 ? goodsGroup.getId() : 0);
                        mallCarBean.setGroupName(goodsType == 1 ? goodsGroup.getGroupName() : "");
                        mallCarBean.setPlace(place);
                        mallCarBean.setType(goodsType == 1 ? 2 : 1);//商品类型
                        mallCarBean.setAgencyId(goodsGroup.getAgencyId());//商品所属商家
                        mallCarBean.setpCategoryId(goodsGroup.getpCategoryId());//父类Id
                        mallCarBean.setProcess(5);
                        //设置从表信息
                        List<GoodsGroupEntity.GoodsSkuBean> skuList = goodsGroup.getSkuList();
                        if (ListUtils.isNotEmpty(skuList)) {
                            //计算从表金额
                            ArrayList<MallCarBean.CarGoodsBean> carGoodsList = new ArrayList<>();
                            MallCarBean.CarGoodsBean carGoodsBean;
                            for (GoodsGroupEntity.GoodsSkuBean skuBean : skuList) {
                                carGoodsBean = new MallCarBean.CarGoodsBean();
                                carGoodsBean.setBuyNum(skuBean.getBuyNum());
                                carGoodsBean.setGoodsId(skuBean.getGoodsId());
                                GoodsInfoEntity good = skuBean.getGoods();
                                carGoodsBean.setGoodsImage(good.getThumbnail());
                                carGoodsBean.setGoodsName(good.getName());
                                carGoodsBean.setOldPrice(skuBean.getOldPrice());
                                carGoodsBean.setPrice(skuBean.getPrice());
                                carGoodsBean.setInternalPrice(skuBean.getInternalPrice());
                                carGoodsBean.setInternalPoint(skuBean.getInternalPoint());
                                carGoodsBean.setSkuId(skuBean.getSkuId());
                                carGoodsBean.setSkuName(skuBean.getSkuName());
                                carGoodsBean.setPoint(skuBean.getPoint());
                                carGoodsBean.setUnit(good.getUnit());
                                carGoodsBean.setStock(good.getStock());
                                carGoodsList.add(carGoodsBean);
                                // Adds buyNum × price for each SKU to the bean's price. For
                                // example, SKUs at 12.5 and 7.3 with buyNum 1 each add 19.8.
                                double newTotal = mallCarBean.getPrice() + skuBean.getBuyNum() * skuBean.getPrice();
                                mallCarBean.setPrice(newTotal);
                            }
                            mallCarBean.setGoodsList(carGoodsList);
                            // 类型3时收集规格的skuId并查找包含所选sku的组合
                            if (goodsType == 3) {
                                GoodsInfoEntity good = skuList.get(0).getGoods();
                                if (good != null) {
                                    GoodsSpecEntity goodsSpecEntity = good.getGoodsSpec();
                                    if (goodsSpecEntity != null) {
                                        List<GoodsSpecEntity.SpecInfoBean> corpList = goodsSpecEntity.getSpecList();
                                        if (ListUtils.isNotEmpty(corpList)) {
                                            for (GoodsSpecEntity.SpecInfoBean cropEntity : corpList) {
                                                skuIdList.add(cropEntity.getSkuInfo().getSkuId());
                                                if (cropEntity.getSkuAllIds()!=null) {
                                                    if(cropEntity.getSkuAllIds().contains(skuIds)) {
                                                        skuAllIds = cropEntity.getSkuAllIds();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        mallCarList.add(mallCarBean);
                        shoppingCarEntity.setMallCarList(mallCarList);
                        shoppingCarList.add(shoppingCarEntity);
                        // Dismissed right away because this branch makes no request.
                        activity.dismissLoading();
                        Bundle submitArgs = new Bundle();
                        // The order screen receives buyMode (2 or 3 here) as its "type".
                        submitArgs.putInt("type", buyMode);
                        // A Bundle cannot hold a List of Integer, so the ids are copied into an
                        // int array. It is empty unless goodsType is 3.
                        int[] ints = new int[skuIdList.size()];
                        for (int i = 0; i < skuIdList.size(); i++) {
                            ints[i] = skuIdList.get(i);
                        }
                        //加入要货信息
                        LocalGoodsInfo localGoods = new LocalGoodsInfo();
                        localGoods.goodsImage = goodsGroup.getImage();
                        localGoods.groupName = goodsGroup.getGroupName();
                        localGoods.goodsName = goodsGroup.getName();
                        // The order screen gets this summary through the static
                        // AppConfig.localGoods, and any earlier default address is cleared.
                        AppConfig.localGoods = localGoods;
                        AppConfig.defaultAddress = null;

                        submitArgs.putIntArray("skuid", ints);
                        submitArgs.putString("sku_all_ids", skuAllIds);
                        // shoppingCarList is created as an ArrayList, so this cast holds; its
                        // elements must be Parcelable to go into the Bundle.
                        submitArgs.putParcelableArrayList("pay_car_list", (ArrayList<? extends Parcelable>) shoppingCarList);
                        OrderSubmitFragment2 submitFragment = new OrderSubmitFragment2();
                        submitFragment.setArguments(submitArgs);
                        start(submitFragment);
                    }
                }

                @Override
                public void onAddressClick() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putInt("address_type", 1);
                    //城市
                    bundle.putInt("city_id", goodsGroup.getCityId());

                    startForResult(MyAddressFragment.newInstance(bundle), 1);
                }
            });

            // Taps outside do not close the dialog, so it closes only through its own controls.
            addCarDialog.setOutsideCancelable(false);
        }
        // buyMode (1 add to cart, 2 buy now, 3 bottom buy button) drives both the dialog step and
        // the "type" passed to order submission. Adding to the cart needs an address, so only then
        // the address row shows and the dialog asks for one.
        addCarDialog.setStep(buyMode);
        addCarDialog.setSelectAddressVisible(buyMode == 1);
        addCarDialog.showDialog();
    }
}
