/*
 * Shows a category's goods for ordering: a class list on the side, a paged goods list with manual
 * load-more, a filter strip, a search box that starts the goods list screen with a search key, and
 * a cart badge, total and checkout. The classify request supplies the classes, and the first class
 * or a tapped one then drives loadFilters and loadGoods, whose results fill goodsList and go
 * through refreshGoodsAdapter. The cart lives in static fields shared by every instance, so
 * quantities, badge count and total survive navigation. saveCartState writes them to MarketCache
 * under pCategoryId, and restoreCartState reads them back only when the cached id matches.
 * Checkout and the cart popup both read selectedGoodsMap and skip goods whose quantity is zero.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.GoodsClassifyAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.ui.MainActivity;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListFragment_copy;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_fucai;
import com.garretro.hm.hmyouzhu.widget.pupwin.ShoppingCarPopup;

import app.net.ApiClient;
import app.net.ApiObserver;
import app.toast.Logger2;
import app.toast.UiHelper;
import util.ListUtils;
import app.util3.MarketCache;
import app.util3.PriceFormat;
import app.util3.UserActionTracker;
import app.util3.UserPrefs;
import app.util.AppUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Has no presenter, since createPresenter returns null; ButterKnife binds the views and network
 * calls go straight through ApiClient.
 */
