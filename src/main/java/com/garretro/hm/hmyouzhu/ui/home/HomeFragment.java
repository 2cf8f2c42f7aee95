/*
 * Runs the home screen for the chosen city. It shows a banner carousel, four category image tiles,
 * a horizontal strip of brand shops and a two-column goods grid that is loaded a page at a time.
 * Loading is handed to HomePresenter2, which answers through the HomeView callbacks showBanners,
 * showImage, showBrandShops and showNiceGoods. The city state (cityCode, cityName,
 * currentCityName) is seeded in initViews. It is changed by switchCity or either EventBus
 * selectCity subscriber, and each change is written to MarketCache, UserPrefs and HMApplication
 * before the lists reload. onLazyInitView registers with EventBus, asks for one AMap location fix
 * and starts the first loads; onDestroyView undoes the registration and the location client.
 * Navigation is done by posting StartBrotherEvent or SeleteEntity on EventBus.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.iqos.zxingscanner.app.QRScannerActivity;
import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.DividerLine;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.GoodsNiceAdapter;
import com.garretro.hm.hmyouzhu.adapter.HomeBannerAdapter;
import com.garretro.hm.hmyouzhu.adapter.HomeBrandAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.event.LocationBean;
import com.garretro.hm.hmyouzhu.event.SimpleEvent;
import com.garretro.hm.hmyouzhu.model.BrandShopEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.GoodsNiceEntity;
import com.garretro.hm.hmyouzhu.model.HomeBannerEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.brand.BrandDetailFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsClassifyFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsSearchFragment;
import com.garretro.hm.hmyouzhu.ui.home.bean.ImageBean;
import com.garretro.hm.hmyouzhu.ui.main.SeleteEntity;
import com.garretro.hm.hmyouzhu.ui.person.InteriorActivity;
import com.garretro.hm.hmyouzhu.ui.person.SelectCityFragment_copy;
import com.garretro.hm.hmyouzhu.widget.CarouselViewPager;
import com.garretro.hm.hmyouzhu.widget.CommonGuideDialog;
import com.garretro.hm.hmyouzhu.widget.FixedDurationScroller;
import com.garretro.hm.hmyouzhu.widget.IndicatorDotView;
import com.garretro.hm.hmyouzhu.widget.ObservableScrollView;
import com.garretro.hm.hmyouzhu.widget.marqueelayout.MarqueeLayout;

import app.dialog.AlertDialog2;
import app.mall.AreaIndexLoader;
import app.mall.GuideDialogListener;
import app.mall.HomeView;
import app.net.ApiClient;
import app.toast.Logger2;
import app.toast.StatusBarHelper;
import app.toast.UiHelper;
import app.util3.AppConfig;
import app.util3.MarketCache;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;
import app.util3.ViewUtil;

import address2.AddressEventDispatcher;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.toast.AppHelpers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.ListUtils;

public class HomeFragment extends MVPBaseFragment implements AMapLocationListener , HomeView {


    @BindView(R.id.ll_search_bar)
    LinearLayout ll_search_bar;

    @BindView(R.id.iv_rush_fucai)
    RoundedImageView iv_rush_fucai;

    @BindView(R.id.iv_suspended_ceiling)
    RoundedImageView iv_suspended_ceiling;

    @BindView(R.id.iv_bathroom)
    RoundedImageView iv_bathroom;

    @BindView(R.id.iv_shower)
    RoundedImageView iv_shower;

    @BindView(R.id.iv_rush_buy)
    RoundedImageView iv_rush_buy;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_gengduo)
    TextView tv_gengduo;

    @BindView(R.id.ll_home_top)
    LinearLayout llHomeTop;

    @BindView(R.id.vp_index_loop)
    CarouselViewPager vpIndexLoop;

    @BindView(R.id.rv_home)
    RecyclerView rvHome;

    @BindView(R.id.sv_home)
    ObservableScrollView svHome;
    @BindView(R.id.rv_brand_shop)
    RecyclerView rvBrandShop;

    /**
     * Name used by the tv_city click guard and by the findCityByName lookup in onLocationChanged;
     * selectCity(CityListEntity) and onLocationChanged can leave it with its trailing 市 removed,
     * and selectCity(LocationBean) does not update it.
     */
    private String cityName = "成都市";
    /**
     * Name shown in tvCity by initViews, and the value that onLocationChanged writes back to the
     * "city" preference.
     */
    private String currentCityName = "成都市";

    /**
     * Code passed to the brand-shop and goods loaders; several paths run Integer.parseInt on it,
     * so it must hold digits whenever those paths run.
     */
    private String cityCode = "6101";

    /**
     * Forwarded as the "locationbean" parcelable list argument when the city picker is opened.
     */
    ArrayList<LocationBean> locationBeans;
    /** Reports the user's place to onLocationChanged. */
    AMapLocationClient locationClient;

    /**
     * The single list the brand adapter is built on; showBrandShops refills it in place so the
     * adapter keeps seeing the same instance.
     */
    private List<BrandShopEntity> brandShops = new ArrayList<>();

    /**
     * Created on the first non-null goods page and reused for every later page.
     */
    private GoodsNiceAdapter goodsNiceAdapter;
    private HomeBrandAdapter brandAdapter;

    /**
     * Backing list of goodsNiceAdapter; showNiceGoods changes it and then sends matching range
     * notifications.
     */
    private List<GoodsNiceEntity> goodsNiceList = new ArrayList<>();
    @BindView(R.id.ll_dot_group)
    IndicatorDotView llDotGroup;
    /**
     * Replaced with a new adapter on each non-empty showBanners call.
     */
    HomeBannerAdapter bannerAdapter;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;
    public static final int defaultPosition = 0;
    String[] extraTexts;
    @BindView(R.id.dl_header)
    DividerLine dlHeader;
    @BindView(R.id.rv_marquee_notice)
    MarqueeLayout rvMarqueeNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Sizes the header spacer to the status-bar height so the top bar sits below it; the cast
        // requires the spacer's parent to be a LinearLayout.
        ViewGroup.LayoutParams headerLayoutParams = dlHeader.getLayoutParams();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerLayoutParams;
        lp.height = StatusBarHelper.getStatusBarHeight(context);

        // The grid sits inside the ObservableScrollView, so its own nested scrolling is turned off
        // and it moves with the outer scroll.
        rvHome.setNestedScrollingEnabled(false);
        LocationBean bean = AppConfig.getLocationBean();
        // The preference values read here are overwritten by the cached location bean on the next
        // lines, so the bean wins.
        currentCityName = UserPrefs.getInstance().getCity();
        cityCode = UserPrefs.getInstance().getCityId();
        currentCityName = bean.getName();
        cityCode=bean.getCode()+"";
        // Integer.parseInt throws NumberFormatException if the bean's code is not numeric.
        HMApplication.getInstance().cityCode = Integer.parseInt(cityCode);
        HMApplication.getInstance().token = currentCityName;
        if(cityCode == null){
            cityCode = "";
        }

        if(currentCityName!=null)
            tvCity.setText(currentCityName);

        ((HomePresenter2) presenter).loadHomeConfig();

        // Two columns, laid out vertically, for the goods grid.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvHome.setLayoutManager(manager);

        // Fades the top bar from transparent to colorPrimary while the banner scrolls out of view.
        // For example, a 600px banner and a 150px bar give mm = 450, so y = 225 yields the halfway
        // colour and any y above 450 is solid colorPrimary.
        svHome.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged2(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                float wm = vpIndexLoop.getHeight();
                float hm = llHomeTop.getHeight();
                float mm = wm - hm;
                if (y > mm) {
                    llHomeTop.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    Integer interpolateColor = (Integer) ViewUtil.interpolateColor(y / mm,
                            getResources().getColor(R.color.transparent),
                            getResources().getColor(R.color.colorPrimary));
                    llHomeTop.setBackgroundColor(interpolateColor);
                }

            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter receives this fragment as its HomeView, so its results come back through
        // the show* callbacks below.
        return new HomePresenter2(context, this);
    }


    /**
     * Applies a city. When showSwitch is true, the located bean is applied only after the user
     * confirms in a dialog. When it is false, a fixed Chengdu bean is applied at once. Both paths
     * cache the bean under "locationBean", store getCode() as cityCode, post SimpleEvent and
     * reload config, banners, brand shops and the first goods page using getCityAreaId() rather
     * than the code.
     */
    public void switchCity(LocationBean locationBean, boolean showSwitch){
       if(showSwitch){
           //提示切换定位的城市
           AlertDialog2 dialog = new AlertDialog2(context);
           // createDialog runs before the title, message and buttons are set on the dialog.
           dialog.createDialog();
           dialog.setTitle("提示");
           dialog.setMessage("需要切换到您所在的城市是:"+locationBean.getName()+"?");
           dialog.setPositiveButton("切换", new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   MarketCache.getInstance().writeObject("locationBean", locationBean);
                   tvCity.setText(locationBean.getName());
                   //城市code值
                   cityCode = locationBean.getCode() + "";
                   //城市名称
                   cityName = locationBean.getName();
                   HMApplication.getInstance().cityCode = Integer.parseInt(cityCode);
                   HMApplication.getInstance().token = cityName;

                   UserPrefs.getInstance().put("city_id", cityCode);
                   UserPrefs.getInstance().put("city", cityName);

                   EventBus.getDefault().post(new SimpleEvent());

                   //刷新加载首页内容
                   ((HomePresenter2) presenter).loadHomeConfig();
                   //刷新加载轮播图
                   ((HomePresenter2) presenter).loadBanners();

                   ((HomePresenter2) presenter).loadBrandShops(locationBean.getCityAreaId()+"");

                   ((HomePresenter2) presenter).loadFirstPage(String.valueOf(locationBean.getCityAreaId()));
               }
           });
           dialog.setNegativeButton("取消", null);
           dialog.show();
       }
       else{
           // Fallback bean with area id 6101 and code "510100"; parseInt below turns that code
           // into 510100 for HMApplication.cityCode.
           LocationBean defaultLocation = new LocationBean();
           defaultLocation.setCityAreaId(6101);
           defaultLocation.setCode("510100");
           defaultLocation.setName("成都市");
           MarketCache.getInstance().writeObject("locationBean", defaultLocation);
           tvCity.setText(defaultLocation.getName());
           //城市code值
           cityCode = defaultLocation.getCode() + "";
           //城市名称
           cityName = defaultLocation.getName();
           HMApplication.getInstance().cityCode = Integer.parseInt(cityCode);
           HMApplication.getInstance().token = cityName;

           UserPrefs.getInstance().put("city_id", cityCode);
           UserPrefs.getInstance().put("city", cityName);

           EventBus.getDefault().post(new SimpleEvent());

           //刷新加载首页内容
           ((HomePresenter2) presenter).loadHomeConfig();
           //刷新加载轮播图
           ((HomePresenter2) presenter).loadBanners();

           ((HomePresenter2) presenter).loadBrandShops(defaultLocation.getCityAreaId()+"");

           ((HomePresenter2) presenter).loadFirstPage(String.valueOf(defaultLocation.getCityAreaId()));

       }

    }

    /**
     * EventBus subscriber for a LocationBean picked elsewhere; it runs the same steps as the
     * confirm branch of switchCity, but leaves cityName unchanged.
     */
    @Subscribe
    public void selectCity(LocationBean selectCityEntit) {
        tvCity.setText(selectCityEntit.getName());
        MarketCache.getInstance().writeObject("locationBean",selectCityEntit);
        //城市code值
        cityCode = selectCityEntit.getCode()+"";
        HMApplication.getInstance().cityCode =Integer.parseInt(cityCode);
        HMApplication.getInstance().token = selectCityEntit.getName();

        UserPrefs.getInstance().put("city_id", cityCode+"");
        UserPrefs.getInstance().put("city", selectCityEntit.getName());

        // SimpleEvent tells other subscribers the city changed; it is posted before the reloads
        // start.
        EventBus.getDefault().post(new SimpleEvent());
        //刷新加载首页内容
        ((HomePresenter2) presenter).loadHomeConfig();
        //刷新加载轮播图
        ((HomePresenter2) presenter).loadBanners();

        ((HomePresenter2) presenter).loadBrandShops(selectCityEntit.getCityAreaId()+"");

        ((HomePresenter2) presenter).loadFirstPage(String.valueOf(selectCityEntit.getCityAreaId()));
    }

    /**
     * EventBus subscriber for a CityListEntity. The preferences keep the full name, while the
     * label, cityName and HMApplication.token get it with a trailing 市 removed. The numeric cityId
     * serves as both cityCode and the load area id, and only brand shops and the goods page reload
     * here.
     */
    @Subscribe
    public void selectCity(CityListEntity selectCityEntit) {
        String city = selectCityEntit.getCity();
        cityName = city;
        currentCityName = city;
        UserPrefs.getInstance().put("city", currentCityName);
        UserPrefs.getInstance().put("city_id", selectCityEntit.getCityId()+"");

        // Example: "成都市" becomes "成都"; a name without the trailing 市 is kept as is.
        if (city.endsWith("市")) {
            city = city.substring(0, city.length() - 1);
        }
        cityName = city;
        tvCity.setText(city);
        int cityId = selectCityEntit.getCityId();
        cityCode = cityId + "";
        HMApplication.getInstance().cityCode = cityId;
        HMApplication.getInstance().token = city;
        //刷新品牌商家
        ((HomePresenter2) presenter).loadBrandShops(cityId+"");

        ((HomePresenter2) presenter).loadFirstPage(String.valueOf(cityId));
    }

    /**
     * 显示优选好物商品数据
     *
     * @param entity 商品对象
     */
    @Override
    public void showNiceGoods(MultiPageEntity<GoodsNiceEntity> entity) {
        // A null page empties the grid completely.
        if (entity == null) {
            goodsNiceList.clear();
            if (goodsNiceAdapter != null) {
                goodsNiceAdapter.notifyDataSetChanged();
            }
            return;
        }

        List<GoodsNiceEntity> list = entity.getList();
        // A page with a null list leaves the grid and the load-more label unchanged.
        if (list == null)
            return;

        if (goodsNiceAdapter == null) {
            goodsNiceAdapter = new GoodsNiceAdapter(goodsNiceList);
            rvHome.setAdapter(goodsNiceAdapter);
        }
        int oldSize = goodsNiceList.size();
        // A first page, or a result with zero pages, replaces everything. For example, with 20
        // items shown and a 10-item first page, items 0..19 are removed, oldSize becomes 0 and
        // items 0..9 are inserted; a following 10-item page is then inserted at position 10.
        if (entity.isIsFirstPage() || entity.getPages() == 0) {
            goodsNiceList.clear();
            goodsNiceAdapter.notifyItemRangeRemoved(0, oldSize);
            oldSize = 0;
        }

        goodsNiceList.addAll(list);
        if (goodsNiceList.size() > 0) {
            goodsNiceAdapter.notifyItemRangeInserted(oldSize, list.size());
        }
        // The label text also works as the paging flag: the tv_load_more click compares against
        // "点击加载更多" before loading another page.
        if(entity.isHasNextPage()) {
            tvLoadMore.setText("点击加载更多");
        }else{
            tvLoadMore.setText("没有更多了");
        }
    }

    /**
     * 显示品牌商家数据
     * @param brandShops
     */
    @Override
    public void showBrandShops(List<BrandShopEntity> brandShops) {
        // Cleared and refilled in place; a null or empty result leaves an empty strip.
        this.brandShops.clear();
        if(ListUtils.isNotEmpty(brandShops))
            this.brandShops.addAll(brandShops);
        List<BrandShopEntity> brandShopList = this.brandShops;
        // The "more" link is given a fresh listener on every call, bound to the shared brandShops
        // list.
        tv_gengduo.setOnClickListener(new BrandShopClickListener(this, brandShopList));
        // The first call sets up the horizontal layout and the item click dispatcher (this
        // fragment with 1); later calls only notify the existing adapter.
        if (brandAdapter == null) {

            brandAdapter = new HomeBrandAdapter(context, brandShopList, R.layout.recycler_item_home_brand);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            rvBrandShop.setLayoutManager(manager);

            rvBrandShop.setAdapter(brandAdapter);

            brandAdapter.setOnItemClickListener(new AddressEventDispatcher(this, 1));
        } else {
            brandAdapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.tv_city, R.id.iv_scan_code, R.id.rl_interior, R.id.ll_search_bar,
    R.id.tv_load_more, R.id.tv_work_jj, R.id.tv_issued_zc, R.id.tv_issued_rz,
    R.id.iv_suspended_ceiling, R.id.iv_bathroom, R.id.iv_rush_buy, R.id.iv_shower, R.id.iv_rush_fucai,
    R.id.tv_issued_jz, R.id.tv_issued_fc})
    public void onViewClicked(View view) {
        // Every click handled here first resets AppConfig.selectedIndex to -1.
        AppConfig.selectedIndex = -1;
        // All targets except the city label and load-more require login; when checkLogin reports
        // no login, the click stops here.
        if(view.getId() != R.id.tv_city && view.getId() != R.id.tv_load_more){
            if(!UserDataHelper.checkLogin(getActivity()))
                return ;
        }

        switch (view.getId()) {
            // Opens the QR scanner after camera permission is granted; request code 15613 is the
            // one onActivityResult checks for.
            case R.id.iv_scan_code:
                //扫描二维码
                XXPermissions.with(activity)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                Intent gankIOIntent = new Intent(context, QRScannerActivity.class);
                                startActivityForResult(gankIOIntent, 15613);
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-青木家居-权限进行开启!");
                            }
                        });
                break;
            case R.id.rl_interior:
                Intent intent = new Intent(getActivity(), InteriorActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_search_bar:
                Bundle bundle = new Bundle();
                // Search gets the cached location name, or 成都市 when nothing is cached under
                // "locationBean".
                String city = "成都市";
                if (MarketCache.getInstance().readObject("locationBean") != null) {
                    LocationBean locationBean = (LocationBean) MarketCache.getInstance().readObject("locationBean");
                    city = locationBean.getName();
                }
                bundle.putString("city_name",city);
                GoodsSearchFragment searchFragment = new GoodsSearchFragment();
                searchFragment.setArguments(bundle);
                EventBus.getDefault().post(new StartBrotherEvent(searchFragment));
                break;
            case R.id.tv_city:
                //跳到选择城市页面
                if(cityName != null) {
                    Bundle arg = new Bundle();
                    LocationBean locationBean = AppConfig.getLocationBean();
                    arg.putString("city_name",locationBean.getName());
                    arg.putParcelableArrayList("locationbean",locationBeans);
                    SelectCityFragment_copy selectCityFragment = new SelectCityFragment_copy();
                    selectCityFragment.setArguments(arg);
                    EventBus.getDefault().post(new StartBrotherEvent(selectCityFragment));
                }

                break;
            // Both ids post the same "主材" SeleteEntity; these entries post a section name on
            // EventBus instead of opening a fragment.
            case R.id.tv_issued_zc:
            case R.id.tv_issued_rz:
                SeleteEntity mainMaterialEvent = new SeleteEntity();
                mainMaterialEvent.name = "主材";
                EventBus.getDefault().post(mainMaterialEvent);
                break;
            case R.id.tv_work_jj:
                SeleteEntity furnitureEvent = new SeleteEntity();
                furnitureEvent.name = "家具";
                EventBus.getDefault().post(furnitureEvent);
                break;
            case R.id.tv_issued_fc:
                SeleteEntity auxMaterialEvent = new SeleteEntity();
                auxMaterialEvent.name = "辅材";
                EventBus.getDefault().post(auxMaterialEvent);
                break;
            case R.id.tv_issued_jz:
                SeleteEntity basicFitEvent = new SeleteEntity();
                basicFitEvent.name = "基装";
                EventBus.getDefault().post(basicFitEvent);
                break;
            case R.id.tv_load_more:
                // Only the "more" label text starts a next-page load, so clicks after "没有更多了" do
                // nothing.
                if (tvLoadMore.getText().toString().equals("点击加载更多")) {
                    loadGoodsListPage(cityCode, false);
                }
                break;
            case R.id.iv_rush_fucai:
                // Tile clicks are ignored until showImage has stored homePageBean.
                if(homePageBean == null){
                    return ;
                }
                ImageBean.HomePageChildBean  fucaiTile= homePageBean.getOne();
                openCategory(fucaiTile);
                break;
            case R.id.iv_suspended_ceiling:
                if(homePageBean == null){
                    return ;
                }
                ImageBean.HomePageChildBean  ceilingTile= homePageBean.getTwo();
                openCategory(ceilingTile);
                break;
            case R.id.iv_bathroom:
                if(homePageBean == null){
                    return ;
                }
                ImageBean.HomePageChildBean  bathroomTile= homePageBean.getThree();
                openCategory(bathroomTile);
                break;
            case R.id.iv_shower:
                if(homePageBean == null){
                    return ;
                }
                ImageBean.HomePageChildBean  showerTile= homePageBean.getFour();
                openCategory(showerTile);
                break;
            // This tile only shows a "coming soon" toast.
            case R.id.iv_rush_buy:
                UiHelper.showToast(context, "敬请期待");
                break;
        }
    }

    /**
     * Picks the target from the tile data. With no second-level id it posts a SeleteEntity
     * carrying the first-level name. Otherwise it opens GoodsClassifyFragment with a
     * ClassifyListEntity built from the second-level id and name, and that id must be numeric for
     * parseInt.
     */
    private void openCategory(ImageBean.HomePageChildBean one){
        if(TextUtils.isEmpty(one.getTwoCategoryId())){
           SeleteEntity categoryEvent = new SeleteEntity();
           categoryEvent.name = one.getOneCategoryName();
            EventBus.getDefault().post(categoryEvent);
        }else{
            Bundle bundle = new Bundle();

            String oneCategoryId = one.getOneCategoryId();

            ClassifyListEntity classifyData = new ClassifyListEntity();
            classifyData.setCategoryId(Integer.parseInt(one.getTwoCategoryId()));
            classifyData.setCategoryName(one.getTwoCategoryName());
            // Reads the cached "materials" id as an Integer; if nothing is cached, unboxing the
            // null throws NullPointerException.
            int cc = (Integer) MarketCache.getInstance().readObject("materials");
            // When the tile's first-level id equals the cached materials id, the entity is also
            // given parent id 41.
            if(TextUtils.equals(oneCategoryId,cc+"")){
                classifyData.setCategoryParentId(41);
            }

            bundle.putParcelable("classify_data", classifyData);

            EventBus.getDefault().post(new StartBrotherEvent(GoodsClassifyFragment.newInstance(bundle)));

        }

    }

    /**
     * The page counter lives on the presenter and is shared with onLazyInitView. A refresh resets
     * it to 1 and loads page 1. Otherwise it is pre-incremented, so a counter of 3 loads page 4
     * and stays at 4.
     */
    private void loadGoodsListPage(String cityCode, boolean isRefresh) {
        if (isRefresh) {
            ((HomePresenter2) presenter).pageNo = 1;
            ((HomePresenter2) presenter).loadGoodsPage(cityCode, 1);
        } else {
            HomePresenter2 homePresenter = (HomePresenter2) presenter;
            homePresenter.loadGoodsPage(cityCode, ++homePresenter.pageNo);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Registration lets both selectCity subscribers receive events; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        // One located fix, as BrandShopFragment.startLocation asks for it.
        XXPermissions.with(getActivity())
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // The client is created only after permission is granted, so
                        // locationClient can stay null; onDestroyView checks for that.
                        locationClient = new AMapLocationClient(context);
                        locationClient.setLocationListener(HomeFragment.this);
                        AMapLocationClientOption option = new AMapLocationClientOption();
                        // Once-location mode delivers a single onLocationChanged callback instead
                        // of continuous updates.
                        option.setOnceLocation(true);
                        locationClient.setLocationOption(option);
                        locationClient.startLocation();
                    }

                    // Without permission no fix is taken, and the city from initViews stays in
                    // use.
                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                    }
                });

        ((HomePresenter2) presenter).loadBanners();

        ((HomePresenter2) presenter).loadBrandShops(cityCode);
        ((HomePresenter2) presenter).loadBrandShops("" + cityCode);

        // The first goods load resets the presenter's page counter to 1 and asks for page 1 with
        // the current cityCode.
        String areaId = String.valueOf(cityCode);
        ((HomePresenter2) presenter).pageNo = 1;
        ((HomePresenter2) presenter).loadGoodsPage(areaId, 1);

        // A logged-in user with no nickname or no head image gets the guide dialog, which an
        // outside touch cannot dismiss.
        if (UserPrefs.getInstance().isLogin()) {
            UserInfoEntity currentUser = UserDataHelper.getCurrentUser();
            if (ListUtils.isEmpty(currentUser.getNickName()) || ListUtils.isEmpty(currentUser.getHeadImage())) {
                CommonGuideDialog dialog = new CommonGuideDialog(context);
                dialog.init();
                dialog.setListener(GuideDialogListener.INSTANCE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made for this view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Stops and destroys the location client and clears the field, so a later teardown skips
        // it.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful scanner result that carries data is handled; its "scan_result" extra
        // goes to the presenter.
        if (15613 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if(data != null) {
                    String scanResult = data.getStringExtra("scan_result");

                    ((HomePresenter2) presenter).handleScanResult(scanResult);
                    return ;
                }
            }
        }
    }

    @Override
    public void onRequestError() {
    }

    @Override
    public void onNoNetwork() {
        UiHelper.showNetworkError(activity);
    }

    /**
     * Static handler for a brand item click. It requires login, ignores positions past the
     * adapter's item count and opens BrandDetailFragment with the shop id as "brand_id".
     */
    public static void onBrandItemClick(HomeFragment fragment, View view, int position) {
        if(!UserDataHelper.checkLogin(fragment.getActivity()))
            return ;
        if (position >= fragment.brandAdapter.getItemCount()) {
            return;
        }
        BrandShopEntity shop = (BrandShopEntity) fragment.brandAdapter.getItem(position);
        Bundle arg = new Bundle();
        arg.putInt("brand_id", shop.getId());
        EventBus.getDefault().post(new StartBrotherEvent(BrandDetailFragment.newInstance(arg)));
    }

    @Override
    public void openFragment(BaseFragment fragment, int type) {
        // Any presenter-requested fragment is opened the same way, whatever type says.
        EventBus.getDefault().post(new StartBrotherEvent(fragment));
    }

    /**
     * 高德定位
     * @param aMapLocation 定位的信息
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        //定位的信息,得到城市信息
        if(null == aMapLocation){
            return ;
        }

        //获取定位信息
        StringBuffer sb = new StringBuffer();
        // An error code of 0 means a valid fix; any other code only logs the code and its info
        // text.
        if(aMapLocation.getErrorCode() == 0){
            Logger2.logInfo("AmapSuccess>>>" + aMapLocation.toString());
            //当前定位得出的纬度
            double slat = aMapLocation.getLatitude() ;
            //当前定位得出的经度
            double slon = aMapLocation.getLongitude() ;
            double gg_lon ;
            double gg_lat;
            double x = slon;
            double y = slat;

            // GCJ-02 -> BD-09 坐标转换
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
            gg_lon = z * Math.cos(theta) + 0.0065;
            gg_lat = z * Math.sin(theta) + 0.006;

            HMApplication.getInstance().latitude = gg_lat;
            HMApplication.getInstance().longitude = gg_lon;

            // Writes currentCityName, not the located city, to the "city" preference; the
            // province, city and district from the fix go to AppConfig.
            UserPrefs.getInstance().put("city", currentCityName);
            UserPrefs.getInstance().put("province", aMapLocation.getProvince());
            AppConfig.province = aMapLocation.getProvince();
            AppConfig.defaultCity = aMapLocation.getCity();
            AppConfig.district = aMapLocation.getDistrict();
            String city = aMapLocation.getCityCode();

            // If the current cityName is known, brand shops and goods reload from page 1 using the
            // current cityCode, not the located city.
            if(UserDataHelper.findCityByName(cityName) != null){
                //刷新品牌商家
                ((HomePresenter2) presenter).loadBrandShops(cityCode + "");

                loadGoodsListPage(String.valueOf(cityCode), true);
            }

            // The 市 suffix is removed after the lookup above, so the lookup sees the full name the
            // first time.
            if(cityName.endsWith("市")){
                cityName = cityName.substring(0, cityName.length() - 1);
            }

            // Runs the area index loader on the IO scheduler and passes its result to
            // CityDataObserver, which holds this fragment.
            Observable.create(AreaIndexLoader.INSTANCE).compose(new IoSchedulerTransformer<>()).safeSubscribe(new CityDataObserver(this));

            String adCode = aMapLocation.getAdCode();
            // Fetches the location list on the IO scheduler; LocationListObserver receives it
            // together with the fix's adCode.
            ApiClient.getApiService().getLocationList().compose(new IoSchedulerTransformer<>()).subscribe(new LocationListObserver(this,adCode));

        }else{
            sb.append("location Error, ErrCode:"
                    + aMapLocation.getErrorCode() + ", errInfo:"
                    + aMapLocation.getErrorInfo());
            Logger2.logWarn("AmapError>>>" + sb.toString());
        }
    }

    @Override
    public void showHomeError(String msg) {
        Logger2.logError("获取轮播图失败>>>" + msg);
    }

    @Override
    public void showBanners(List<HomeBannerEntity> bannerList) {
        // A null or empty list leaves the existing pager and dots untouched.
        if (ListUtils.isNotEmpty(bannerList)) {
            try {
                // Replaces ViewPager's private mScroller through reflection with a
                // FixedDurationScroller, which sets how long page changes animate; on failure the
                // stack trace is printed and the default scroller stays.
                Field field = ViewPager.class.getDeclaredField("mScroller");//mScroller为viewpager中的变量名
                field.setAccessible(true);
                FixedDurationScroller scroller = new FixedDurationScroller(context);
                field.set(vpIndexLoop, scroller);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bannerAdapter = new HomeBannerAdapter(vpIndexLoop, activity, this);
            bannerAdapter.setBannerList(bannerList);
            vpIndexLoop.setAdapter(bannerAdapter);
            vpIndexLoop.setOnPageChangeListener(new BannerPageListener(this));
            // One dot per real banner from getRealCount, with the first dot selected.
            llDotGroup.updateDots(bannerAdapter.getRealCount(), 0);
        }
    }

    @Override
    public void showBannerError(String msg) {
        Logger2.logError("获取好物优选列表失败>>>" + msg);
    }

    private ImageBean.HomePageBean homePageBean;

    @Override
    public void showImage(ImageBean cityData) {
        // A null result is ignored, and homePageBean keeps its earlier value.
        if(cityData != null){
            homePageBean = cityData.getHomePage();

            // Tile one is used without a null check; tiles two to four fall back to INVISIBLE with
            // an empty image URL, so their layout space is kept.
            ImageBean.HomePageChildBean  one= homePageBean.getOne();


            ImageBean.HomePageChildBean  two= homePageBean.getTwo();


            ImageBean.HomePageChildBean  three= homePageBean.getThree();


            ImageBean.HomePageChildBean  four= homePageBean.getFour();


            ImageBean.HomePageChildBean  five= homePageBean.getFive();


            ImageBean.HomePageChildBean  six= homePageBean.getSix();

            System.out.println("one    "+one.getImgUrl());
            iv_rush_fucai.setVisibility(View.VISIBLE);
            UiHelper.loadImage(getContext(),iv_rush_fucai,one.getImgUrl());



            if(two != null){
                iv_suspended_ceiling.setVisibility(View.VISIBLE);
                UiHelper.loadImage(getContext(),iv_suspended_ceiling,two.getImgUrl());
            }else{
                iv_suspended_ceiling.setVisibility(View.INVISIBLE);
                UiHelper.loadImage(getContext(),iv_suspended_ceiling,"");
            }


            if(three != null){
                iv_bathroom.setVisibility(View.VISIBLE);
                UiHelper.loadImage(getContext(),iv_bathroom,three.getImgUrl());
            }else{
                iv_bathroom.setVisibility(View.INVISIBLE);
                UiHelper.loadImage(getContext(),iv_bathroom,"");
            }



            if(four != null){
                iv_shower.setVisibility(View.VISIBLE);
                UiHelper.loadImage(getContext(),iv_shower,four.getImgUrl());
            }else{
                iv_shower.setVisibility(View.INVISIBLE);
                UiHelper.loadImage(getContext(),iv_shower,"");
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (vpIndexLoop != null) {
            // Lifecycle state 1 stops the banner rotation while the page is hidden; the marquee
            // stops as well.
            vpIndexLoop.setLifeCycle(1);
            Logger2.logError("停止广告轮播.................");
        }
        rvMarqueeNotice.stop();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (vpIndexLoop != null) {
            // State 0 restarts the rotation when the page becomes visible again.
            vpIndexLoop.setLifeCycle(0);
            Logger2.logError("开启广告轮播.................");
        }
        rvMarqueeNotice.start();
        HomePresenter2 homePresenter2 = (HomePresenter2) presenter;
        // Pay types are fetched again each time the page becomes visible, and the result goes to
        // PayTypeObserver with the presenter.
        ApiClient.getApiService().getPayTypes().compose(new IoSchedulerTransformer<>())
                .subscribe(new PayTypeObserver(homePresenter2));
    }
}
