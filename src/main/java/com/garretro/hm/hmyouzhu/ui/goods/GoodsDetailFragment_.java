/*
 * Runs the goods detail screen: ButterKnife binds the views, a GoodsDetailPresenter loads data and
 * handles actions, and the presenter calls back through the GoodsDetailView methods here to fill
 * the screen. initViews registers with EventBus and shows the activity loading dialog. initData
 * sets up the map, tag grid, recommendation list and overflow menu, hands the arguments to the
 * presenter and asks it to refresh. The presenter's callbacks fill in price, stock, banner and an
 * HTML profile child fragment, and open one of two cart popups: ShoppingCarPopupWindow_copy when
 * goodsStatus is 4, otherwise ShoppingCarPopupWindow. Lifecycle callbacks forward pause, resume
 * and destroy to the map view and the carousel.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import util.ListUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.TextureMapView;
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
import com.garretro.hm.hmyouzhu.event.BooleanEvent;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.goods.AttrValueSkuEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsDetailInfoEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsSkuEntity;
import com.garretro.hm.hmyouzhu.model.local.GoodsParams;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;
import com.garretro.hm.hmyouzhu.ui.kf.KeFuFragment;
import com.garretro.hm.hmyouzhu.ui.map.NearbyMapFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.ShoppingCarDaiTiFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment;
import com.garretro.hm.hmyouzhu.ui.person.FeedbackFragment;
import com.garretro.hm.hmyouzhu.ui.person.MsgCenterFragment;
import com.garretro.hm.hmyouzhu.widget.CarouselViewPager;
import com.garretro.hm.hmyouzhu.widget.FixedDurationScroller;
import com.garretro.hm.hmyouzhu.widget.GoodsParamPopupWindow;
import com.garretro.hm.hmyouzhu.widget.GoodsServiceExplainPopupWindow;
import com.garretro.hm.hmyouzhu.widget.GoodsShareDialog_copy;
import com.garretro.hm.hmyouzhu.widget.IndicatorDotView;
import com.garretro.hm.hmyouzhu.widget.RecyclerScrollview;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow_copy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;


import app.brand.ui.ViewEventDispatcher;

import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;
import app.toast.UiHelper;

import app.dialog.ArrowPopup;

import app.net.ApiSubscriber;

import app.util3.AppConfig;
import app.util3.PriceFormat;
import app.util3.UserActionTracker;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;
import app.util3.ViewUtil;

import util.throttle.ClickThrottle;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsDetailFragment_ extends MVPBaseFragment implements GoodsDetailView {

    @BindView(R.id.tv_menu_left)
    TextView mTvMenuLeft;
    @BindView(R.id.tv_menu_right)
    TextView mTvMenuRight;
    @BindView(R.id.rv_goods_recommend)
    RecyclerView mRvRecommendList;
    @BindView(R.id.rv_goods_tag)
    RecyclerView mRvTags;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout mLlBottomMenu;
    @BindView(R.id.tv_goods_stock)
    TextView mTvGoodsStock;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.dl_header)
    DividerLine mDl;
    @BindView(R.id.iv_title_back)
    ImageView mIvBack;
    @BindView(R.id.mapView)
    TextureMapView mMapView;
    @BindView(R.id.iv_title_share)
    ImageView mIvTitleShare;
    @BindView(R.id.iv_title_collect)
    ImageView mIvTitleCollect;
    @BindView(R.id.iv_title_car)
    ImageView mIvTitleCar;
    @BindView(R.id.iv_title_more)
    ImageView mIvTitleMore;
    @BindView(R.id.ll_menu_light)
    LinearLayout mLlMenuLight;
    @BindView(R.id.iv_share_dark)
    ImageView mIvShareDark;
    @BindView(R.id.iv_collect_dark)
    ImageView mIvFavoriteDark;
    @BindView(R.id.iv_car_dark)
    ImageView mIvCarDark;
    @BindView(R.id.iv_more_dark)
    ImageView mIvMoreDark;
    @BindView(R.id.sv_goods_detail)
    RecyclerScrollview mSvRootView;
    @BindView(R.id.goods_detail_cv_srv_des)
    RelativeLayout mCvSrvDes;
    @BindView(R.id.goods_detail_cv_param)
    RelativeLayout mCvParam;
    @BindView(R.id.fl_goods_detail)
    FrameLayout mFlDetail;

    @BindView(R.id.tv_goods_code)
    TextView tv_goods_code;
    @BindView(R.id.ll_goods_code)
    LinearLayout ll_goods_code;
    @BindView(R.id.tv_to_buy)
    TextView mTvToBuy;
    @BindView(R.id.vp_goods_picture)
    CarouselViewPager mSliderPicture;
    @BindView(R.id.ll_dot_group)
    IndicatorDotView mSliderIndicator;
    @BindView(R.id.ll_menu_dark)
    LinearLayout llMenuDark;
    @BindView(R.id.tv_goods_supplyPrice)
    TextView tv_goods_supplyPrice;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.ll_goods_price)
    LinearLayout goods_price;


    @BindView(R.id.layout_view_price)
    LinearLayout view_price;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    /**
     * Static, so shared by every instance. In this class it is only read and cleared:
     * onSupportVisible reopens the copy popup once when this is true, then sets it back to false.
     */
    public static boolean needRefreshCart;
    /**
     * Static and shared across instances; onDestroy resets it to "".
     */
    public static String lastGoodsId;
    public static String offlineMerchants;

    /**
     * Created lazily by showCartPopup on the first non-status-4 purchase and reused afterwards.
     * onFragmentResult pushes the chosen address into it.
     */
    private ShoppingCarPopupWindow shoppingCarPopup;
    /**
     * Rebuilt on every status-4 call of showGoodsDetail. The buy button and onSupportVisible
     * reopen it without refreshing.
     */
    ShoppingCarPopupWindow_copy shoppingCarPopupCopy;

    private GoodsRecommendAdapter recommendAdapter;
    private GoodsPicturePageAdapter pictureAdapter;
    private ArrowPopup menuPopup;
    private AMap aMap;

    /**
     * Deep copy of the entity, made on an io thread in showGoodsDetail and read back on the main
     * thread.
     */
    private GoodsDetailInfoEntity goodsDetail;
    /**
     * Stored by showGoodsDetail. In onConfirm, 1 means add to cart through the presenter; any
     * other value builds an order list locally.
     */
    private int purchaseType;
    private AddressListEntity address;      // 选中的地址
    /**
     * Set by setCurrentPage; the value 4 routes showGoodsDetail to the copy popup.
     */
    private int goodsStatus;
    /**
     * goodsPrice, goodsName and goodsSubtitle are cached by showStoreInfo so the share dialog can
     * use them later.
     */
    private String goodsPrice;
    private String goodsName;
    private String goodsSubtitle;
    /**
     * Read once in initData; the supply-price and price-row visibility rules use this snapshot.
     */
    private UserInfoEntity userInfo;

    /**
     * Keeps the dot indicator in step with the carousel. Adapter positions run past the real image
     * count, so with 3 images page 7 maps to dot 7 % 3 = 1.
     */
    private final ViewPager.SimpleOnPageChangeListener pageChangeListener
            = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // 取模得到实际图片的位置
            int realPosition = position % pictureAdapter.getRealCount();
            mSliderIndicator.setSelectPosition(realPosition);
        }
    };

    /**
     * Fades the title bar while the picture slider scrolls out of view. The threshold is the
     * slider height minus the title bar and divider heights; for example 600 - (120 + 60) = 420
     * pixels.
     */
    private final RecyclerScrollview.ScrollListener scrollListener = new RecyclerScrollview.ScrollListener() {

        @Override
        public void onScrolled(ScrollView scrollView, int x, int y, int oldx, int oldy) {

            int panoramaHeight = mSliderPicture.getHeight();
            int dividerHeight = mDl.getHeight();

            float totalHeight = panoramaHeight - (mLlTitleBar.getHeight() + dividerHeight);

            // Past the threshold the final colours apply. The GONE check makes the icon and menu
            // swap happen once per crossing, not on every scroll event.
            if (y > totalHeight) {
                if (llMenuDark.getVisibility() == View.GONE) {
                    // activity.statusBarEnabled chooses the divider's final color, both here and in the
                    // blend below.
                    mDl.setBackgroundColor(activity.statusBarEnabled ? -197380 : 574632461);
                    mLlTitleBar.setBackgroundColor(-197380);
                    mIvBack.setImageResource(R.drawable.ic_title_bar_back_dark);
                    llMenuDark.setVisibility(View.VISIBLE);
                    mLlMenuLight.setVisibility(View.GONE);
                }
            } else {
                // Below the threshold, colours blend by scroll fraction: with a threshold of 420,
                // y = 210 gives progress 0.5, halfway from 16777215 toward the end colour.
                float progress = y / totalHeight;
                if (activity.statusBarEnabled) {
                    //noinspection SuspiciousNameCombination
                    mDl.setBackgroundColor((Integer) ViewUtil.interpolateColor(progress, 16777215, -197380));
                } else {
                    //noinspection SuspiciousNameCombination
                    mDl.setBackgroundColor((Integer) ViewUtil.interpolateColor(progress, 16777215, 574632461));
                }
                mLlTitleBar.setBackgroundColor((Integer) ViewUtil.interpolateColor(progress, 16777215, -197380));
                // Scrolling back above the threshold restores the light back icon and menu, again
                // only once per crossing.
                if (llMenuDark.getVisibility() == View.VISIBLE) {
                    mIvBack.setImageResource(R.drawable.ic_title_bar_back_circle);
                    llMenuDark.setVisibility(View.GONE);
                    mLlMenuLight.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Handles every bound click. ClickThrottle drops repeated taps on the same view id. The two
     * bottom-menu buttons ask the presenter for the sku dialog with codes 1 and 2.
     */
    @SuppressWarnings("unused")
    @OnClick({
            R.id.tv_menu_left,
            R.id.tv_menu_right,
            R.id.iv_title_back,

            R.id.iv_title_share,
            R.id.iv_share_dark,

            R.id.iv_title_collect,
            R.id.iv_collect_dark,
            R.id.iv_title_more,
            R.id.iv_more_dark,
            R.id.iv_car_dark,
            R.id.iv_title_car,
            R.id.goods_detail_cv_srv_des,

            R.id.goods_detail_cv_param,
            R.id.goods_detail_zb, R.id.layout_view_price, R.id.ll_goods_price,})
    public void onViewClicked(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_menu_left:
                ((GoodsDetailPresenter) presenter).openSkuDialog(1);
                break;
            case R.id.tv_menu_right:
                ((GoodsDetailPresenter) presenter).openSkuDialog(2);
                break;
            case R.id.iv_title_back:
                pop();
                break;

            case R.id.iv_title_share:
            case R.id.iv_share_dark:
                UserInfoEntity userInfoEntity = UserDataHelper.getCurrentUser();
                String inviteCode = "";
                if (userInfoEntity != null && userInfoEntity.getInviteCode() != null) {
                    inviteCode = userInfoEntity.getInviteCode();
                }
                // Five positional placeholders are appended to AppConfig.goodsDetailUrl: user id,
                // goods_id from the arguments, a fixed type of 1, city id, and the invite code.
                // The invite code stays blank when there is no user or no code.
                GoodsShareDialog_copy shareDialog = new GoodsShareDialog_copy(context, goodsName, String.format(
                        AppConfig.goodsDetailUrl + "userId=%1$s&id=%2$s&type=%3$s&cityId=%4$s&inviteCode=%5$s",
                        UserDataHelper.currentUserId(),
                        getArguments().getInt("goods_id"),
                        1,
                        HMApplication.getInstance().getCityIdString(),
                        inviteCode
                ), goodsPrice,goodsSubtitle);
                shareDialog.build();
                shareDialog.show();
                break;

            // The light collect icon falls through to the dark one. Both toggle the favourite only
            // after checkLogin passes.
            case R.id.iv_title_collect:
                // 收藏商品
            case R.id.iv_collect_dark:
                if (UserPrefs.getInstance().checkLogin(context)) {
                    ((GoodsDetailPresenter) presenter).toggleCollect();
                }
                break;
            case R.id.iv_title_car:
            case R.id.iv_car_dark: {
                // Both cart icons open the cart page with page_type 1.
                Bundle bundle = new Bundle();
                bundle.putInt("page_type", 1);
                start(ShoppingCarDaiTiFragment.newInstance(bundle));
                break;
            }

            case R.id.iv_title_more:
            case R.id.iv_more_dark:
                // menuPopup is built in initData. The light and dark "more" buttons both anchor it
                // at mIvTitleMore.
                menuPopup.show(rootView, mIvTitleMore);
                break;
            case R.id.goods_detail_cv_srv_des:
                // 显示扩展服务说明
                ((GoodsDetailPresenter) presenter).showServiceExplain();
                break;
            case R.id.goods_detail_cv_param:
                // 显示商品参数页面
                ((GoodsDetailPresenter) presenter).buildGoodsParams();
                break;
            case R.id.goods_detail_zb:
                // 周边地图
                ((GoodsDetailPresenter) presenter).showNearbyMap();
                break;
            // The two price layouts swap: tapping one hides it and shows the other.
            case R.id.layout_view_price:
                goods_price.setVisibility(View.VISIBLE);
                view_price.setVisibility(View.GONE);
                break;
            case R.id.ll_goods_price:
                view_price.setVisibility(View.VISIBLE);
                goods_price.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the standard cart popup and its listener. showGoodsDetail calls this only while
     * shoppingCarPopup is null, so the listener keeps the entity and pageType of that first call.
     * Later calls change the popup only through setPageType and setButtonTextByStep.
     */
    private void showCartPopup(GoodsDetailInfoEntity entity, int pageType) {
        shoppingCarPopup = new ShoppingCarPopupWindow(context, entity, pageType);
        shoppingCarPopup.show3();
        shoppingCarPopup.updateVisibility();
        shoppingCarPopup.setListener(new ShoppingCarPopupWindow.ActionListener() {
            @Override
            public void onAddressClick() {
                // Opens the address picker with request code 1, which onFragmentResult matches to
                // read the chosen address back.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("address_type", 1);
                bundle.putInt("city_id", entity.getCityId());
                startForResult(MyAddressFragment.newInstance(bundle), 1);
            }

            @Override
            public void onConfirm(String color, String size, String sizeUnit, int number, String title) {
                // For purchaseType 1 the presenter adds the item to the cart using the selected
                // address. Any other type builds a one-shop order here and goes straight to
                // OrderSubmitFragment.
                if (purchaseType == 1) {
                    activity.showLoading("添加中...");
                    ((GoodsDetailPresenter) presenter).addToCart(address.getId(), address.getCityId(), color, number, size, sizeUnit);
                } else {
                    activity.showLoading("加载中...");
                    // 保存商品信息
                    List<String> imageList = entity.getImageList();
                    // The first image is stored in AppConfig.localGoods only when the list is
                    // non-empty; otherwise the previous value stays.
                    if (ListUtils.isNotEmpty(imageList)) {
                        LocalGoodsInfo goodsInfo = new LocalGoodsInfo();
                        goodsInfo.goodsImage = imageList.get(0);
                        goodsInfo.groupName = entity.getName();
                        goodsInfo.goodsName = entity.getSkuName();
                        AppConfig.localGoods = goodsInfo;
                    }
                    // The order list holds one ShoppingCarEntity, filled from the selected
                    // address, and that entity holds one MallCarBean.
                    ArrayList<ShoppingCarEntity> list = new ArrayList<>();
                    ShoppingCarEntity shoppingCarEntity = new ShoppingCarEntity();
                    shoppingCarEntity.setAddress(address.getAddress());
                    shoppingCarEntity.setAreaName(address.getAreaName());
                    shoppingCarEntity.setCity(address.getCityName());
                    shoppingCarEntity.setId(address.getId());
                    shoppingCarEntity.setPhone(address.getPhone());
                    shoppingCarEntity.setAreaId(address.getAreaId());
                    shoppingCarEntity.setProvinceName(address.getProvinceName());
                    shoppingCarEntity.setUserName(address.getAddresses());
                    ArrayList<MallCarBean> mallCarBeans = new ArrayList<>();
                    // 生成列表
                    MallCarBean carBean = new MallCarBean();
                    carBean.setAddressId(address.getId());
                    carBean.setCityId(address.getCityId());

                    // pageType 1 takes the group id and name from the entity and sets type 2. Any
                    // other pageType uses 0, "" and type 1.
                    carBean.setGroupId(pageType==1?entity.getGoodsId(): 0);
                    carBean.setGroupName(pageType==1?entity.getName(): "");

                    carBean.setPlace(size);
                    carBean.setType(pageType==1? 2: 1);
                    carBean.setAgencyId(entity.getAgencyId());

                    AppConfig.defaultAddress = address;
                    // If the popup returns no selected skus, the bean gets no goods list and its
                    // price is never added to.
                    List<GoodsSkuEntity> mallCarSkuBeans = shoppingCarPopup.getSelectedSkus();
                    if (ListUtils.isNotEmpty(mallCarSkuBeans)) {
                        ArrayList<MallCarBean.CarGoodsBean> goodsBeans = new ArrayList<>();
                        for (int i = 0; i < mallCarSkuBeans.size(); i++) {
                            // 商品信息
                            MallCarBean.CarGoodsBean goodsBean = new MallCarBean.CarGoodsBean();
                            goodsBean.setBuyNum(mallCarSkuBeans.get(i).getBuyNum());
                            goodsBean.setGoodsId(mallCarSkuBeans.get(i).getGoodsId());
                            // 设置商品详情第一张图片
                            String skuImg = mallCarSkuBeans.get(i).getImageUrl();
                            goodsBean.setGoodsImage(skuImg);
                            if (skuImg != null) {
                                String[] s = skuImg.split(",");
                                if (s.length != 0) {
                                    goodsBean.setGoodsImage(s[0]);
                                }
                            }
                            goodsBean.setOldPrice(mallCarSkuBeans.get(i).getOldPrice());
                            // Falls back to the sku name when the goods name is empty.
                            if (TextUtils.isEmpty(mallCarSkuBeans.get(i).getGoodsName())) {
                                goodsBean.setGoodsName(mallCarSkuBeans.get(i).getSkuName());
                            } else {
                                goodsBean.setGoodsName(mallCarSkuBeans.get(i).getGoodsName());
                            }

                            goodsBean.setPrice(mallCarSkuBeans.get(i).getPrice());
                            goodsBean.setPoint(mallCarSkuBeans.get(i).getPoint());
                            goodsBean.setSkuId(mallCarSkuBeans.get(i).getSkuId());
                            //如果sku的名字为空 那么设置为套餐属性
                            if (TextUtils.isEmpty(title) && entity.getMallGoodsSetMealVOS().get(0).getMallGoodsNewEntityList().size() > i) {
                                try {
                                    goodsBean.setSkuName(entity.getMallGoodsSetMealVOS().get(0).getMallGoodsNewEntityList().get(i).getMallGoodsSkuEntities().get(0).getSkuPropertyName());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                goodsBean.setSkuName(title);
                            }

                            goodsBeans.add(goodsBean);
                            //计算总金额
                            double tempPrice = carBean.getPrice();
                            int tempNum = mallCarSkuBeans.get(i).getBuyNum();
                            carBean.setPrice(tempNum * mallCarSkuBeans.get(i).getPrice() + tempPrice);
                        }
                        carBean.setGoodsList(goodsBeans);
                    }
                    mallCarBeans.add(carBean);
                    shoppingCarEntity.setMallCarList(mallCarBeans);
                    list.add(shoppingCarEntity);
                    // The activity dialog is dismissed before OrderSubmitFragment starts. "type"
                    // passes the purchaseType through.
                    activity.dismissLoading();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", purchaseType);
                    bundle.putString("sku_all_ids", null);
                    bundle.putParcelableArrayList("pay_car_list", list);
                    start(OrderSubmitFragment.newInstance(bundle));
                }
            }
        });
        // Runs after the listener is attached. The popup is shown by the caller, not here.
        shoppingCarPopup.setFocusable(false);
    }

    /**
     * Rebuilds the copy popup for the given entity with a GoodsBuyCallback bound to this fragment.
     * It does not show the popup; showGoodsDetail does that after building it.
     */
    private void showCartPopupCopy(GoodsDetailInfoEntity entity) {
        shoppingCarPopupCopy = new ShoppingCarPopupWindow_copy(context, entity);
        shoppingCarPopupCopy.setupDialog();
        shoppingCarPopupCopy.setOnSubmitListener(new GoodsBuyCallback(this, entity));
        shoppingCarPopupCopy.setFocusable(false);
    }

    /**
     * The arguments carry an int goods_id, read for sharing and tracking, and optionally a boolean
     * isKaiGuan that initData reads.
     */
    public static GoodsDetailFragment_ newInstance(Bundle bundle) {
        GoodsDetailFragment_ fragment = new GoodsDetailFragment_();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static helper that takes the fragment explicitly. It opens a new detail page for the
     * recommended item at position, passing only its goods_id.
     */
    public static void openGoodsDetail(GoodsDetailFragment_ fragment, View view, int position) {
        GoodsListEntity item = (GoodsListEntity) fragment.recommendAdapter.getItem(position);
        Bundle args = new Bundle();
        args.putInt("goods_id", item.getGoodsId());
        fragment.start(newInstance(args));
    }

    /**
     * Also hides the activity dialog and closes the menu popup after starting the service screen.
     */
    public static void openCustomerService(GoodsDetailFragment_ fragment, View view) {
        Intent intent = new Intent(fragment.context, KeFuFragment.class);
        fragment.startActivity(intent);
        fragment.activity.dismissLoading();
        fragment.menuPopup.dismiss();
    }

    /**
     * Opens the message centre and closes the overflow menu.
     */
    public static void openMsgCenter(GoodsDetailFragment_ fragment, View view) {
        fragment.start(new MsgCenterFragment());
        fragment.menuPopup.dismiss();
    }

    /**
     * Destroys the map view and unregisters from EventBus before super, pairing with the register
     * in initViews.
     */
    @Override
    public void onDestroyView() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Resets the shared lastGoodsId when this instance is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        lastGoodsId = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // currentThreadTimeMillis is the thread's running time, not wall-clock time, so these logs
        // are rough timing markers only.
        Logger2.logWarn(SystemClock.currentThreadTimeMillis() + "");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.logWarn(SystemClock.currentThreadTimeMillis() + "");
    }

    /**
     * Pauses the map, passes 1 to the carousel lifecycle (onSupportVisible passes 0) and flushes
     * tracked user actions under this class's simple name.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mMapView != null) {
            mMapView.onPause();
        }
        if (mSliderPicture != null) {
            mSliderPicture.setLifeCycle(1);
        }
        // 埋点
        UserActionTracker.flushActions(getClass().getSimpleName());
    }

    /**
     * Resumes the map only once aMap has been obtained. It reattaches the scroll listener and may
     * reopen the copy popup when needRefreshCart is set.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mMapView != null && aMap != null) {
            mMapView.onResume();
        }
        if (mSvRootView != null) {
            // 滚动时标题栏跟着变化
            mSvRootView.setScrollViewListener(scrollListener);
        }
        if (mSliderPicture != null) {
            mSliderPicture.setLifeCycle(0);
        }
        // The popup is reopened only if selections exist in the static selectedBeans list, the
        // copy popup has been built, and needRefreshCart is set. The flag is then cleared so this
        // happens once.
        if (ShoppingCarPopupWindow_copy.selectedBeans != null && ShoppingCarPopupWindow_copy.selectedBeans.size() > 0) {
            if (shoppingCarPopupCopy != null && needRefreshCart) {
                shoppingCarPopupCopy.setShouldRefresh(false);
                shoppingCarPopupCopy.show();
                needRefreshCart = false;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Every presenter cast in this class relies on this method returning a
        // GoodsDetailPresenter.
        return new GoodsDetailPresenter(context, this);
    }

    /**
     * Sets up the map, tags, recommendation list and overflow menu. It then hands the arguments to
     * the presenter, requests the detail refresh and a permission, applies the price-visibility
     * rules, and wires the buy button, leaving it disabled.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        Logger2.logWarn(SystemClock.currentThreadTimeMillis() + "");
        userInfo = UserDataHelper.getCurrentUser();
        // The map view gets onCreate before getMap. Later lifecycle calls are forwarded from
        // onSupportVisible, onSupportInvisible and onDestroyView.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setScaleControlsEnabled(false);
        // Any tap on the map opens the nearby map through the presenter.
        aMap.setOnMapClickListener(latLng -> ((GoodsDetailPresenter) presenter).showNearbyMap());

        // Three fixed tag labels in a three-column grid, so they fill one row.
        ArrayList<String> tagList = new ArrayList<>();
        tagList.add("正品保证");
        tagList.add("品质保证");
        tagList.add("上门服务");

        GoodsTagAdapter tagAdapter = new GoodsTagAdapter(context, tagList, R.layout.recycler_item_goods_tag);
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 3);
        mRvTags.setLayoutManager(layoutManager);
        mRvTags.setAdapter(tagAdapter);

        // Starts with no data; showNearbyShops fills the list later. Item clicks go through
        // ViewEventDispatcher with code 2.
        recommendAdapter = new GoodsRecommendAdapter(context, null, R.layout.recycler_item_goods_recommend);
        recommendAdapter.setOnItemClickListener(new ViewEventDispatcher(this, 2));
        mRvRecommendList.setLayoutManager(createLinearLayoutManager(false));
        mRvRecommendList.setAdapter(recommendAdapter);

        // The overflow menu's margin and offset are scaled from 24 design units by ScreenAdapter.
        View menuItem = UiHelper.inflateView(context, R.layout.dialog_goods_detail_menu);
        ScreenAdapter.adaptView(menuItem);
        ArrowPopup popup = new ArrowPopup(context);
        popup.setContent(menuItem);

        popup.setArrowImage(R.drawable.triangle_pop_menu_arrow);
        popup.setAnimationMode(2);
        popup.setArrowMode(1);
        int margin = ScreenAdapter.scaleWidth(24);
        popup.setWindowMargin(margin);
        popup.setYOffset(ScreenAdapter.scaleHeight(-24));
        menuPopup = popup;
        View ll_customer_service = menuItem.findViewById(R.id.tv_customer_service);
        // Customer service and message centre go through GoodsDetailClickListener with codes 1 and
        // 7; feedback is handled inline.
        ll_customer_service.setOnClickListener(new GoodsDetailClickListener(this,1));
        View ll_msg_center = menuItem.findViewById(R.id.tv_msg_center);
        ll_msg_center.setOnClickListener(new GoodsDetailClickListener(this,7));
        View ll_user_feedback = menuItem.findViewById(R.id.tv_user_feedback);
        ll_user_feedback.setOnClickListener(v -> {
            start(new FeedbackFragment());
            menuPopup.dismiss();
        });
        //加载中对话框隐藏
        activity.dismissLoading();


        ((GoodsDetailPresenter) presenter).readArguments(getArguments());

        UserDataHelper.hookClickListener(context, mIvTitleCollect);
        UserDataHelper.hookClickListener(context, mIvTitleCar);
        UserDataHelper.hookClickListener(context, mIvTitleMore);
        UserDataHelper.hookClickListener(context, mTvMenuLeft);
        UserDataHelper.hookClickListener(context, mTvMenuRight);

        // 刷新商品详情
        ((GoodsDetailPresenter) presenter).refreshGoodsDetail();
        ((GoodsDetailPresenter) presenter).requestPermission();

        // INVISIBLE, not GONE, keeps the two buttons' space in the bottom menu.
        if (getArguments().getBoolean("isKaiGuan",false)){
            mTvMenuLeft.setVisibility(View.INVISIBLE);
            mTvMenuRight.setVisibility(View.INVISIBLE);
        }

        UserPrefs.getInstance().isLogin();
        // Supply price shows only for user types 12, 13, 9 or 14 with authentication 1 and
        // isKaiGuan true. For example, type 13 with authentication 0 hides it.
        if (userInfo != null
                && (userInfo.getType() == 12 || userInfo.getType() == 13 || userInfo.getType() == 9 || userInfo.getType() == 14)
                && getArguments().getBoolean("isKaiGuan",false) && userInfo.getAuthentication()==1) {
            tv_goods_supplyPrice.setVisibility(View.VISIBLE);
        } else {
            tv_goods_supplyPrice.setVisibility(View.GONE);
        }

        // The price row hides for user types 1, 3 or 5, or when authentication is not 1. It stays
        // visible when there is no user.
        if (userInfo != null
                && (userInfo.getType() == 1 || userInfo.getType() == 3 || userInfo.getType() == 5 || userInfo.getAuthentication() != 1)) {
            view_price.setVisibility(View.GONE);
        } else {
            view_price.setVisibility(View.VISIBLE);
        }


        Logger2.logWarn(SystemClock.currentThreadTimeMillis() + "");
        // The buy button is throttled and records action code 2 with the goods id. With no
        // selected beans it asks for sku dialog 3; otherwise it reopens the existing copy popup
        // without refreshing, or falls back to dialog 3.
        mTvToBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isRapidCall(v.getId())) {
                    return;
                }
                UserActionTracker.recordAction(GoodsDetailFragment_.this.getClass().getSimpleName()
                        , 2, getArguments().getInt("goods_id"));

                if (ShoppingCarPopupWindow_copy.selectedBeans == null || ShoppingCarPopupWindow_copy.selectedBeans.size() <= 0) {
                    ((GoodsDetailPresenter) presenter).openSkuDialog(3);
                    return;
                } else {
                    if (shoppingCarPopupCopy != null) {
                        shoppingCarPopupCopy.setShouldRefresh(false);
                        shoppingCarPopupCopy.show();
                    } else {
                        ((GoodsDetailPresenter) presenter).openSkuDialog(3);
                    }
                }

            }
        });
        // setOnClickListener makes the view clickable, so this disable must come after it. The
        // button stays inert until a BooleanEvent with flag true arrives.
        mTvToBuy.setClickable(false);
        mTvToBuy.setFocusable(false);
    }

    /**
     * Request code 1 is the address picker. Province, city and area are joined with no separator,
     * so "A", "B", "C" becomes "ABC", and the standard popup is shown again.
     */
    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == 1 && data != null) {
            address = data.getParcelable("address");
            if (shoppingCarPopup != null && address != null) {
                shoppingCarPopup.setSelectedAddress(
                        String.format("%1$s%2$s%3$s",
                                address.getProvinceName(),
                                address.getCityName(),
                                address.getAreaName()));
                shoppingCarPopup.show();
            }
        }
    }

    /**
     * Registers with EventBus. It sets the divider's height to the status bar height and pushes
     * the more button down by the same amount so both clear the status bar.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(context);
        ((LinearLayout.LayoutParams) mDl.getLayoutParams()).height = statusBarHeight;
        ((LinearLayout.LayoutParams) mIvTitleMore.getLayoutParams()).topMargin += statusBarHeight;
        Logger2.logWarn(SystemClock.currentThreadTimeMillis() + "");
        Logger2.logWarn(SystemClock.currentThreadTimeMillis() + "");
        //开启蒙版 activity
        activity.showLoading("加载中...");


    }

    /**
     * 移动摄像头
     *
     * @param update
     */
    @Override
    public void moveCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }

    /**
     * 设置地图展示逻辑
     */
    @Override
    public void showLoading2() {
        if (this.isVisible()) {
            MyLocationStyle locationStyle = new MyLocationStyle();
            locationStyle.myLocationType(1);
            aMap.setMyLocationStyle(locationStyle);
            aMap.setMyLocationEnabled(true);
        }
    }

    /**
     * 点击 进入周边页面
     */
    @Override
    public void setMapFragment(NearbyMapFragment fragment) {
        start(fragment);
    }

    /**
     * 添加一个marker
     *
     * @param markerOptions
     */
    @Override
    public Marker addMarker(MarkerOptions markerOptions) {
        return aMap.addMarker(markerOptions);
    }

    /**
     * Status 4 hides the bottom menu and shows the buy button. Other values show the bottom menu
     * and leave the buy button's visibility unchanged.
     */
    @Override
    public void setCurrentPage(int currentPage) {
        Logger2.logWarn(currentPage + "");
        goodsStatus = currentPage;
        if (currentPage == 4) {
            mLlBottomMenu.setVisibility(View.GONE);
            mTvToBuy.setVisibility(View.VISIBLE);

        } else {
            mLlBottomMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the "collect removed" toast and clears the tint on both collect icons; showEmpty sets
     * the tint.
     */
    @Override
    public void refreshSkuView() {
        UiHelper.showToast(context, "取消收藏成功!");
        mIvFavoriteDark.setColorFilter(0);
        mIvTitleCollect.setColorFilter(0);
    }

    /**
     * Hides both the bottom menu and the buy button. It can reveal the supply price for user types
     * 12, 13, 9 or 14 with authentication 1, but never hides it.
     */
    @Override
    public void showFavorite() {
        mLlBottomMenu.setVisibility(View.GONE);
        mTvToBuy.setVisibility(View.GONE);
        if (userInfo != null) {

            if (userInfo.getType() == 12 || userInfo.getType() == 13 || userInfo.getType() == 9 || userInfo.getType() == 14) {
                if (userInfo.getAuthentication()==1) {
                    tv_goods_supplyPrice.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * purchaseType is stored before the login check, so it is updated even when the popup is not
     * opened.
     */
    @Override
    public void showGoodsDetail(GoodsDetailInfoEntity entity, int pageType, int purchaseType) {
        this.purchaseType = purchaseType;
        if (!UserPrefs.getInstance().checkLogin(context)) {
            return;
        }
        if (goodsStatus == 4) {
            long startTime = SystemClock.uptimeMillis();
            //开启蒙版 activity
            activity.showLoading("加载中...");
            // The deep copy runs on an io thread; the popup is built and shown on the main thread.
            // If the copy is null, the original entity is used. startTime only feeds the
            // elapsed-time log.
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    Logger2.logWarn("1   " + SystemClock.currentThreadTimeMillis() / 1000);
                    goodsDetail = (GoodsDetailInfoEntity) app.toast.AppHelpers.deepCopy(entity, GoodsDetailInfoEntity.class);
                    emitter.onNext(1);
                }
            }) .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            Logger2.logWarn("2   "+SystemClock.currentThreadTimeMillis()/1000);
                            if (goodsDetail != null) {
                                showCartPopupCopy(goodsDetail);
                            } else {
                                showCartPopupCopy(entity);
                            }
                            Logger2.logWarn(SystemClock.uptimeMillis()-startTime+"    2");
                            shoppingCarPopupCopy.show();
                            activity.dismissLoading();
                        }
                    });
        } else {
            // The standard popup is built once; each call updates its page type and button text
            // before showing it.
            if (shoppingCarPopup == null) {
                showCartPopup(entity, pageType);
            }
            shoppingCarPopup.setPageType(pageType);
            shoppingCarPopup.setButtonTextByStep(purchaseType);
            shoppingCarPopup.show();
        }
    }

    /**
     * On the first call, reflection replaces ViewPager's private mScroller with a
     * FixedDurationScroller; any failure is printed and the default scroller stays. The adapter is
     * created once, and later calls only swap the URLs.
     */
    @Override
    public void showBanner(List<String> images) {
        if (pictureAdapter == null) {
            try {
                Field mScroller;
                //通过Class对象的getDeclaredField()方法获取私有变量
                mScroller = ViewPager.class.getDeclaredField("mScroller");
                //将mScroller设为可访问
                mScroller.setAccessible(true);
                FixedDurationScroller scroller
                        = new FixedDurationScroller(context);
                //传入当前对象和新的Scroller实例
                mScroller.set(mSliderPicture, scroller);
            } catch (Exception e) {
                e.printStackTrace();
            }
            pictureAdapter = new GoodsPicturePageAdapter(mSliderPicture, context);
            pictureAdapter.setImageUrls(images);
            mSliderPicture.setAdapter(pictureAdapter);
            mSliderPicture.addOnPageChangeListener(pageChangeListener);
        } else {
            pictureAdapter.setImageUrls(images);
            pictureAdapter.notifyDataSetChanged();
        }

        // The indicator hides for a null, empty or single-image list. Dots are rebuilt from the
        // real count with the first dot selected.
        if (images == null || images.size() <= 1) {
            // 不足一张不必显示
            mSliderIndicator.setVisibility(View.GONE);
        } else {
            mSliderIndicator.setVisibility(View.VISIBLE);
        }
        // 刷新指示器
        mSliderIndicator.updateDots(pictureAdapter.getRealCount(), 0);

    }

    /**
     * Replaces the fl_goods_detail container with a GoodsProfileFragment, passing placeHolder as
     * "load_local_html", and attaches a GoodsDetailListener for page-load events.
     */
    @Override
    public void showStoreName(String placeHolder) {
        Bundle args = new Bundle();
        args.putString("load_local_html", placeHolder);

        GoodsProfileFragment profileFragment = GoodsProfileFragment.newInstance(args);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_goods_detail, profileFragment).commit();
        profileFragment.setWebPageLoadListener(new GoodsDetailListener(this));
    }

    /**
     * Only swaps the bottom menu for the buy button.
     */
    @Override
    public void showShareDialog() {
        mLlBottomMenu.setVisibility(View.GONE);
        mTvToBuy.setVisibility(View.VISIBLE);
    }

    /**
     * An empty code hides the code row, but a later non-empty code never shows it again. The
     * supply price is shown as the plain double text, so 12 becomes "12.0". Price, name and
     * subtitle are cached for sharing.
     */
    @Override
    public void showStoreInfo(String groupName, String goodsName, String price, String stock, String subtitle, String code, double supplyPrice, double point) {
        Log.e("===========33",price+"--"+point);
        mTvGroupName.setText(groupName);
        mTvGoodsName.setText(goodsName);
        if ("".equals(code)){
            ll_goods_code.setVisibility(View.GONE);
        }
        tv_goods_supplyPrice.setText(supplyPrice+"");

        tv_goods_code.setText(code);

        mTvGoodsPrice.setText(price);
        mTvGoodsStock.setText(stock);
        goodsPrice = price;
        this.goodsName = goodsName;
        goodsSubtitle = subtitle;


    }

    /**
     * Shows the service explanation popup; the text is set after show.
     */
    @Override
    public void showPrice(String explain) {
        GoodsServiceExplainPopupWindow popupWindow = new GoodsServiceExplainPopupWindow(context);
        popupWindow.setFocusable(false);
        popupWindow.show();
        popupWindow.setExplainText(explain);
    }

    /**
     * Overwrites the supply price text with price, then walks up to six nested attribute levels,
     * following the first value at each, to find the first sku. The price shows as "￥" +
     * formatMoney(price - point) + "/" + unit; for example price 100 and point 20 format 80.0. Any
     * exception is logged and tv_price is left as it was.
     */
    @Override
    public void showGoodsInfo(String price, GoodsDetailInfoEntity goodsDetailInfoEntity) {
        Log.e("=============22", price);
        tv_goods_supplyPrice.setText(price + "");
        try {
            GoodsSkuEntity goodsSkuEntity = new GoodsSkuEntity();

            List<AttrValueSkuEntity> mallAttributeValueSkuEntities = goodsDetailInfoEntity.getMallAttributeKeySkuEntity().getMallAttributeValueSkuEntities();
            if (mallAttributeValueSkuEntities != null && mallAttributeValueSkuEntities.size() > 0) {
                if (mallAttributeValueSkuEntities.get(0).getMallGoodsSkuEntity() != null) {
                    goodsSkuEntity = mallAttributeValueSkuEntities.get(0).getMallGoodsSkuEntity();
                } else {
                    List<AttrValueSkuEntity> mallAttributeValueSkuEntities1 = mallAttributeValueSkuEntities.get(0).getMallAttributeKeySkuEntity().getMallAttributeValueSkuEntities();
                    if (mallAttributeValueSkuEntities1 != null && mallAttributeValueSkuEntities1.size() > 0) {
                        if (mallAttributeValueSkuEntities1.get(0).getMallGoodsSkuEntity() != null) {
                            goodsSkuEntity = mallAttributeValueSkuEntities1.get(0).getMallGoodsSkuEntity();
                        } else {
                            List<AttrValueSkuEntity> mallAttributeValueSkuEntities2 = mallAttributeValueSkuEntities1.get(0).getMallAttributeKeySkuEntity().getMallAttributeValueSkuEntities();
                            if (mallAttributeValueSkuEntities2 != null && mallAttributeValueSkuEntities2.size() > 0) {
                                if (mallAttributeValueSkuEntities2.get(0).getMallGoodsSkuEntity() != null) {
                                    goodsSkuEntity = mallAttributeValueSkuEntities2.get(0).getMallGoodsSkuEntity();
                                } else {
                                    List<AttrValueSkuEntity> mallAttributeValueSkuEntities3 = mallAttributeValueSkuEntities2.get(0).getMallAttributeKeySkuEntity().getMallAttributeValueSkuEntities();
                                    if (mallAttributeValueSkuEntities3 != null && mallAttributeValueSkuEntities3.size() > 0) {
                                        if (mallAttributeValueSkuEntities3.get(0).getMallGoodsSkuEntity() != null) {
                                            goodsSkuEntity = mallAttributeValueSkuEntities3.get(0).getMallGoodsSkuEntity();
                                        } else {
                                            List<AttrValueSkuEntity> mallAttributeValueSkuEntities4 = mallAttributeValueSkuEntities3.get(0).getMallAttributeKeySkuEntity().getMallAttributeValueSkuEntities();
                                            if (mallAttributeValueSkuEntities4 != null && mallAttributeValueSkuEntities4.size() > 0) {
                                                if (mallAttributeValueSkuEntities4.get(0).getMallGoodsSkuEntity() != null) {
                                                    goodsSkuEntity = mallAttributeValueSkuEntities4.get(0).getMallGoodsSkuEntity();
                                                } else {
                                                    List<AttrValueSkuEntity> mallAttributeValueSkuEntities5 = mallAttributeValueSkuEntities4.get(0).getMallAttributeKeySkuEntity().getMallAttributeValueSkuEntities();
                                                    if (mallAttributeValueSkuEntities5 != null && mallAttributeValueSkuEntities5.size() > 0) {
                                                        if (mallAttributeValueSkuEntities5.get(0).getMallGoodsSkuEntity() != null) {
                                                            goodsSkuEntity = mallAttributeValueSkuEntities5.get(0).getMallGoodsSkuEntity();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            tv_price.setText("￥" +
                    PriceFormat.formatMoney(goodsDetailInfoEntity.getPrice()-goodsSkuEntity.getPoint()) + "/" +
                    goodsDetailInfoEntity.getUnit());
        } catch (Exception e) {
            Log.e("====",e.toString());
        }

    }

    /**
     * Shows the "collect added" toast and tints both collect icons with -678365; refreshSkuView
     * clears the tint.
     */
    @Override
    public void showEmpty() {
        // 添加收藏
        UiHelper.showToast(context, "添加收藏成功!");
        mIvFavoriteDark.setColorFilter(-678365);
        mIvTitleCollect.setColorFilter(-678365);

    }

    /**
     * Replaces the whole recommendation list and redraws it.
     */
    @Override
    public void showNearbyShops(List<GoodsListEntity> goodsList) {
        recommendAdapter.setDataList(goodsList);
        recommendAdapter.notifyDataSetChanged();
    }

    /**
     * Any exception while building or filling the params popup is swallowed, leaving the screen
     * unchanged.
     */
    @Override
    public void showParams(List<GoodsParams> list) {
        try {
            GoodsParamPopupWindow popupWindow = new GoodsParamPopupWindow(context);
            popupWindow.setFocusable(false);
            popupWindow.show();
            popupWindow.setParams(list);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * EventBus subscriber. With no threadMode given, it runs on the posting thread. A true flag
     * enables the buy button and hides the progress bar; false disables the button and shows the
     * progress bar.
     */
    @Subscribe
    public void setmTvToBuy(BooleanEvent booleanEvent) {
        Logger2.logWarn("abc  " + booleanEvent.flag);
        if (booleanEvent.flag) {
            mTvToBuy.setClickable(true);
            mTvToBuy.setFocusable(true);
            mTvToBuy.setEnabled(true);
            progressBar.setVisibility(View.GONE);
        } else {
            mTvToBuy.setClickable(false);
            mTvToBuy.setFocusable(false);
            mTvToBuy.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        }
    }




}
