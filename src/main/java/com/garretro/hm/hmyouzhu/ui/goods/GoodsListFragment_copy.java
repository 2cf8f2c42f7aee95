/*
 * Shows a sortable, searchable and paged goods list in a pull-to-refresh RecyclerView, with a cart
 * shortcut and a floating cart box whose red counter tracks selected quantities. initViews reads
 * the fragment arguments and wires the title bar, refresh and cart box. initData, reloadData and
 * onLoadMore each pick one of three presenter loads from listType, isFucai and classifyData, and
 * the presenter callbacks in createPresenter feed goodsList into showGoodsList. Quantity changes
 * arrive as GoodsSelectEvent over EventBus and update static selection state kept on
 * FuCaiGoodsFragment, which refreshRedPoint and the cart popup then read. The EventBus
 * registration in initViews is paired with the unregister in onDestroy.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import util.ListUtils;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.lxj.xpopup.core.BasePopupView;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.GoodsListAdapter2;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.event.GoodsSelectEvent;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.ShoppingCarDaiTiFragment;
import com.garretro.hm.hmyouzhu.widget.pupwin.ShoppingCarPopup;
import com.garretro.hm.hmyouzhu.ui.MainActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.dialog.AlertDialog2;
import app.dialog.EditAlertDialog;
import app.brand.ui.ViewEventDispatcher;
import listeners.DialogActionListener;
import app.ui.listeners.NavigationClickListener;
import app.net.ApiClient;
import com.lxj.xpopup.XPopup;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.util3.MarketCache;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsListFragment_copy extends MVPBaseFragment<GoodsPresenter> {
    /**
     * listType value that selects the plain goods-list loads; any other value sends the group-list
     * request instead.
     */
    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;

    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @BindView(R.id.goods_list_et_search_goods)
    EditText etSearchGoods;

    @BindView(R.id.iv_input_delete)
    ImageView ivInputDelete;
    @BindView(R.id.ll_goods_sort)
    LinearLayout llGoodsSort;

    @BindView(R.id.iv_rush_buy)
    ImageView ivRushBuy;

    private List<GoodsListEntity> goodsList = new ArrayList<>();

    private LoadMoreWrapper loadMoreWrapper = null;

    private GoodsListAdapter2 goodsAdapter;

    /**
     * listType comes from the "type" argument and sourceType from "type1"; a sourceType of 2
     * switches the cart icon to the address flow and adds the title-bar cart action.
     */
    private int listType, sourceType;

    public String categoryId, cityId, searchKey;

    private String sortOrder;

    /**
     * Page number sent to the presenter; reloadData resets it to 1, and each non-empty result
     * replaces it with entity.getLoadMorePage().
     */
    private int currentPage = 1;


    private ClassifyListEntity classifyData;

    /**
     * isLoadingMore decides whether showPagedGoods appends or replaces; onLoadMore sets it true,
     * reloadData sets it false, and the first load keeps the default false.
     */
    private boolean isLoadingMore = false, isFucai;

    /**
     * sortKey goes to the goods-list loads and starts at "0", while sortOrder goes only to the
     * group-list load and stays null until a sort tab is clicked.
     */
    public String sortKey = "0";
    /**
     * -1 matches no tab index from 0 to 2, so the first click on any sort tab is never ignored as
     * a repeat.
     */
    private int selectedSortTab = -1;

    //商品排序 最新
    @BindView(R.id.goods_list_ll_filter_lastest)
    LinearLayout mLlNew;

    //商品排序 价格升序
    @BindView(R.id.goods_list_ll_filter_low_price)
    LinearLayout ivLlAsc;
    //商品排序 价格降序
    @BindView(R.id.goods_list_ll_filter_high_price)
    LinearLayout mLlDesc;

    @BindView(R.id.goods_list_tv_new)
    TextView mTvNew;

    @BindView(R.id.goods_list_tv_low)
    TextView mTvAsc;

    @BindView(R.id.goods_list_tv_high)
    TextView mTvDesc;

    @BindView(R.id.goods_list_v_new)
    View mIndicatorNew;

    @BindView(R.id.goods_list_v_low)
    View mIndicatorAsc;

    @BindView(R.id.goods_list_v_high)
    View mIndicatorDesc;

    /**
     * Turns a quantity change into a change of the shared cart state: money total, red-point
     * count, the id list and the goods map.
     */
    @Subscribe
    public void Event(GoodsSelectEvent goodsSelectEvent) {
        hideSoftInput();

        int preNum, num;
        preNum = goodsSelectEvent.preNum;
        num = goodsSelectEvent.num;
        GoodsListEntity goods = goodsSelectEvent.goods;
        int changeNum;
        // When the map has no entry for this id, or holds this same object, the delta is num -
        // preNum; otherwise it is measured against the stored entry, e.g. stored num 3 and new num
        // 5 gives changeNum 2.
        if (FuCaiGoodsFragment.selectedGoodsMap.get(goods.getGoodsId()) == null
                || FuCaiGoodsFragment.selectedGoodsMap.get(goods.getGoodsId()) == goodsSelectEvent.goods)
            changeNum = num - preNum;
        else {
            changeNum = num - FuCaiGoodsFragment.selectedGoodsMap.get(goods.getGoodsId()).getNum();
        }

        if (changeNum < 0) {

            // The float total and line price go through BigDecimal built from Float.toString, so
            // the add or subtract works on decimal text such as "10.5" minus "4.6", giving 5.9
            // rather than a binary rounding result.
            FuCaiGoodsFragment.totalMoney = new BigDecimal(Float.toString(FuCaiGoodsFragment.totalMoney)).subtract(new BigDecimal(Float.toString(goods.singlePrice * Math.abs(changeNum)))).floatValue();
            //减少购物车
            updateCartCount(1, true, changeNum);
        } else {
            //添加购物车
            FuCaiGoodsFragment.totalMoney = new BigDecimal(Float.toString(FuCaiGoodsFragment.totalMoney)).add(new BigDecimal(Float.toString(goods.singlePrice * changeNum))).floatValue();
            // With batch true, updateCartCount ignores the type and adds changeNum as is; a
            // changeNum of 0 takes this branch and changes nothing.
            updateCartCount(0, true, changeNum);
        }


        // The id list stays free of duplicates, while the map entry is always replaced with the
        // newest goods object.
        if (FuCaiGoodsFragment.selectedGoodsIds.indexOf(goods.getGoodsId()) == -1) {
            FuCaiGoodsFragment.selectedGoodsIds.add(goods.getGoodsId());
        }
        FuCaiGoodsFragment.selectedGoodsMap.put(goods.getGoodsId(), goods);
        // Goods whose own num is 0 are dropped from both collections, so only items with a
        // non-zero quantity remain selected.
        if (goods.num == 0) {
            // The Integer cast makes List.remove(Object) run, so the id is removed by value rather
            // than treated as an index.
            FuCaiGoodsFragment.selectedGoodsIds.remove((Integer) (goods.getGoodsId()));
            FuCaiGoodsFragment.selectedGoodsMap.remove(goods.getGoodsId());
        }


    }

    @BindView(R.id.rl_box)
    RelativeLayout rl_box;
    @BindView(R.id.tv_red_point)
    TextView tv_red_point;

    /**
     * The bundle carries the keys that initViews reads: type, title, categoryId, cityId, type1,
     * searchKey, isFucai and classify_data.
     */
    public static GoodsListFragment_copy newInstance(Bundle bundle) {
        GoodsListFragment_copy fragment = new GoodsListFragment_copy();
        fragment.setArguments(bundle);
        return fragment;
    }

    // The cart icon of grouped goods asks for a quantity or a delivery address; any other click opens the detail page.
    public static void onGoodsItemClick(GoodsListFragment_copy fragment, View view, int position) {
        if (view.getId() == R.id.iv_cart) {
            GoodsListEntity entity = fragment.goodsAdapter.getItem(position);
            // Both types must be non-null and equal to 1; any other goods opens the detail page
            // even when the cart icon was tapped.
            if (entity.getGroupType() != null && entity.getGoodsType() != null && entity.getGoodsType().intValue() == 1
                    && entity.getGroupType().intValue() == 1) {
                // Cached parent-category ids; goods whose category is in this list get the yes/no
                // upstairs dialog instead of going straight to address selection.
                List list = MarketCache.getInstance().getIdListByKey("goUpstairs");
                // Outside sourceType 2 the user is asked for a quantity, and the typed text is
                // handled by the listener given code 6.
                if (fragment.sourceType != 2) {
                    EditAlertDialog editDialog = new EditAlertDialog(fragment.context);
                    editDialog.createDialog();
                    editDialog.setTitle("");
                    editDialog.setHint("请输入数量");
                    editDialog.setPositiveButton("确定", new DialogActionListener(fragment, entity, 6));
                    editDialog.setNegativeButton("取消", null);
                    editDialog.show();
                } else if (UserPrefs.getInstance().checkLogin(fragment.context)) {
                    // A null list counts as no match, so the address page opens with goUpstairs
                    // set to 0.
                    if (list == null || !list.contains(entity.getpCategoryId())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putInt("goUpstairs", 0);
                        // The first SKU is used only when the SKU list is non-empty; otherwise no
                        // "skuid" key is put into the bundle.
                        if (entity.getMallGoodsSkuEntities() != null && entity.getMallGoodsSkuEntities().size() > 0) {
                            bundle.putInt("skuid", entity.getMallGoodsSkuEntities().get(0).skuId);
                        }
                        bundle.putInt("address_type", 1);
                        bundle.putInt("city_id", entity.getCityId());
                        // Request code 1 is the one onFragmentResult turns into addToCart.
                        fragment.startForResult(MyAddressFragment.newInstance(bundle), 1);
                    } else {
                        // The yes and no answers are each handled by their own listener, which
                        // receives this fragment and the tapped goods.
                        AlertDialog2 alertDialog = new AlertDialog2(fragment.context);
                        alertDialog.createDialog();
                        alertDialog.setMessage("请选择是否背楼");
                        alertDialog.setPositiveButton("是", new UpstairsConfirmListener(fragment, entity));
                        alertDialog.setNegativeButton("否", new UpstairsCancelListener(fragment, entity));
                        alertDialog.show();
                    }
                }
            } else {
                fragment.openGoodsDetail(position);
            }
        } else {
            fragment.openGoodsDetail(position);
        }
    }

    /**
     * Reads the quantity from the dialog's EditText and posts it as a GoodsSelectEvent, so Event
     * applies the change to the shared cart state.
     */
    public static void onQuantityConfirm(GoodsListFragment_copy fragment, GoodsListEntity entity, View view) {
        EditText editText = (EditText) view;
        // Empty text is rejected here, and text that does not parse as an int is rejected below.
        if (editText.getText().toString().isEmpty()) {
            UiHelper.showToast(fragment.context, "请输入购买数量");
            return;
        }
        int quantity;
        try {
            quantity = Integer.valueOf(editText.getText().toString());
        } catch (NumberFormatException e) {
            UiHelper.showToast(fragment.context, "请输入购买数量");
            return;
        }
        // The old quantity is saved before setNum, so the event carries both values; e.g. num 2
        // with input "5" posts preNum 2 and num 5.
        int preNum = entity.getNum();
        GoodsSelectEvent event = new GoodsSelectEvent();
        entity.setNum(quantity);
        event.preNum = preNum;
        event.num = entity.getNum();
        event.goods = entity;
        EventBus.getDefault().post(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
        titleBar.setLeftLayoutClickListener(new NavigationClickListener(this, 9));
        rl_box.setVisibility(View.VISIBLE);

        // getArguments must be non-null, so the fragment is expected to be built through
        // newInstance; absent keys read as 0, null or false.
        listType = getArguments().getInt("type");
        String title = getArguments().getString("title");
        categoryId = getArguments().getString("categoryId");
        cityId = getArguments().getString("cityId");
        sourceType = getArguments().getInt("type1");
        searchKey = getArguments().getString("searchKey");
        isFucai = getArguments().getBoolean("isFucai");
        classifyData = getArguments().getParcelable("classify_data");

        titleBar.setTitle(title);

        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(new GoodsListener(this, 1));

        // For sourceType 2 or non-fucai lists, the cart is reached from the title bar and the
        // floating box is hidden; otherwise the box stays visible from the earlier setVisibility.
        if (sourceType == 2 || !isFucai) {
            titleBar.setRightTitle("购物车");
            titleBar.setRightLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserPrefs.getInstance().checkLogin(context)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("page_type", 1);
                        start(ShoppingCarDaiTiFragment.newInstance(bundle));
                    }
                }
            });
            rl_box.setVisibility(View.GONE);
        }
        // One list is reused for every click and cleared first, so the popup sees only the current
        // selection.
        ArrayList<GoodsListEntity> selectedGoods = new ArrayList<>();
        rl_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a zero count, a click on the box does nothing.
                if (FuCaiGoodsFragment.pointCount == 0) return;
                selectedGoods.clear();
                for (Integer id : FuCaiGoodsFragment.selectedGoodsMap.keySet()) {
                    GoodsListEntity goodsListEntity = FuCaiGoodsFragment.selectedGoodsMap.get(id);
                    // Entries with quantity 0 are left out of the popup.
                    if (goodsListEntity.getNum() != 0)
                        selectedGoods.add(goodsListEntity);
                }
                XPopup.Builder builder = new XPopup.Builder(getContext());
                builder.dismissOnTouchOutside(false);
                builder.dismissOnBackPressed(false);
                builder.maxHeight(1200);
                BasePopupView popup = new ShoppingCarPopup(getContext(), selectedGoods);
                builder.asCustom(popup);
                popup.show();
            }
        });
        // Draws the counter from the shared count at once, so entering the screen shows selections
        // already made elsewhere.
        refreshRedPoint();
    }

    /**
     * In batch mode count is added as is and may be negative; otherwise type 0 adds one and any
     * other type subtracts one. Every call in this class uses batch mode.
     */
    private void updateCartCount(int type, boolean batch, int count) {
        if (batch) {
            FuCaiGoodsFragment.pointCount += count;
        } else {
            if (type == 0) {//加
                FuCaiGoodsFragment.pointCount++;
            } else {
                FuCaiGoodsFragment.pointCount--;
            }
        }
        refreshRedPoint();
    }

    /**
     * A count of 0 sets the text to "0" but does not hide the badge; counts above 99 show "99+",
     * e.g. 120; negative counts leave the badge untouched.
     */
    private void refreshRedPoint() {
        //显示小红点
        if (FuCaiGoodsFragment.pointCount == 0) {
            tv_red_point.setText("" + FuCaiGoodsFragment.pointCount);
        } else if (FuCaiGoodsFragment.pointCount > 0) {
            if (tv_red_point.getVisibility() == View.GONE) {
                tv_red_point.setVisibility(View.VISIBLE);
            }
            if (FuCaiGoodsFragment.pointCount > 99) {
                tv_red_point.setText("99+");
            } else {
                tv_red_point.setText("" + FuCaiGoodsFragment.pointCount);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // listType 4 shows the rush-buy image and hides the sort bar.
        if (listType == 4) {
            ivRushBuy.setVisibility(View.VISIBLE);
            llGoodsSort.setVisibility(View.GONE);
        }
        int tempType = listType;
        if (tempType == DEFAULT_TYPE) {
            // This branch reads classifyData without a null check, so callers passing isFucai true
            // must also pass classify_data; here the category and agency ids come from it.
            if (isFucai) {
                presenter.loadGoodsListPaged("" + classifyData.getCategoryId(), cityId, currentPage, searchKey, sortKey, classifyData.getAgencyId(), true);
            } else {
                // For non-fucai lists, classifyData only decides between the paged call with its
                // parent category id and the plain call.
                if (classifyData != null) {
                    presenter.loadGoodsListPaged(categoryId, cityId, currentPage, searchKey, sortKey, classifyData.getpCategoryId(), false);
                } else {
                    presenter.loadGoodsList(categoryId, cityId, currentPage, searchKey, sortKey);
                }
            }

        } else {
            presenter.loadGoodsGroupList(listType, cityId, sortOrder, currentPage);
        }

        // Both search subscriptions are made once, when data is first set up; their consumers get
        // this fragment.
        RxTextView.textChanges(etSearchGoods).subscribe(new SearchTextConsumer(this));

        RxTextView.editorActionEvents(etSearchGoods)
                .subscribe(new EditorActionConsumer(this, 0));
    }

    /**
     * Shows a loading dialog, posts the cart request on the IO scheduler, and reports the result
     * with a toast. Of the extra arguments, only fcId, goodsType and goUpstairs are sent, plus the
     * current user id, addressId and cityId.
     */
    public void addToCart(int addressId, final int cityId, String fcId, Integer skuId, String number, String remark, final String goodsType, int goUpstairs) {
        activity.showLoading("请稍等...");
        ApiClient.getApiService().addShoppingCart(UserDataHelper.currentUserId(), addressId,
                null,cityId, fcId, null, null, goodsType, 5, goUpstairs)
                .compose(new IoSchedulerTransformer<>()).subscribe(new io.reactivex.Observer<Object>() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // A message containing "成功" gives a fixed success toast, any other non-empty
                // message is shown as is, and an empty message shows nothing.
                HttpResult result = (HttpResult) o;
                String msg = result.getMsg();
                hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    if (msg.contains("成功")) {
                        UiHelper.showToast(HMApplication.getInstance(), "添加购物车成功!");
                    } else {
                        UiHelper.showToast(HMApplication.getInstance(), msg);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // hideLoading runs on next, error and complete, so the dialog is closed whichever
                // way the call ends.
                UiHelper.showToast(context, "添加购物车失败!");
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        // Only request code 1, from the address page opened in onGoodsItemClick, is handled; a
        // null bundle means no address was returned.
        if (requestCode == 1 && bundle != null) {
            AddressListEntity entity = bundle.getParcelable("address");
            int goUpstairs = bundle.getInt("goUpstairs");
            int skuid = bundle.getInt("skuid");
            // The SKU id goes as fcId text and goodsType is "1"; a bundle without "skuid" reads 0
            // and sends "0".
            addToCart(entity.getId(), entity.getCityId(), skuid + "", null, null, null, "1", goUpstairs);
        }
    }

    @Override
    protected GoodsPresenter createPresenter() {
        // Presenter results land in this view: failure callbacks stop the refresh spinner and show
        // the failed footer, and list results go to showGoodsList.
        return new GoodsPresenter(context, new EmptyGoodsView() {

            @Override
            public void showCity(String msg) {
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
                // A null message falls back to a generic failure text.
                UiHelper.showToast(context, msg == null ? "获取商品列表失败" : msg);
            }

            @Override
            public void showPagedGoods(MultiPageEntity<GoodsListEntity> entity) {
                // Cached results leave the spinner running, so it keeps going until the network
                // result arrives.
                if (!entity.isCache()) {
                    prLayout.setRefreshing(false);
                }
                List<GoodsListEntity> data = entity.getList();
                if (ListUtils.isNotEmpty(data)) {
                    // After a non-empty page, the next onLoadMore asks for the page the server
                    // reported.
                    currentPage = entity.getLoadMorePage();

                    if (isLoadingMore) {
                        goodsList.addAll(data);
                    } else {
                        goodsList.clear();
                        goodsList.addAll(data);
                        // A fresh first page resets the footer to load-more, since an earlier
                        // empty or failed footer may still be showing.
                        showLoadMoreFooter(loadMoreWrapper);
                    }
                    GoodsListFragment_copy.this.showGoodsList(goodsList);
                } else {
                    // An empty page while loading more shows the end footer and keeps the list; an
                    // empty refresh clears the list so the empty view appears.
                    if (isLoadingMore) {
                        showEmptyFooter(loadMoreWrapper);
                    } else {
                        goodsList.clear();
                        GoodsListFragment_copy.this.showGoodsList(goodsList);
                    }
                }
            }

            @Override
            public void onRequestError() {
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
            }

            @Override
            public void onNoNetwork() {
                prLayout.setRefreshing(false);
                showLoadFailedFooter(loadMoreWrapper);
                UiHelper.showNetworkError(activity);
            }
        });
    }

    /**
     * The first call builds the adapter chain, goods adapter inside GoodsEmptyWrapper inside the
     * load-more wrapper, and sets it on the RecyclerView. Later calls swap the data and notify the
     * outermost wrapper, which the RecyclerView holds.
     */
    private void showGoodsList(List<GoodsListEntity> goodsList) {
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsListAdapter2(goodsList, this, sourceType);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvGoodsList.setLayoutManager(layoutManager);
            EmptyWrapper emptyWrapper = new GoodsEmptyWrapper(this, context, goodsAdapter);
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper, rvGoodsList);
            rvGoodsList.setAdapter(loadMoreWrapper);
            goodsAdapter.setOnItemClickListener(new ViewEventDispatcher(this, 4));
        } else {
            goodsAdapter.setDataList(goodsList);
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    private void openGoodsDetail(int position) {
        GoodsListEntity data = goodsAdapter.getItem(position);

        Bundle bundle = new Bundle();
        // The detail type is 2 for goods of type 1 and 1 for any other type.
        bundle.putInt("type", data.getType() == 1 ? 2 : 1);
        bundle.putInt("goods_id", data.getGoodsId());

        Logger2.logWarn("GoodsDetailFragment_  " + SystemClock.currentThreadTimeMillis());
        start(GoodsDetailFragment_.newInstance(bundle));
    }

    /**
     * Reloads from page 1 with the current sort and search values and replaces the list when the
     * result arrives.
     */
    protected void reloadData() {
        isLoadingMore = false;
        currentPage = 1;
        int tempType = listType;
        if (tempType == DEFAULT_TYPE) {
            if (isFucai) {
                presenter.loadGoodsListPaged("" + classifyData.getCategoryId(), cityId, currentPage, searchKey, sortKey, classifyData.getAgencyId(), true);
            } else {
                if (classifyData != null) {
                    presenter.loadGoodsListPaged(categoryId, cityId, 1, searchKey, sortKey, classifyData.getpCategoryId(), false);
                } else {
                    presenter.loadGoodsList(categoryId, cityId, 1, searchKey, sortKey);
                }
            }

        } else {
            presenter.loadGoodsGroupList(listType, cityId, sortOrder, 1);
        }
    }

    @Override
    protected void onLoadMore() {
        // Makes showPagedGoods append the incoming page instead of replacing the list.
        isLoadingMore = true;
        android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "),
                currentPage, "页数据.........");

        int tempType = listType;

        // Same branch choice as initData, but it passes currentPage as set by the last result.
        if (tempType == DEFAULT_TYPE) {
            if (isFucai) {
                presenter.loadGoodsListPaged("" + classifyData.getCategoryId(), cityId, currentPage, searchKey, sortKey, classifyData.getAgencyId(), true);
            } else {
                if (classifyData != null) {
                    presenter.loadGoodsListPaged(categoryId, cityId, currentPage, searchKey, sortKey, classifyData.getpCategoryId(), false);
                } else {
                    presenter.loadGoodsList(categoryId, cityId, currentPage, searchKey, sortKey);
                }
            }

        } else {
            presenter.loadGoodsGroupList(listType, cityId, sortOrder, currentPage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings with the view, while the EventBus registration lasts until
        // onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ((MainActivity) activity).setNavigationVisibility(View.VISIBLE);
    }

    /**
     * Each tab sets a pair of sort values: latest gives sortKey "1" and sortOrder "2", low price
     * gives "3" and "1", high price gives "2" and "0". Clicking the active tab does nothing; any
     * other tab restyles the bar, starts the spinner and reloads from page 1.
     */
    @OnClick({R.id.goods_list_ll_filter_lastest, R.id.goods_list_ll_filter_low_price, R.id.goods_list_ll_filter_high_price})
    public void onViewClicked(View view) {
        try {
            int i = view.getId();
            int toSelect = 0;
            if (i == R.id.goods_list_ll_filter_lastest) {
                toSelect = 0;
                sortKey = "1";
                sortOrder = "2";
            } else if (i == R.id.goods_list_ll_filter_low_price) {
                toSelect = 1;
                sortKey = "3";
                sortOrder = "1";
            } else if (i == R.id.goods_list_ll_filter_high_price) {
                toSelect = 2;
                sortKey = "2";
                sortOrder = "0";
            }

            if (selectedSortTab == toSelect) {
                return;
            }

            updateSortTab(toSelect);
            prLayout.setRefreshing(true);
            reloadData();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sets every label to grey (0xFF6E6E6E) and hides every indicator, then turns the chosen label
     * black and shows its indicator; an index outside 0 to 2 leaves all of them unselected.
     */
    private void updateSortTab(int toSelect) {
        if (selectedSortTab == toSelect) {
            return;
        }

        selectedSortTab = toSelect;

        mTvNew.setTextColor(0xFF6E6E6E);
        mTvAsc.setTextColor(0xFF6E6E6E);
        mTvDesc.setTextColor(0xFF6E6E6E);

        mIndicatorNew.setVisibility(View.INVISIBLE);
        mIndicatorAsc.setVisibility(View.INVISIBLE);
        mIndicatorDesc.setVisibility(View.INVISIBLE);

        switch (toSelect) {
            case 0:
                mTvNew.setTextColor(0xFF000000);
                mIndicatorNew.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvAsc.setTextColor(0xFF000000);
                mIndicatorAsc.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvDesc.setTextColor(0xFF000000);
                mIndicatorDesc.setVisibility(View.VISIBLE);
                break;
        }
    }
}
