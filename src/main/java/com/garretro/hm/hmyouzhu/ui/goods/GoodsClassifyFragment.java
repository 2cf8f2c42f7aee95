/*
 * Drives a goods classification screen. The category in the arguments sets the title and decides
 * FuCai mode, and GoodsPresenter is asked for its store list. The showClassify callback then
 * builds region tags, a left merchant list or the right detail list. The cart is held in static
 * fields of FuCaiGoodsFragment, which this fragment reads for the money bar and clears when the
 * merchant or region changes (asking first if goods are selected) and when its view is destroyed.
 * A tapped detail entry opens a goods list, in FuCai mode only after an agency-info request, and
 * checkout turns the cart into an order bundle.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import app.util.AppUtils;
import util.ListUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.GoodsClassifyAdapter;
import com.garretro.hm.hmyouzhu.adapter.GoodsContentAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.FreightEntity;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.model.StoreListEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.ui.map.NearbyMapFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment_fucai;
import com.garretro.hm.hmyouzhu.widget.AutoFlowLayout_copy;
import com.garretro.hm.hmyouzhu.widget.pupwin.PopListWindow;
import com.garretro.hm.hmyouzhu.widget.pupwin.ShoppingCarPopup;

import app.net.ApiClient;
import app.brand.ui.ViewEventDispatcher;
import app.dialog.AlertDialog2;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */

public class GoodsClassifyFragment extends MVPBaseFragment
        implements GoodsView {
    /**
     * Index that showClassify selects by default when a new left list arrives.
     */
    public static final int NO_SELECTION = 0;
    @BindView(R.id.ll_select_address)
    LinearLayout ll_select_address;
    @BindView(R.id.iv_input_delete)
    ImageView ivInputDelete;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_quyu)
    LinearLayout ll_quyu;
    @BindView(R.id.tv_quyu)
    TextView tv_quyu;
    @BindView(R.id.ll_go_pay)
    LinearLayout ll_go_pay;
    @BindView(R.id.iv_shop_box)
    ImageView iv_shop_box;
    @BindView(R.id.tv_red_point)
    TextView tv_red_point;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_freight_rule)
    TextView tv_freight_rule;
    @BindView(R.id.rv_goods_classify)
    RecyclerView rvGoodsClassify; // 商品分类
    @BindView(R.id.rv_goods_content)
    RecyclerView rvGoodsContent; // 详细分类

    @BindView(R.id.et_search_goods)
    EditText etSearchGoods; // 搜索框
    @BindView(R.id.id_flowlayout)
    AutoFlowLayout_copy tagFlowLayout;
    /**
     * Read from the classify_data argument in initViews. Its id supplies the title, feeds the
     * FuCai test and becomes the parentId passed to later pages.
     */
    private ClassifyListEntity currentClassify; // 分类信息

    private String classifyType; // 分类类型
    /**
     * Package-visible so that CategorySwitchListener can replace it. setupClassifyList sets it to
     * the first entry, and switching sets it to the tapped entry. showFreight, openGoodsList and
     * onSaveInstanceState all read it.
     */
    ClassifyListEntity selectedClassify; // 选中的分类

    View rootView;
    /**
     * Recreated on every setupClassifyList call, so the click listener is attached to the new
     * instance each time.
     */
    GoodsClassifyAdapter classifyAdapter;
    private GoodsContentAdapter contentAdapter;

    /**
     * Backing list of the left list in the non-tag path of showClassify; selectedIndex indexes
     * into it.
     */
    List<ClassifyListEntity> classifyList = new ArrayList<>(); // 可显示的分类
    /**
     * Filled only on the is41 path of showClassify, and before the '#' filter runs, so it keeps
     * entries the left list hides.
     */
    private List<ClassifyListEntity> allClassifyList = new ArrayList<>(); // 所有的分类

    /**
     * Names shown in the tag bar and in the region popup. Once this list is non-empty, later
     * showClassify results go to the left list instead of rebuilding the tags. Past 10 names a
     * trailing '更多' entry is added.
     */
    private List<String> tagNames = new ArrayList<>();
    /**
     * Same list object as the data that built the tags, so popup positions map straight onto
     * entries. The '更多' entry has no match here.
     */
    List<ClassifyListEntity> cachedClassifyList = new ArrayList<>();

    /**
     * Set once in initData. It controls the checkout bar, freight activity and which list page
     * opens.
     */
    boolean isFuCai; // 是否是辅材商家
    /**
     * Position in classifyList of the highlighted entry. It keeps the old value until a switch has
     * cleared that entry's highlight.
     */
    int selectedIndex; // 选中的位置
    /**
     * Non-null only while a delayed activity indicator is pending.
     */
    private CountDownTimer countDownTimer; // 倒计时

    /**
     * Last text given to showRegion. The region popup compares the picked name with it to decide
     * whether switching needs confirmation.
     */
    String regionText = "";

    public static GoodsClassifyFragment newInstance(Bundle args) {
        GoodsClassifyFragment fragment = new GoodsClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_classify;
    }

    // 显示选中的区域
    private void showRegion(String text) {
        // The ASCII colon is tried first, and the full-width colon only when the first split found
        // nothing. Example: 'North:Fast' gives the label '请选择区域：North' and the description 'Fast'.
        // A text with no colon, or with several, shows only its first part and an empty
        // description.
        String[] splitTexts = text.split(":");
        if (splitTexts.length == 1) {
            splitTexts = text.split("："); // 处理中英文
        }
        regionText =text;
        if (splitTexts.length == 2) {
            tv_quyu.setText("请选择区域：" + splitTexts[0]);
            tv_desc.setText(splitTexts[1]);
        } else {
            tv_quyu.setText("请选择区域：" + splitTexts[0]);
            tv_desc.setText("");
        }
    }

    // 显示左侧分类列表
    private void setupClassifyList(List<ClassifyListEntity> data) {
        // A fresh adapter is built on each call. The first entry becomes selectedClassify before
        // the adapter is attached.
        classifyAdapter = new GoodsClassifyAdapter(context, data, R.layout.recycler_item_goods_classify);
        rvGoodsClassify.setLayoutManager(createVerticalLayoutManager());
        if (data != null && data.size() > 0) {
            selectedClassify = data.get(0);

            if (selectedClassify != null) {
                // The cached cart for that category is restored only when no goods are in memory,
                // so a cart built on this screen is not replaced. onSupportVisible then redraws
                // the money and badge.
                if (FuCaiGoodsFragment.selectedGoodsMap == null || FuCaiGoodsFragment.selectedGoodsMap.size() <= 0) { // 没有选中的商品才需要恢复缓存
                    FuCaiGoodsFragment.restoreCartState(selectedClassify.getCategoryId());
                    // 刷新总金额
                    onSupportVisible();
                }
            }
        }
        rvGoodsClassify.setAdapter(classifyAdapter);
        // Reset to match the first entry chosen above; this also happens when data is empty.
        selectedIndex = 0;
        // 分类列表点击事件，筛选出子分类列表
        classifyAdapter.setOnItemClickListener(new GoodsFilterListener(this));
    }

    // 显示详细分类列表
    final void setupContentList(List<ClassifyListEntity> data) {
        // The first call creates the adapter and wires its click handler. initData makes that call
        // with an empty list, so every later call only swaps the data.
        if (contentAdapter == null) {
            contentAdapter = new GoodsContentAdapter(context, data, R.layout.recycler_item_goods_classify_content);
            rvGoodsContent.setLayoutManager(createVerticalLayoutManager());
            rvGoodsContent.setAdapter(contentAdapter);
            // 详细分类列表的点击事件，启动商品列表页
            contentAdapter.setOnItemClickListener(new ViewEventDispatcher(this, 1));
        } else {
            // An empty list clears the adapter data and the free-freight label.
            if (data.size() == 0) {
                contentAdapter.setDataList(null);
                tv_freight_rule.setText("");
            } else {
                contentAdapter.setDataList(data);
            }
            contentAdapter.notifyDataSetChanged();
        }
    }


    @SuppressLint("CheckResult")
    @Override
    protected void initViews(Bundle rootView) {
        setStatusBarColor(R.color.title_bar_color);
        // initData reads currentClassify, which is set here.
        currentClassify = getArguments().getParcelable("classify_data");
        classifyType = getArguments().getString("classify_type");
        // 检测输入框的输入，以便设置删除按钮的隐藏
        RxTextView.textChanges(etSearchGoods).subscribe(new InputDeleteVisibilityConsumer(this));
        // Only the keyboard search action with a non-blank trimmed keyword opens the search
        // results. isFuCai is read at the moment the key is pressed.
        RxTextView.editorActionEvents(etSearchGoods).subscribe(event -> {
            if (event.actionId() == EditorInfo.IME_ACTION_SEARCH) { // 监听键盘键“搜索”
                final String keyword = AppUtils.getTrimmedText(etSearchGoods);
                if (ListUtils.isNotEmpty(keyword)) { // 输入关键字
                    Bundle arguments = new Bundle();
                    arguments.putString("title", "搜索商品");
                    arguments.putString("cityId", HMApplication.getInstance().getCityIdString());
                    arguments.putString("searchKey", keyword);
                    arguments.putBoolean("isFucai", isFuCai);
                    // Outside FuCai mode, the selected entry is given the current category as its
                    // parent id before it is passed on.
                    if(!isFuCai){
                        selectedClassify.setpCategoryId(currentClassify.getCategoryId());
                    }
                    arguments.putParcelable("classify_data", selectedClassify);
                    start(GoodsListFragment_copy.newInstance(arguments));
                }
            }
        });
    }

    @Override
    protected void initData(Bundle rootView) {
        try {
            tvTitle.setText(currentClassify.getCategoryName());
            // FuCai mode is turned on for five fixed category ids, for parent id 41, or when the
            // parent name contains '辅材'. Nothing in this class sets it back to false.
            if (currentClassify.getCategoryId() == 271
                    || currentClassify.getCategoryId() == 291
                    || currentClassify.getCategoryId() == 217
                    || currentClassify.getCategoryId() == 1174
                    || currentClassify.getCategoryId() == 1177
                    || currentClassify.getCategoryParentId() == 41
                    || (currentClassify.getpCategoryName() != null && currentClassify.getpCategoryName().contains("辅材"))) {
                isFuCai = true;
            }
            // Creates the detail adapter with an empty list; openGoodsList and later
            // setupContentList calls rely on that adapter existing.
            setupContentList(new ArrayList<>());
            ((GoodsPresenter) presenter).loadStoreList(currentClassify.getCategoryId(), false, classifyType,false);
            if (isFuCai) {
                ll_go_pay.setVisibility(View.VISIBLE);
            } else {
                ll_go_pay.setVisibility(View.GONE);
            }
            tv_freight_rule.setText("");

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return new GoodsPresenter(context, this);
    }

    /**
     * Two shapes of result arrive here. With is41, the whole list is stored for the detail view,
     * and if isNonFuCai is also set, the filtered list fills the left list. Otherwise the result
     * builds the region tags on first use, or the left list afterwards.
     */
    @Override
    public void showClassify(List<ClassifyListEntity> data, boolean is41, boolean isNonFuCai) {

        if (is41) { // 保存全部分类
            hideLoading();
            // Copied before the '#' filter below, so the detail list keeps entries that the left
            // list hides.
            allClassifyList.clear();
            if (ListUtils.isNotEmpty(data)) {
                allClassifyList.addAll(data);
            }
            if (isNonFuCai) {
                boolean isLogin = UserPrefs.getInstance().isLogin();
                UserInfoEntity userinfo = UserDataHelper.getCurrentUser();
                int goyaType = userinfo.getType();
                int authentication = userinfo.getAuthentication();
                // Unless the user is logged in with authentication 1, entries whose name contains
                // '#' are dropped. The filter rewrites data in place, so the caller's list shrinks
                // too. Example: names A and B#2 leave only A.
                if (isLogin && authentication == 1) { // 认证用户，不做处理
                } else {
                    List<ClassifyListEntity> wrapList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        ClassifyListEntity classifyListEntity = data.get(i);
                        if (!classifyListEntity.getCategoryName().contains("#")) {
                            wrapList.add(classifyListEntity);
                        }
                    }
                    data.clear();
                    data.addAll(wrapList);
                }
                setupClassifyList(data); // 左侧的分类列表
            }
            setupContentList(allClassifyList); // 详细分类列表
        } else {
            boolean isLogin = UserPrefs.getInstance().isLogin();
            UserInfoEntity userinfo = UserDataHelper.getCurrentUser();
            int goyaType = userinfo.getType();
            int authentication = userinfo.getAuthentication();
            // Same '#' filter as the is41 path. It runs before the empty check below, so a list
            // made only of '#' entries counts as empty.
            if (isLogin && authentication == 1) { // 认证用户，不做处理
            } else {
                List<ClassifyListEntity> wrapList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ClassifyListEntity classifyListEntity = data.get(i);
                    if (!classifyListEntity.getCategoryName().contains("#")) {
                        wrapList.add(classifyListEntity);
                    }
                }
                data.clear();
                data.addAll(wrapList);
            }

            // When nothing is left after filtering, hide activity and blank the detail list. The
            // empty list then also resets the left list below.
            if (data.size() == 0) {
                hideLoading();
                setupContentList(data);
            }
            // The tag bar is built only once, from the first non-empty result. After that,
            // cachedClassifyList shares the same list object with data.
            if (tagNames.size() == 0 && data.size() > 0) { // tag分类
                if (tagNames != null) {
                    tagNames.clear();
                    cachedClassifyList = data;
                    for (int i = 0; i < data.size(); i++) {
                        tagNames.add(data.get(i).getCategoryName());
                    }
                }

                // Example: 12 names become 13 entries with '更多' at index 12, and the grid of five
                // columns is set to two rows.
                if (tagNames.size() > 10) {
                    tagNames.add(tagNames.size(), "更多");
                }
                GoodsTagAdapter2 tagAdapter = new GoodsTagAdapter2(context, tagNames, R.layout.tag_flow_item);
                tagFlowLayout.setAdapter(tagAdapter);
                tagFlowLayout.setmIsGridMode(true);
                tagFlowLayout.setColumnNumbers(5);
                tagFlowLayout.setCancelable(false);
                if (tagNames.size() > 10) {
                    tagFlowLayout.setRowNumbers(2);
                }
                tagFlowLayout.setOnItemClickListener(new ClassifyTagClickListener(this, tagAdapter, tagNames));

                // The first entry becomes the shown region and its store list is requested at
                // once, so regionText starts out equal to its name.
                showRegion(data.get(0).getCategoryName());
                setupContentList(new ArrayList<>());
                ((GoodsPresenter) presenter).loadStoreList(data.get(0).getCategoryId(), false, null,false);
            } else {
                classifyList.clear();
                if (ListUtils.isNotEmpty(data)) {
                    classifyList.addAll(data);
                    selectedIndex = NO_SELECTION;
                    ClassifyListEntity firstItem = classifyList.get(selectedIndex); // 默认选中第一个
                    // Left-list path: in FuCai mode the freight shown comes from the first entry's
                    // agency. showFreight reads selectedClassify, which setupClassifyList below
                    // sets to this same entry.
                    if (isFuCai) { // 如果属于辅材，则需要加载运费
                        ((GoodsPresenter) presenter).loadFreight(firstItem.getAgencyId());
                    }
                    firstItem.setSelected(true);
                    setupContentList(new ArrayList<>());
                    ((GoodsPresenter) presenter).loadStoreList(firstItem.getCategoryId(), true, null,false);
                }
                // Runs even when data is empty, leaving an empty left list. The first entry's
                // highlight is set before this call so that the new adapter shows it.
                setupClassifyList(classifyList);
            }
        }
    }

    @Override
    public void showFreight(FreightEntity data) {
        tv_freight.setText("");
        // Names holding '&' carry extra text. Splitting on '&' or '#' and showing the second part
        // turns 'Shop&Next day#x' into 'Next day'. openGoodsList later passes this text on as
        // sendTime.
        if (selectedClassify.getCategoryName().contains("&")) {
            String[] texts = selectedClassify.getCategoryName().split("&|#");
            if (texts.length > 1) {
                tv_freight.setText(texts[1]);
            }
        }
        // A non-zero freight becomes the shared free-freight threshold; for example, 99 shows
        // '购满99元免运费'. Null or zero resets the threshold to 0 and clears the label.
        if (data != null && data.getFreight() != 0) {
            FuCaiGoodsFragment.freightRule = data.getFreight();
            tv_freight_rule.setText("购满" + data.getFreight() + "元免运费");
        } else {
            FuCaiGoodsFragment.freightRule = 0;
            tv_freight_rule.setText("");
        }


    }

    @Override
    public void onNoNetwork() {
        UiHelper.showNetworkError(activity);
    }

    @Override
    public void showLoadingState() {

    }

    /**
     * Cancels a pending delayed indicator so it cannot appear after activity has ended.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // Clearing the field lets the next startCountdown call arm a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void showCity(String city) {

    }

    @Override
    public void showStoreName(String name) {

    }

    @Override
    public void showPrice(String price) {

    }

    @Override
    public void showCoupon(String coupon) {

    }

    @Override
    public void showStock(String stock) {

    }

    @Override
    public void showStores(List<StoreListEntity> data) {

    }

    @Override
    public void showAddress(String address) {

    }

    @Override
    public void moveCamera(CameraUpdate update) {

    }

    @Override
    public void clearMarkers() {

    }

    @Override
    public Marker addMarker(MarkerOptions markerOptions) {
        return null;
    }

    @Override
    public void showMapFragment(NearbyMapFragment fragment) {

    }

    @Override
    public void showGroup(GoodsGroupEntity data) {

    }

    @Override
    public void showGoodsList(List<GoodsListEntity> data) {

    }

    @Override
    public void showPagedGoods(MultiPageEntity<GoodsListEntity> data) {

    }

    @Override
    public void showRefreshComplete() {

    }

    @Override
    public void showNoMore() {

    }

    // 跳转商品列表页
    public static void openGoodsList(GoodsClassifyFragment fragment, View view, int position) {
        // Builds the arguments from the tapped detail entry, the current category and the selected
        // merchant. In FuCai mode the page opens only through FuCaiGoodsCallback; otherwise
        // GoodsListFragment opens directly with the same bundle.
        ClassifyListEntity goodsItem = fragment.contentAdapter.getItem(position);
        Bundle itemBundle = new Bundle();

        itemBundle.putString("title", goodsItem.getCategoryName());
        itemBundle.putString("cityId", HMApplication.getInstance().getCityIdString());
        itemBundle.putString("categoryId", String.valueOf(goodsItem.getCategoryId()));
        itemBundle.putInt("parentId", fragment.currentClassify.getCategoryId());
        itemBundle.putInt("pCategoryId", fragment.selectedClassify.getCategoryId());
        itemBundle.putString("sendTime", fragment.tv_freight.getText().toString());
        itemBundle.putInt("agencyId", fragment.selectedClassify.getAgencyId());
        if (fragment.isFuCai) {
            if (fragment.selectedClassify != null) {
                // 先请求商家状态，再进入商品列表
                FuCaiGoodsFragment.saveCartState(fragment.selectedClassify.getCategoryId());
                // The cart is saved under the merchant's category first. The agency-info result
                // then goes to FuCaiGoodsCallback together with the bundle built above.
                ApiClient.getApiService().getAgencyInfo(fragment.selectedClassify.getAgencyId())
                        .compose(new IoSchedulerTransformer<>())
                        .subscribe(new FuCaiGoodsCallback(fragment, itemBundle));
            }

        } else {
            GoodsListFragment listFragment = new GoodsListFragment();
            listFragment.setArguments(itemBundle);
            fragment.start(listFragment);

        }
    }

    // 切换商家前检测是否有已添加进购物车的商品
    public static void switchClassify(GoodsClassifyFragment fragment, View view, int position) {
        // 先判断是否有已添加进购物车的商品
        if (FuCaiGoodsFragment.selectedGoodsMap.size() > 0
                && FuCaiGoodsFragment.pointCount > 0) {
            // A confirmation using CategorySwitchListener appears only when the cart holds goods
            // and a different entry is tapped; tapping the current entry does nothing. Example:
            // with selectedIndex 0 and items in the cart, tapping 2 asks first, while tapping 0 is
            // ignored.
            if (fragment.selectedIndex != position) {
                AlertDialog2 dialog = new AlertDialog2(fragment.context);
                dialog.createDialog();
                dialog.setTitle("提示");
                dialog.setMessage("切换商家,当前所选商品将会被清空,是否切换?");
                dialog.setPositiveButton("确定", new CategorySwitchListener(fragment, position));
                dialog.setNegativeButton("取消", null);
                dialog.show();

            }

        } else {
            // With an empty cart the switch runs at once, doing the listener's steps without
            // touching the cart.
            fragment.selectedClassify = fragment.classifyAdapter.getItem(position);
            if (fragment.isFuCai) { // 如果属于辅材，切换商家时需要重新加载运费
                fragment.tv_freight.setText("");
                ((GoodsPresenter) fragment.presenter).loadFreight(fragment.selectedClassify.getAgencyId());
            }
            // The old entry is unhighlighted through selectedIndex before selectedIndex is moved
            // to position at the end.
            fragment.classifyList.get(fragment.selectedIndex).setSelected(false);
            fragment.selectedClassify.setSelected(true);
            fragment.classifyAdapter.notifyDataSetChanged();
            fragment.setupContentList(new ArrayList<>());
            ((GoodsPresenter) fragment.presenter).loadStoreList(fragment.selectedClassify.getCategoryId(), true, null,false);
            fragment.selectedIndex = position;
        }
    }

    public void showExitDialog() {
        // Confirming saves an empty cart state and pops. The in-memory cart statics themselves are
        // cleared in onDestroyView.
        AlertDialog2 dialog = new AlertDialog2(context);
        dialog.createDialog();
        dialog.setTitle("提示");
        dialog.setMessage("退出将清空所有选择的物品,确认退出?");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            public void onClick(View v) {
                FuCaiGoodsFragment.saveCartState(null);
                pop();
            }
        });
        dialog.setNegativeButton("取消", null);
        dialog.show();

    }


    /**
     * Shows the activity dialog only if activity is not hidden within 500 ms. Calls made while a
     * timer is pending are ignored.
     */
    public void startCountdown() {
        if (countDownTimer != null) {
            return;
        }

        long timeout = 500;
        // The interval equals the total, so onTick has no work and onFinish fires once after 500
        // ms. onFinish shows loading and clears the field.
        countDownTimer = new CountDownTimer(timeout, timeout) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                showLoading();
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }


    @Override
    public boolean onBackPressedSupport() {
        // Back is intercepted only when the cart has goods and pointCount is positive; returning
        // true there keeps super from handling it.
        if (FuCaiGoodsFragment.selectedGoodsMap.size() > 0
                && FuCaiGoodsFragment.pointCount > 0) {
            showExitDialog();
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The free-freight threshold is shared, so it is reset when this screen goes away.
        FuCaiGoodsFragment.freightRule = 0;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The cart statics are shared with FuCaiGoodsFragment, so leaving this screen empties the
        // in-memory cart. The timer is cancelled so that its onFinish cannot show loading after
        // the view is gone.
        FuCaiGoodsFragment.totalMoney = 0;
        FuCaiGoodsFragment.pointCount = 0;
        FuCaiGoodsFragment.selectedGoodsMap.clear();
        FuCaiGoodsFragment.selectedGoodsIds.clear();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.logWarn("GoodsClassi  is die");
        // Saves the cart under the selected merchant's category. setupClassifyList can restore it
        // from there when the in-memory cart is empty.
        if (selectedClassify != null) {
            FuCaiGoodsFragment.saveCartState(selectedClassify.getCategoryId());
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Logger2.logWarn("显示");
        // Also called directly as a refresh after cart changes. The badge caps at '99+': 150 shows
        // '99+' and 7 shows '7'. Zero writes '0' without changing visibility.
        String moneyText = PriceFormat.formatMoney(FuCaiGoodsFragment.totalMoney);
        tvMoney.setText("\u00A5" + moneyText);
        if (FuCaiGoodsFragment.pointCount > 0) {
            if (tv_red_point.getVisibility() == View.GONE) {
                tv_red_point.setVisibility(View.VISIBLE);
            }
            if (FuCaiGoodsFragment.pointCount > 99) {
                tv_red_point.setText("99+");
            } else {
                tv_red_point.setText(FuCaiGoodsFragment.pointCount + "");

            }
        } else {
            tv_red_point.setText(FuCaiGoodsFragment.pointCount + "");

        }
    }

    @OnClick({R.id.tv_title, R.id.btnJieSuan, R.id.iv_title_back, R.id.ll_quyu, R.id.iv_shop_box, R.id.iv_input_delete})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.iv_title_back:
                // The title and back button ask before leaving whenever the goods map is
                // non-empty, without the pointCount check used by onBackPressedSupport.
                if (FuCaiGoodsFragment.selectedGoodsMap.size() > 0) {
                    showExitDialog();
                } else {
                    pop();
                }

                break;
            case R.id.iv_input_delete:
                etSearchGoods.getText().clear();
                break;
            case R.id.ll_quyu:
                // The region popup spans the screen width under tv_quyu and lists tagNames, '更多'
                // included. With 12 regions, '更多' sits at index 12, which equals
                // cachedClassifyList.size(), so it is ignored.
                XPopup.Builder asCustom = new XPopup.Builder(getContext());
                asCustom.dismissOnBackPressed(false);
                asCustom.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
                asCustom.hasShadowBg(false);
                asCustom.offsetY(10);
                asCustom.popupWidth(activity.getWindow().getWindowManager().getDefaultDisplay().getWidth());
                asCustom.atView(tv_quyu);
                BasePopupView customPopup = asCustom.asCustom(new PopListWindow(context, tagNames, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String name) {
                            if (position >= cachedClassifyList.size()) { // "更多"没有对应的区域
                                return;
                            }
                            // Confirmation is asked only when goods are in the cart and a region
                            // other than regionText is picked. Confirming clears the cart statics
                            // and the saved state before the new region is loaded.
                            if (FuCaiGoodsFragment.selectedGoodsMap.size() > 0
                                    && FuCaiGoodsFragment.pointCount > 0 &&!name.equals(regionText)) {
                                AlertDialog2 dialog = new AlertDialog2(context);
                                dialog.createDialog();
                                dialog.setTitle("提示");
                                dialog.setMessage("选择区域当前所选商品将会被清空,是否切换?");
                                dialog.setPositiveButton("确定", new View.OnClickListener() {
                                    public void onClick(View v) {
                                        FuCaiGoodsFragment.totalMoney = 0;
                                        FuCaiGoodsFragment.pointCount = 0;
                                        tv_red_point.setText(FuCaiGoodsFragment.pointCount + "");
                                        FuCaiGoodsFragment.selectedGoodsMap.clear();
                                        FuCaiGoodsFragment.selectedGoodsIds.clear();
                                        FuCaiGoodsFragment.saveCartState(null);
                                        onSupportVisible();

                                        showRegion(name);
                                        setupContentList(new ArrayList<>());
                                        ((GoodsPresenter) presenter).loadStoreList(cachedClassifyList.get(position).getCategoryId(),
                                                false, null, true);

                                    }
                                });
                                dialog.setNegativeButton("取消", null);
                                dialog.show();
                            } else {
                                showRegion(name);
                                setupContentList(new ArrayList<>());
                                ((GoodsPresenter) presenter).loadStoreList(cachedClassifyList.get(position).getCategoryId(),
                                        false, null, true);

                            }
                    }
                }));
                customPopup.show();
                break;

            case R.id.btnJieSuan: {
                // Checkout runs only in FuCai mode and only when checkLogin passes. It then needs
                // a network connection and a non-zero pointCount.
                if(isFuCai && UserPrefs.getInstance().checkLogin(context) ){
                    if (!app.toast.AppHelpers.isNetworkConnected(context)) {
                        UiHelper.showToast(context, "网络异常,请查看网络是否连接");
                        return;
                    }

                    if (FuCaiGoodsFragment.pointCount == 0) {
                        Toast.makeText(getActivity(), "请选择商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // All goods go into one ShoppingCarEntity holding one MallCarBean, whose price
                    // is the shared totalMoney.
                    List<ShoppingCarEntity> shoppingCarEntities = new ArrayList<>();
                    ShoppingCarEntity bean = new ShoppingCarEntity();
                    ArrayList<MallCarBean> shoppingCarCommodityModels = new ArrayList<>();
                    MallCarBean shoppingCarCommodityModel = new MallCarBean();
                    StringBuilder skuIds = new StringBuilder();
                    ArrayList<MallCarBean.CarGoodsBean> orderGoods = new ArrayList<>();
                    // Entries with num 0 are skipped. Each kept entry uses its first SKU, and the
                    // merchant fields on bean come from the last kept entry in the map's key
                    // order.
                    for (Integer key : FuCaiGoodsFragment.selectedGoodsMap.keySet()) {

                        GoodsListEntity goodsEntity = FuCaiGoodsFragment.selectedGoodsMap.get(key);

                        MallCarBean.CarGoodsBean carCommodityModel = new MallCarBean.CarGoodsBean();
                        if (goodsEntity.num != 0) {
                            carCommodityModel.setBuyNum(goodsEntity.num);
                            carCommodityModel.setGoodsId(goodsEntity.getGoodsId());
                            carCommodityModel.setGoodsImage(goodsEntity.getThumbnail());
                            carCommodityModel.setGoodsName(goodsEntity.getName());
                            carCommodityModel.setOldPrice(goodsEntity.getOldPrice());
                            carCommodityModel.setInternalPrice(goodsEntity.mallGoodsSkuEntities.get(0).internalPrice);
                            carCommodityModel.setInternalPoint(goodsEntity.mallGoodsSkuEntities.get(0).internalPoint);
                            carCommodityModel.setPrice(goodsEntity.getPrice());
                            carCommodityModel.setUnit(goodsEntity.getUnit() + "");

                            bean.setAgencyId(goodsEntity.getAgencyId());
                            bean.setCouponId(goodsEntity.getpCategoryId());
                            bean.setpCategoryId(goodsEntity.getpCategoryId());
                            carCommodityModel.setSkuId(goodsEntity.mallGoodsSkuEntities.get(0).skuId);
                            carCommodityModel.setSkuName(goodsEntity.mallGoodsSkuEntities.get(0).skuName);
                            carCommodityModel.setPoint(goodsEntity.mallGoodsSkuEntities.get(0).point);
                            carCommodityModel.skuPropertiesName = goodsEntity.mallGoodsSkuEntities.get(0).skuPropertiesName;

                            orderGoods.add(carCommodityModel);

                            shoppingCarCommodityModel.setPrice(FuCaiGoodsFragment.totalMoney);

                            // SKU ids are joined with commas; for example, 11 followed by 12 gives
                            // '11,12'.
                            if (skuIds.toString().isEmpty()) {
                                skuIds.append(carCommodityModel.getSkuId());
                            } else {
                                skuIds.append(",").append(carCommodityModel.getSkuId());
                            }
                        }


                    }
                    shoppingCarCommodityModel.setGoodsList(orderGoods);
                    shoppingCarCommodityModels.add(shoppingCarCommodityModel);
                    bean.setMallCarList(shoppingCarCommodityModels);
                    shoppingCarEntities.add(bean);
                    Bundle bundle = new Bundle();
                    // The order page receives type 3, isFuCai true, the current category as
                    // parentId, the joined SKU ids and the cart entity.
                    bundle.putInt("type", 3);
                    bundle.putBoolean("isFuCai", true);
                    bundle.putInt("parentId", currentClassify.getCategoryId());
                    bundle.putString("sku_all_ids", skuIds.toString());
                    bundle.putParcelableArrayList("pay_car_list", (ArrayList<? extends Parcelable>) shoppingCarEntities);
                    OrderSubmitFragment_fucai orderSubmitFragment = new OrderSubmitFragment_fucai();
                    orderSubmitFragment.setArguments(bundle);
                    start(orderSubmitFragment);
                }

                break;
            }
            case R.id.iv_shop_box:
                // With a pointCount of 0 the cart popup is not opened.
                if (FuCaiGoodsFragment.pointCount == 0) {
                    return;
                }
                // selectedGoods is rebuilt each time from entries with a non-zero num, and that
                // same list object is handed to ShoppingCarPopup.
                selectedGoods.clear();
                for (Integer key : FuCaiGoodsFragment.selectedGoodsMap.keySet()) {
                    GoodsListEntity value = FuCaiGoodsFragment.selectedGoodsMap.get(key);
                    if (value.getNum() != 0) {

                        selectedGoods.add(value);
                    }
                }
                XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                // The popup cannot be closed by touching outside it or by pressing back, and its
                // height is capped at 1200.
                popupBuilder.dismissOnTouchOutside(false);
                popupBuilder.dismissOnBackPressed(false);
                popupBuilder.maxHeight(1200);
                BasePopupView shoppingCar = popupBuilder
                        .asCustom(new ShoppingCarPopup(getContext(), selectedGoods));
                shoppingCar.show();
                break;
            default:
                break;

        }
    }

    /**
     * Reused list behind the cart popup; it is cleared before each opening.
     */
    ArrayList<GoodsListEntity> selectedGoods = new ArrayList<>();
}