public class FuCaiGoodsFragment extends MVPBaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_input_delete)
    ImageView ivInputDelete;
    @BindView(R.id.et_search_goods)
    EditText etSearchGoods;
    @BindView(R.id.rv_goods_classify)
    RecyclerView rvGoodsClassify;
    @BindView(R.id.rv_goods_content)
    RecyclerView rvGoodsContent;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.ll_sx)
    LinearLayout ll_sx;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_freight_rule)
    TextView tv_freight_rule;
    @BindView(R.id.ll_title_back)
    LinearLayout ll_title_back;
    @BindView(R.id.ll_saixuan)
    LinearLayout ll_saixuan;
    @BindView(R.id.ll_select_address)
    LinearLayout ll_select_address;
    @BindView(R.id.tv_red_point)
    TextView tv_red_point;

    /**
     * Maps a filter category id to its chosen name; bindFilterViews clears it and seeds each
     * chip's id with an empty string, in filterList order.
     */
    LinkedHashMap<Integer, String> categoryNameMap = new LinkedHashMap<>();

    private GoodsClassifyAdapter classifyAdapter;
    /**
     * Created once in refreshGoodsAdapter around the goodsList instance itself, so later clear and
     * addAll calls on that list are what it shows after notifyDataSetChanged.
     */
    KaiGuanAdapter goodsAdapter;
    /**
     * Must hold the same entries as the class adapter, index for index, because
     * onClassifyItemClick reads both with the same position.
     */
    List<ClassifyListEntity> classifyList = new ArrayList<>();
    private AddressListEntity selectedAddress;
    private int categoryId;
    /**
     * Index whose entry is deselected on the next class tap; it starts at 0, matching the first
     * class that setupClassifyList chooses.
     */
    private int selectedClassifyIndex;
    private ClassifyListEntity selectedClassify;
    //当前选中的商品总数
    public static int pointCount = 0;
    //总订单金额
    public static float totalMoney;
    //运费规则
    public static double freightRule;
    /**
     * Static cart state is shared by every instance of this fragment and persisted by
     * saveCartState and restoreCartState. Every id here needs an entry in selectedGoodsMap,
     * because refreshGoodsAdapter and the address button read the map by these ids.
     */
    public static List<Integer> selectedGoodsIds = new ArrayList<>();
    /**
     * Maps a goods id to the goods with its chosen num; insertion order drives the checkout loop,
     * so the comma-joined sku_all_ids follow that order too.
     */
    public static LinkedHashMap<Integer, GoodsListEntity> selectedGoodsMap = new LinkedHashMap<>();
    /**
     * Cart cache key: restoreCartState compares it with the cached categoryId and saveCartState
     * stores it there.
     */
    private int pCategoryId;
    /**
     * 1-based page of the current goods query; loadGoods bumps it for load-more and resets it to 1
     * otherwise, and a failed load-more rolls the bump back.
     */
    int pageNumber = 1;
    /**
     * lastPosition and lastCategoryId record the last loadGoods call, so load-more can repeat the
     * same query for the next page.
     */
    int lastPosition;
    /**
     * Last page response; its isLastPage flag lets the load-more handler stop without making a
     * request.
     */
    MultiPageEntity<GoodsListEntity> goodsPage;
    private String lastCategoryId;
    private List<GoodsListEntity> goodsList = new ArrayList<>();
    /**
     * One slot per class, filled with null in setupClassifyList; loadGoods stores a class's
     * unfiltered first page at that class's index.
     */
    private List<List<GoodsListEntity>> goodsListPages = new ArrayList<>();
    HashMap<Integer, Integer> goodsIndexMap = new HashMap<>();
    private int parentId;
    /**
     * Rebuilt on each cart-icon tap from the goods with a nonzero quantity, and handed to the
     * popup as this same list.
     */
    ArrayList<GoodsListEntity> cartGoodsList = new ArrayList<>();
    private int agencyId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fucaigoods;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Load-more is manual only: with auto load off, pulling the footer is what calls
        // onLoadMore.
        refreshLayout.setRefreshFooter(new ClassicsFooter(context, null));
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                // If the previous response was already the last page, no request is made.
                // Otherwise the same category, class index and filterKey are fetched with loadMore
                // true, which advances pageNumber.
                if (goodsPage != null && goodsPage.isIsLastPage()) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    loadGoods(lastCategoryId, lastPosition, filterKey, true);
                }
            }
        });
        //设置搜索框的监听事件
        RxTextView.textChanges(etSearchGoods).subscribe(charSequence -> {
            // Every text change, including the initial emission, toggles the clear icon.
            updateDeleteIconVisibility(this, charSequence);
        });
        //按了搜索键之后的操作
        RxTextView.editorActionEvents(etSearchGoods).subscribe(action -> {
            // Only the search action is acted on, in onSearchEditorAction.
            onSearchEditorAction(this, action);
        });
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Request code 1 is the one the address button passes to startForResult.
        if (requestCode == 1) {
            if (data != null) {
                selectedAddress = data.getParcelable("address");
                // Province, city and area are joined with no separators; the full address entity
                // stays in selectedAddress.
                tvSelectAddress.setText(String.format("%s%s%s"
                        , selectedAddress.getProvinceName()
                        , selectedAddress.getCityName()
                        , selectedAddress.getAreaName()));
            }
        }
    }
    /**
     * Category id of the first class, set by setupClassifyList and used for its initial filter
     * request; it stays 0 when the class list is empty.
     */
    public int firstClassifyId;

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Sends the actions recorded under this class name when the screen leaves view.
        UserActionTracker.flushActions(getClass().getSimpleName());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The static total is reformatted and shown as an absolute value, so a negative total
        // shows without its sign.
        double money = PriceFormat.parseMoney(totalMoney);
        tvMoney.setText("" + Math.abs(money));
        ((MainActivity) activity).setNavigationVisibility(View.VISIBLE);
        // Badge and goods quantities are resynced on every return, since another screen may have
        // changed the static cart; a count of 120, for example, shows 99+.
        if (pointCount > 0) {
            if (tv_red_point.getVisibility() == View.GONE) {
                tv_red_point.setVisibility(View.VISIBLE);
            }
            if (pointCount > 99) {
                tv_red_point.setText("99+");
            } else {
                tv_red_point.setText(pointCount + "");
            }
            refreshGoodsAdapter();
        } else {
            // At zero the list is refreshed only if the badge was showing, which clears quantities
            // left from an earlier nonzero cart; the badge keeps its visibility and just shows 0.
            if (tv_red_point.getVisibility() == View.VISIBLE) {
                refreshGoodsAdapter();
            }
            tv_red_point.setText(pointCount + "");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        // Pan mode keeps the layout size fixed when the keyboard opens and shifts the window
        // instead.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        tvTitle.setText(getArguments().getString("title"));
        // categoryId arrives as a string argument and must parse as an integer, or Integer.valueOf
        // throws NumberFormatException.
        categoryId = Integer.valueOf(getArguments().getString("categoryId"));
        pCategoryId = getArguments().getInt("pCategoryId");
        String cityId = getArguments().getString("cityId");
        parentId = getArguments().getInt("parentId", 0);
        agencyId = getArguments().getInt("agencyId");

        String sendTime = getArguments().getString("sendTime", "");
        tv_freight.setText(sendTime + "");
        //获取商品分类列表
        ApiClient.getApiService().getClassifyList(categoryId, null)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ClassifyListCallback(this));
        Logger2.logInfo(parentId + "");
        //缓存相关的数据
        restoreCartState(pCategoryId);
        //判断一级分类
        if (291 == parentId) {
            // The filter row is shown only for these three parent ids; for any other id it keeps
            // the visibility set in the layout.
            ll_sx.setVisibility(View.VISIBLE);
        } else if (1174 == parentId) {
            ll_sx.setVisibility(View.VISIBLE);
        } else if (1177 == parentId) {
            ll_sx.setVisibility(View.VISIBLE);
        }
        // A zero freight rule shows nothing; any other value prints the double as is, so 8 shows
        // as 8.0.
        if (freightRule == 0) {
            tv_freight_rule.setText("");
        } else {
            tv_freight_rule.setText("" + freightRule + "");
        }
        //商品列表分类
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);//布局管理
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvGoodsContent.setLayoutManager(layoutManager);//商品列表
        // Both lists scroll vertically; the content list gets its adapter later, in
        // refreshGoodsAdapter.
        rvGoodsClassify.setLayoutManager(createVerticalLayoutManager());//分类列表
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.logWarn("");
        // pCategoryId is boxed here, so this call always takes the saving branch of saveCartState,
        // which writes only when selectedGoodsMap is non-null.
        saveCartState(pCategoryId);
    }

    @OnClick({R.id.iv_title_back, R.id.ll_title_back, R.id.ll_select_address, R.id.btnJieSuan, R.id.iv_shop_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
            case R.id.ll_title_back:
                pop();
                break;
            case R.id.ll_select_address:
                // An address can be chosen only once something is selected, because the city sent
                // to the address list comes from the first selected id's goods.
                if (selectedGoodsMap.size() == 0) {
                    Toast.makeText(getActivity(), "请选择商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("city_id", selectedGoodsMap.get(selectedGoodsIds.get(0)).getCityId());
                // The result comes back through onFragmentResult with request code 1.
                startForResult(MyAddressFragment.newInstance(bundle), 1);
                break;
            case R.id.btnJieSuan:
                // Checks run in order: login, then network, then a nonzero cart count, and any
                // failing check ends the tap.
                if (!UserPrefs.getInstance().checkLogin(context)) {
                    return;
                }
                if (!app.toast.AppHelpers.isNetworkConnected(context)) {
                    UiHelper.showToast(context, "网络异常,请查看网络是否连接");
                    return;
                }
                if (pointCount == 0) {
                    Toast.makeText(getActivity(), "请选择商品", Toast.LENGTH_SHORT).show();
                } else {
                    bundle = new Bundle();
                    // Builds one ShoppingCarEntity holding one MallCarBean, whose goods list gets
                    // one entry per selected goods with a nonzero num; the order screen receives
                    // it as pay_car_list.
                    ArrayList<ShoppingCarEntity> pay_Car_list = new ArrayList<>();
                    ShoppingCarEntity carEntity = new ShoppingCarEntity();
                    ArrayList<MallCarBean> mallCarList = new ArrayList<>();
                    MallCarBean mallCarBean = new MallCarBean();
                    StringBuilder builder = new StringBuilder();
                    ArrayList<MallCarBean.CarGoodsBean> carGoodsList = new ArrayList<>();
                    for (Integer integer : selectedGoodsMap.keySet()) {
                        GoodsListEntity goodsListEntity = selectedGoodsMap.get(integer);
                        MallCarBean.CarGoodsBean carGoodsBean = new MallCarBean.CarGoodsBean();
                        int num = goodsListEntity.num;
                        // Goods with num 0 stay in the map but are left out of the order. Each
                        // included goods uses its first SKU entry, so mallGoodsSkuEntities must
                        // not be empty.
                        if (num != 0) {
                            carGoodsBean.setBuyNum(num);
                            carGoodsBean.setGoodsId(goodsListEntity.getGoodsId());
                            carGoodsBean.setGoodsImage(goodsListEntity.getThumbnail());
                            carGoodsBean.setGoodsName(goodsListEntity.getName());
                            carGoodsBean.setOldPrice(goodsListEntity.getOldPrice());
                            carGoodsBean.setPrice(goodsListEntity.getPrice());
                            carGoodsBean.setInternalPrice(goodsListEntity.mallGoodsSkuEntities.get(0).internalPrice);
                            carGoodsBean.setInternalPoint(goodsListEntity.mallGoodsSkuEntities.get(0).internalPoint);
                            carGoodsBean.setUnit(goodsListEntity.getUnit() + "");
                            // These shop-level fields are overwritten for each goods, so the last
                            // included goods decides agencyId, couponId, pCategoryId and process;
                            // couponId gets the pCategoryId value.
                            carEntity.setAgencyId(goodsListEntity.getAgencyId());
                            carEntity.setCouponId(goodsListEntity.getpCategoryId());
                            carEntity.setpCategoryId(goodsListEntity.getpCategoryId());
                            carEntity.setProcess(goodsListEntity.getProcess());
                            carGoodsBean.setSkuId(goodsListEntity.mallGoodsSkuEntities.get(0).skuId);
                            carGoodsBean.setSkuName(goodsListEntity.mallGoodsSkuEntities.get(0).skuName);
                            carGoodsBean.setPoint(goodsListEntity.mallGoodsSkuEntities.get(0).point);
                            carGoodsBean.skuPropertiesName = goodsListEntity.mallGoodsSkuEntities.get(0).skuPropertiesName;

                            carGoodsList.add(carGoodsBean);
                            // The bean's price is the static total, not a sum computed in this
                            // loop.
                            mallCarBean.setPrice(totalMoney);
                            // Sku ids are joined with commas, so SKUs 11 then 12 give 11,12.
                            if (builder.toString().isEmpty()) {
                                builder.append(carGoodsBean.getSkuId());
                            } else {
                                builder.append(",").append(carGoodsBean.getSkuId());
                            }
                        }
                    }
                    mallCarBean.setGoodsList(carGoodsList);
                    mallCarList.add(mallCarBean);
                    carEntity.setMallCarList(mallCarList);
                    pay_Car_list.add(carEntity);

                    bundle.putInt("type", 3);
                    bundle.putBoolean("isFuCai", true);
                    bundle.putInt("parentId", parentId);
                    bundle.putString("sku_all_ids", builder.toString());
                    bundle.putParcelableArrayList("pay_car_list", pay_Car_list);
                    OrderSubmitFragment_fucai orderSubmitFragment = new OrderSubmitFragment_fucai();
                    orderSubmitFragment.setArguments(bundle);
                    start(orderSubmitFragment);
                }
                break;
            case R.id.iv_shop_box:
                // With an empty cart no popup is shown.
                if (pointCount == 0) {
                    return;
                }
                cartGoodsList.clear();
                // Only goods with a nonzero quantity go into the popup.
                for (Integer id : selectedGoodsMap.keySet()) {
                    GoodsListEntity goodsListEntity = selectedGoodsMap.get(id);
                    if (goodsListEntity.getNum() != 0) {
                        cartGoodsList.add(goodsListEntity);
                    }
                }
                //弹底部对话框
                com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(getContext());
                // The popup closes neither on an outside touch nor on back, and its height is
                // capped at 1200.
                Boolean disabled = Boolean.FALSE;
                popupBuilder.dismissOnTouchOutside(disabled);
                popupBuilder.dismissOnBackPressed(disabled);
                popupBuilder.maxHeight(1200);
                BasePopupView popupView = new ShoppingCarPopup(getContext()
                        , cartGoodsList);
                popupBuilder.asCustom(popupView);
                popupView.show();
                break;
            case R.id.iv_input_delete:
                etSearchGoods.getText().clear();
                break;
        }
    }

    /**
     * Does first-time setup only while classifyAdapter is null; later calls just refresh the
     * adapter. On the first call it reserves a null page slot per class, picks the first class,
     * and requests that class's filters and its first unfiltered page at index 0. The list must be
     * non-empty, since its first entry is read for loadGoods with no check.
     */
    static void setupClassifyList(FuCaiGoodsFragment fragment, List list) {
        if (fragment.classifyAdapter == null) {
            fragment.classifyAdapter = new GoodsClassifyAdapter(fragment.context, list, R.layout.recycler_item_goods_classify);
            //每个分类先放一个null占位
            for (int i = 0; i < list.size(); i++) {
                fragment.goodsListPages.add(null);
            }
            fragment.rvGoodsClassify.setAdapter(fragment.classifyAdapter);
            if (list.size() > 0) {
                fragment.selectedClassify = (ClassifyListEntity) list.get(0);
                fragment.firstClassifyId = ((ClassifyListEntity) list.get(0)).getCategoryId();
            }
            // With an empty list firstClassifyId is still 0, and filters are requested for 0.
            fragment.loadFilters(fragment.firstClassifyId);
            fragment.loadGoods(String.valueOf(((ClassifyListEntity) list.get(0)).getCategoryId()), 0, null, false);
            fragment.classifyAdapter.setOnItemClickListener((view, position) -> onClassifyItemClick(fragment, view, position));
        } else {
            fragment.classifyAdapter.notifyDataSetChanged();
        }
    }

    //分类点击事件处理
    public static void onClassifyItemClick(FuCaiGoodsFragment fragment, View view, int position) {
        // Deselects the previous index in classifyList, selects the tapped adapter item, restarts
        // paging at page 1 with no filter, and reloads the filter strip for the new class.
        // selectedClassifyIndex is updated last, so the next tap deselects this entry.
        ClassifyListEntity listEntity = fragment.classifyAdapter.getItem(position);
        //上一个取消
        fragment.classifyList.get(fragment.selectedClassifyIndex).setSelected(false);
        fragment.selectedClassify = fragment.classifyList.get(position);
        listEntity.setSelected(true);
        fragment.classifyAdapter.notifyDataSetChanged();
        fragment.refreshLayout.setNoMoreData(false);
        fragment.pageNumber = 1;
        //加载过滤数据
        fragment.loadFilters(listEntity.getCategoryId());
        // The filter key is dropped before loading, so the new class's first page is unfiltered
        // and gets cached in goodsListPages.
        fragment.filterKey = null;
        fragment.loadGoods(String.valueOf(listEntity.getCategoryId()), position, fragment.filterKey, false);
        fragment.selectedClassifyIndex = position;
    }

    //判断购物车是否是同一个一级分类下的
    public static void restoreCartState(int categoryId) {
        //先判断当前的变量中的是不是之前的一级分类
        Integer integer = (Integer) MarketCache.getInstance().readObject("categoryId");
        // Restores only when the cached categoryId equals the given one. A cart saved under 5 is
        // restored when the screen opens for 5, while 7 leaves the static fields as they are. Each
        // piece is copied only when its cached value is non-null.
        if (integer != null && integer == categoryId) {
            //还原购物车状态，取出相对应的数据
            Integer tempPointCount = (Integer) MarketCache.getInstance().readObject("pointCount");
            Float tempTotalMoney = (Float) MarketCache.getInstance().readObject("moneys");
            LinkedHashMap<Integer, GoodsListEntity> goodsListEntityHashMap = (LinkedHashMap<Integer, GoodsListEntity>) MarketCache.getInstance().getGoodsMap();
            List<Integer> integerList = MarketCache.getInstance().getIdList();
            if (tempPointCount != null) {
                pointCount = tempPointCount;
            }
            if (tempTotalMoney != null) {
                totalMoney = tempTotalMoney;
            }
            if (goodsListEntityHashMap != null) {
                // The cached map and id list replace the static references outright rather than
                // being merged into them.
                selectedGoodsMap = goodsListEntityHashMap;
            }
            if (integerList != null) {
                selectedGoodsIds = integerList;
            }
        }
    }

    /**
     * A null id clears every cached cart key, categoryId included, so no later restore matches.
     * Otherwise the current static cart is written along with the id, and nothing is written when
     * selectedGoodsMap is null.
     */
    public static void saveCartState(Integer categoryId) {
        if (categoryId == null) {
            MarketCache.getInstance().writeObject("pointCount", null);
            MarketCache.getInstance().writeObject("moneys", null);
            MarketCache.getInstance().saveGoodsMap(null);
            MarketCache.getInstance().writeObject("categoryId", categoryId);
            MarketCache.getInstance().saveDefaultIdList(null);
        } else {
            if (selectedGoodsMap != null) {
                MarketCache.getInstance().writeObject("pointCount", pointCount);
                MarketCache.getInstance().writeObject("moneys", totalMoney);
                MarketCache.getInstance().saveGoodsMap(selectedGoodsMap);
                MarketCache.getInstance().writeObject("categoryId", categoryId);
                MarketCache.getInstance().saveDefaultIdList(selectedGoodsIds);
            }
        }
    }

    /**
     * Requests one goods page for categoryId with optional filterCategoryIds. A fresh load, where
     * loadMore is false, resets to page 1, shows the loading dialog and empties the shown list at
     * once; load-more advances pageNumber instead. classifyIndex names the class slot used for
     * caching, and -1 turns the cache write off.
     */
    @SuppressLint("CheckResult")
    final void loadGoods(String categoryId, int classifyIndex, String filterCategoryIds, boolean loadMore) {
        // Remembered so the load-more handler can repeat this query.
        lastCategoryId = categoryId;
        lastPosition = classifyIndex;
        if (loadMore) {
            pageNumber++;
        } else {
            pageNumber = 1;
            activity.showLoading("");
            goodsList.clear();
            refreshGoodsAdapter();
        }
        ApiClient.getApiService().getGoodsPage(categoryId
                , null, filterCategoryIds, pageNumber)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<MultiPageEntity<GoodsListEntity>>() {
                    @Override
                    public void onSuccess(MultiPageEntity<GoodsListEntity> goodsPage) {
                        FuCaiGoodsFragment.this.goodsPage = goodsPage;
                        // A page past the last one has its list dropped, so pageNumber 4 against
                        // lastPage 3 appends nothing.
                        if (goodsPage.isIsLastPage()) {
                            if (pageNumber > goodsPage.getLastPage()) {
                                goodsPage.setList(null);
                            }
                        }
                        // Only an unfiltered first page is cached per class. An index outside
                        // goodsListPages makes set throw, which is caught, so the display still
                        // updates.
                        if (TextUtils.isEmpty(filterCategoryIds) && classifyIndex != -1 && pageNumber == 1) {
                            try {
                                goodsListPages.set(classifyIndex, goodsPage.getList());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // This local holds the new page; the field with the same name is the list
                        // the adapter shows.
                        List<GoodsListEntity> goodsList = goodsPage.getList();
                        // A fresh load replaces the shown list, while load-more appends to it and
                        // closes the footer.
                        if (!loadMore) {
                            FuCaiGoodsFragment.this.goodsList.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        if (goodsList != null) {
                            FuCaiGoodsFragment.this.goodsList.addAll(goodsList);
                        }
                        // The footer's no-more state follows the response's hasNextPage.
                        refreshLayout.setNoMoreData(!goodsPage.isHasNextPage());
                        refreshGoodsAdapter();
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed load-more rolls pageNumber back, so a retry asks for the same
                        // page.
                        if (loadMore) {
                            pageNumber--;
                            refreshLayout.finishLoadMore(false);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onApiError(String errCode, String errMsg) {
                        if (loadMore) {
                            pageNumber--;
                            refreshLayout.finishLoadMore(false);
                        }
                        hideLoading();
                    }
                });
    }

    //加载筛选数据
    String filterKey;
    /**
     * filterKey is passed on load-more and cleared on class change. filterList holds the filters
     * left after empty names are removed; chip i in ll_saixuan matches entry i, and the list is
     * null when the response had none.
     */
    List<FuCaiSxBean> filterList;
    /**
     * On success, rebuilds the filter strip for a class: one chip for each filter with a non-empty
     * name, then click listeners through bindFilterViews. Failures are ignored and leave the
     * previous strip and filterList in place.
     */
    private void loadFilters(int categoryId) {
        ApiClient.getApiService().getFilterList(categoryId).compose(new IoSchedulerTransformer<>()).subscribeWith(new ApiObserver<List<FuCaiSxBean>>() {
            @Override
            public void onSuccess(List<FuCaiSxBean> filters) {
                ll_saixuan.removeAllViews();
                if (filters != null && filters.size() > 0) {
                    //去除为""的分类名条件
                    Iterator<FuCaiSxBean> iterator = filters.iterator();
                    while(iterator.hasNext()){
                        // Comparing against the literal keeps null names; only exact empty strings
                        // are removed.
                        if("".equals(iterator.next().getCategoryName())){
                            iterator.remove();
                        }
                    }
                    filterList = filters;
                    for (int i = 0; i < filters.size(); i++) {
                        FuCaiSxBean item = filters.get(i);
                        TextView tx = new TextView(context);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT
                                , LinearLayout.LayoutParams.WRAP_CONTENT);
                        tx.setPadding(0, 5, 0, 5);
                        tx.setLayoutParams(lp);
                        tx.setMaxEms(4);
                        // Width is a third of the strip's current width, which is 0 if the strip
                        // has not been laid out yet.
                        tx.setWidth(ll_saixuan.getWidth()/3);
                        tx.setGravity(Gravity.CENTER_VERTICAL);
                        tx.setEllipsize(TextUtils.TruncateAt.END);
                        tx.setLines(1);
                        tx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_sx_flag, 0, 0, 0);
                        tx.setTextSize(11);
                        tx.setText(item.getCategoryName());
                        tx.setTextColor(Color.parseColor("#333333"));
                        ll_saixuan.addView(tx);
                    }
                    //保存分类ID对应的筛选名称
                    bindFilterViews(FuCaiGoodsFragment.this, ll_saixuan);

                } else {
                    // With no filters the strip stays empty and filterList is cleared.
                    filterList = null;
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onApiError(String errCode, String errMsg) {

            }
        });
    }
    //筛选区域的循环点击
    static void bindFilterViews(FuCaiGoodsFragment fragment, ViewGroup filterView) {
        // Relies on child i matching filterList entry i, which loadFilters ensures by adding one
        // chip per remaining filter in list order. The map is cleared first, so it holds only the
        // current class's filters.
        int len = filterView.getChildCount();
        fragment.categoryNameMap.clear();
        for (int i = 0; i < len; i++) {
            TextView textView = (TextView)filterView.getChildAt(i);
            fragment.categoryNameMap.put(fragment.filterList.get(i).getCategoryId(), "");//默认为""
            // Each listener gets the chip's index and its view.
            textView.setOnClickListener(new CategoryFilterClickListener(fragment,i, textView));
        }
    }

    /**
     * Copies quantities from the static cart onto the shown goods and zeroes goods not in the
     * cart, then creates or notifies the adapter. After a class switch, goods already in the cart
     * therefore reappear with their counts.
     */
    private void refreshGoodsAdapter() {
        //同步已选商品的数量
        for (int i = 0; i < goodsList.size(); i++) {
            GoodsListEntity goodsListEntity = goodsList.get(i);
            // An id found in selectedGoodsIds must also be in selectedGoodsMap, or reading its num
            // throws.
            if (selectedGoodsIds.contains(goodsListEntity.getGoodsId())) {
                Logger2.logWarn("true");
                goodsListEntity.num = selectedGoodsMap.get(goodsListEntity.getGoodsId()).num;
            } else {
                goodsListEntity.num = 0;
            }
        }

        if (goodsAdapter == null) {
            goodsAdapter = new KaiGuanAdapter(context, goodsList, R.layout.item_kaiguan);
            // The listener is attached once, when the adapter is created.
            goodsAdapter.setCountChangeListener(new GoodsCountListener());

            rvGoodsContent.setAdapter(goodsAdapter);

        } else {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /** The goods adapter's listener; the quantity handlers reach this fragment through it. */
    class GoodsCountListener implements KaiGuanAdapter.CountChangeListener {
        final FuCaiGoodsFragment fragment = FuCaiGoodsFragment.this;
    }

    public static void updateDeleteIconVisibility(FuCaiGoodsFragment fragment, CharSequence charSequence) {
        // Null text is ignored; otherwise the clear icon shows only for non-empty text.
        if (charSequence != null)
            fragment.ivInputDelete.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public static void onSearchEditorAction(FuCaiGoodsFragment fragment, TextViewEditorActionEvent event) {
        /*判断是否是搜索键*/
        if (event.actionId() == EditorInfo.IME_ACTION_SEARCH) {
            String searchContent = AppUtils.getTrimmedText(fragment.etSearchGoods);
            if(ListUtils.isNotEmpty(searchContent)) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "");
                bundle.putString("cityId", HMApplication.getInstance().getCityIdString());
                bundle.putString("searchKey", searchContent);
                bundle.putBoolean("isFucai", true);
                // Before the classes are loaded, or with none, the search covers this screen's category.
                if (fragment.selectedClassify == null) {
                    fragment.selectedClassify = new ClassifyListEntity();
                    fragment.selectedClassify.setCategoryId(fragment.categoryId);
                }
                // The agency id, and a pCategoryId equal to the class's own category id, are
                // written onto the selected class entity itself, which then goes out as
                // classify_data.
                fragment.selectedClassify.setAgencyId(fragment.agencyId);
                fragment.selectedClassify.setpCategoryId(fragment.selectedClassify.getCategoryId());
                bundle.putParcelable("classify_data", fragment.selectedClassify);
                fragment.start(GoodsListFragment_copy.newInstance(bundle));
            }
        }
    }
    /**
     * Adjusts the static cart count: with many set it adds manyNumber, otherwise state 0 adds one
     * and any other state removes one. The badge then follows, so 99 plus one shows 99+.
     */
    static void updatePointCount(FuCaiGoodsFragment fragment, int state,boolean many, int manyNumber) {
        if(many){
            pointCount+=manyNumber;
        }else{
            if (state == 0) {
                pointCount++;
            } else {
                pointCount--;
            }
        }
        // At zero the badge shows 0 but keeps its visibility, and a negative count leaves the
        // badge untouched.
        if(pointCount == 0){
            fragment.tv_red_point.setText(pointCount+"");
            return;
        }
        if (pointCount > 0) {
            if(fragment.tv_red_point.getVisibility() ==View.GONE){
                fragment.tv_red_point.setVisibility(View.VISIBLE);
            }
            if (pointCount > 99) {
                fragment.tv_red_point.setText("99+");
            } else {
                fragment.tv_red_point.setText(pointCount + "");
            }

        }
    }
}
