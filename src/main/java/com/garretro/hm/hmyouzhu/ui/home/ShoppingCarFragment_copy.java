/*
 * Shows the user's shopping cart grouped by address, lets the user select, re-spec, delete and
 * check out goods, and keeps a running total of the selected goods. CartPresenter loads and
 * changes the cart and calls back through the CartView methods: showCartList fills carEntities,
 * updateCarList hands it to ShoppingCarAdapter, and hideLoading2 switches between the list and the
 * empty view. Selection changes reach the total through EventBus String events handled in
 * updateAction, which also lets other code trigger a reload. initViews registers with EventBus and
 * reads pageType, and onDestroyView undoes the registration.
 */
package com.garretro.hm.hmyouzhu.ui.home;


import util.ListUtils;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.MainActivity;
import com.garretro.hm.hmyouzhu.adapter.ShoppingCarAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.model.event.StartGoodsDetailEvent;
import com.garretro.hm.hmyouzhu.model.event.UpShoppingCarEvent;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarAddDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.toast.AppHelpers;

import app.mall.CartSelectAllClickListener;
import app.mall.CartPresenter;
import app.mall.CartView;

import app.util3.AppConfig;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;

import app.toast.Logger2;
import app.toast.UiHelper;

import app.dialog.AlertDialog2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Cart page that runs either as a main tab or as a pushed page, told apart by pageType. List state
 * lives in carEntities and in the adapter's static checkedStates and expandStates maps, which
 * outlive a single load and are reapplied on each reload.
 */
public class ShoppingCarFragment_copy extends MVPBaseFragment implements CartView {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    /**
     * Select-all icon. Its selected flag drives the select-all toggle, and tvSelectAll only
     * mirrors it.
     */
    @BindView(R.id.iv_check_all)
    ImageView ivCheckAll;
    @BindView(R.id.rv_shopping_car)
    RecyclerView rvShoppingCar;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    @BindView(R.id.ll_empty_data)
    LinearLayout llEmptyData;
    /**
     * Pay bar with the total and checkout button, visible only while carEntities has at least one
     * entry.
     */
    @BindView(R.id.ll_shopping_car_pay)
    LinearLayout llShoppingCarPay;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ll_shopping_cart)
    LinearLayout llShoppingCart;
    /**
     * Bottom menu holding the delete action. It is shown in manage mode and hidden again after a
     * successful delete.
     */
    @BindView(R.id.ll_list_menu)
    LinearLayout llListMenu;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;


    /**
     * Address entities kept after filtering in showCartList. Reload and onSupportVisible assign a
     * new list instead of clearing this one. Delete and the money total read this list, while
     * checkout reads the adapter's data.
     */
    private List<ShoppingCarEntity> carEntities = new ArrayList<>();
    private ShoppingCarAdapter adapter;

    /**
     * Read from the "page_type" argument. A value of 1 adds a back button, and 0
     * (DEFAULT_PAGE_TYPE) makes checkout open the order page through a StartBrotherEvent. The
     * value also filters StartGoodsDetailEvent.
     */
    private int pageType;
    public final static int DEFAULT_PAGE_TYPE = 0;
    /**
     * True while the delete menu is shown. Only toggleManageMode flips it.
     */
    private boolean manageMode;

    /**
     * Sum of buyNum × price over the selected goods. It is rebuilt from zero on each
     * "refresh_shopping_cart_money" event and reset to 0 on reload and when the page becomes
     * visible.
     */
    private double totalMoney;

    /**
     * 缓存第一个商品信息
     */
    private void cacheFirstGoodsInfo(List<MallCarBean> orderCarDTOS){
        // The caller checks the list is non-empty, so get(0) has an element. Only the first group
        // is used, whether selected or not. A null group or a null first goods entry leaves
        // AppConfig.localGoods unchanged.
        MallCarBean mallCarBean = orderCarDTOS.get(0);
        if (mallCarBean == null) return;
        List<MallCarBean.CarGoodsBean> mallCarGoodsBeans = mallCarBean.getGoodsList();
        if (ListUtils.isNotEmpty(mallCarGoodsBeans)){
            MallCarBean.CarGoodsBean carGoodsBean = mallCarGoodsBeans.get(0);
            if (carGoodsBean == null) return;
            LocalGoodsInfo localGoodsInfo = new LocalGoodsInfo();
            // The goods name is stored in groupName and the SKU name in goodsName. Checkout calls
            // this once per selected address entity, so the first goods of the last such entity is
            // what stays cached.
            localGoodsInfo.goodsImage = carGoodsBean.getGoodsImage();
            localGoodsInfo.groupName = carGoodsBean.getGoodsName();
            localGoodsInfo.goodsName = carGoodsBean.getSkuName();
            AppConfig.localGoods = localGoodsInfo;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_car;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        // Bundle.getInt returns 0 for a missing key, which gives the tab behaviour.
        pageType = getArguments().getInt("page_type");
        if (pageType == 1) {
            titleBar.setLeftImageResource(R.drawable.titlebar_back_dark_selector);
            titleBar.setLeftLayoutClickListener(o -> pop());
        }
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull-down reloads the whole cart. The spinner is stopped in hideLoading2 or
        // hideLoading.
        prLayout.setOnRefreshListener(() -> reloadCarList());
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so the two calls must stay tied to the view lifecycle.
        EventBus.getDefault().register(this);
        // The right title toggles the delete menu. Its text ("管理" or empty) is set in
        // hideLoading2.
        titleBar.setRightTitleClickListener(o -> toggleManageMode(o));
        rvShoppingCar.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //列表第一个item的top值不小于0时才允许下拉刷新
                int firstVisiblePos = 0;
                // getChildAt(0) is the first attached row, so its top turns negative once the list
                // scrolls up. For example, a top of -40 disables swipe refresh and a top of 0
                // enables it. An empty list keeps the value at 0 and leaves refresh on.
                if (recyclerView != null && recyclerView.getChildCount() != 0)
                    firstVisiblePos = recyclerView.getChildAt(0).getTop();
                prLayout.setEnabled(firstVisiblePos >= 0);
            }
        });
    }

    /**
     * Loading starts from onSupportVisible, not here.
     */
    @Override
    protected void initData(Bundle salesMap) {
    }

    @Override
    protected BasePresenter createPresenter() {
        // Other methods cast presenter to CartPresenter, which holds only because it is created
        // here.
        return new CartPresenter(context, this);
    }

    /**
     * Starts a fresh load. It replaces carEntities and zeroes the total before the request, so the
     * callbacks fill a new list. The city id string goes through Integer.valueOf, which throws
     * NumberFormatException if it isn't numeric.
     */
    protected void reloadCarList() {
        Log.e("====", "刷新" + this.getId());
        this.carEntities = new ArrayList<>();
        this.totalMoney = 0;
        // Clears both select-all indicators so the previous select-all state does not carry over
        // to the reloaded list.
        ivCheckAll.setSelected(false);
        tvSelectAll.setSelected(false);
        ((CartPresenter) presenter).loadShoppingCart(UserDataHelper.currentUserId(), Integer.valueOf(HMApplication.getInstance().getCityIdString()));
    }

    @Override
    public void showCartList(List<ShoppingCarEntity> pendingUsers) {
        // Keeps an address entity only when its mall list is non-empty and its first group has
        // goods. Later groups are not checked, so an entity with an empty first group is dropped
        // even if its second group has goods. When the incoming list is empty, carEntities is only
        // cleared and the adapter is not touched here.
        carEntities.clear();
        if (ListUtils.isNotEmpty(pendingUsers)) {
            for (ShoppingCarEntity carEntity : pendingUsers) {
                List<MallCarBean> orderCarDTOS = carEntity.getMallCarList();
                boolean isNotEmpty = !ListUtils.isEmpty(orderCarDTOS);
                if (isNotEmpty && ListUtils.isNotEmpty(orderCarDTOS.iterator().next().getGoodsList())) {
                    carEntities.add(carEntity);
                }
            }
            updateCarList(carEntities);
            Logger2.logError("地址下购物车列表>>>" + pendingUsers.size());
        }
    }

    @Override
    public void setSelectAll(boolean selectAll) {
        // Runs after a cart change succeeds. It posts the money refresh, and when selectAll is
        // true it also posts "refresh_shopping_cart", which updateAction turns into a full reload.
        // These String events reach every registered subscriber, not only this instance.
        Logger2.logInfo("购物车修改成功...");
        activity.dismissLoading();
        EventBus.getDefault().post("refresh_shopping_cart_money");
        if (selectAll) EventBus.getDefault().post("refresh_shopping_cart");
    }

    @Override
    public void onNoNetwork() {
        this.activity.dismissLoading();
        UiHelper.showNetworkError(this.activity);

    }

    @Override
    public void showGoodsGroup(GoodsGroupEntity result, int position) {
        activity.dismissLoading();
        // Re-spec dialog in mode 2 at step 1, without the address picker, and touches outside do
        // not close it. Confirming sends the chosen SKU, price and name to updateCartItem together
        // with the position passed in here.
        ShoppingCarAddDialog dialog = new ShoppingCarAddDialog(this.context, result, 2);
        dialog.createDialog();
        dialog.bindSpecs();
        dialog.setConfirmListener(new ShoppingCarAddDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String skuId, String goodsName, String price, String room) {
                activity.showLoading("更新中...");
                ((CartPresenter) presenter).updateCartItem(position, skuId, price, goodsName);
            }

            @Override
            public void onAddressClick() {

            }
        });
        dialog.setStep(1);
        dialog.setSelectAddressVisible(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onRequestError() {
        this.activity.dismissLoading();

    }

    @Override
    public void hideLoading2() {
        // Stops the pull refresh and redraws from carEntities. With at least one entity it shows
        // the pay bar and the "管理" title; otherwise it hides the bar, blanks the right title and
        // shows the empty view.
        this.prLayout.setRefreshing(false);
        this.updateCarList(this.carEntities);
        if (ListUtils.isNotEmpty(this.carEntities)) {
            titleBar.setRightTitle("管理");
            llShoppingCarPay.setVisibility(View.VISIBLE);
            llEmptyData.setVisibility(View.GONE);
        } else {
            titleBar.setRightTitle("");
            llShoppingCarPay.setVisibility(View.GONE);
            llEmptyData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        activity.dismissLoading();
        UiHelper.showToast(context, message);


    }

    @Override
    public void showSuccess() {
        // After a delete succeeds, hides the delete menu and reloads the cart with the refresh
        // spinner already showing.
        this.activity.dismissLoading();
        UiHelper.showToast(this.context, "删除购物车成功");
        this.llListMenu.setVisibility(View.GONE);
        this.prLayout.setRefreshing(true);
        this.reloadCarList();

    }

    @Override
    public void showMessage(String msg) {
        this.activity.dismissLoading();
        // A null message falls back to the generic delete-failed text.
        UiHelper.showToast(this.context, msg == null ? "删除失败，请重试" : msg);


    }

    @Override
    public void showSaveError(String message) {
        this.activity.dismissLoading();
        UiHelper.showToast(this.context, message);

    }

    @Override
    public void hideLoading() {
        // Besides the base behaviour, also stops the pull-refresh spinner.
        super.hideLoading();
        this.prLayout.setRefreshing(false);

    }

    @OnClick({R.id.tv_select_all, R.id.tv_order_submit, R.id.tv_menu_delete, R.id.tv_check_all})
    public void onViewClicked(View view) {
        // Clicks do nothing until the first load has created the adapter.
        if (this.adapter == null) return;
        switch (view.getId()) {
            case R.id.tv_check_all:
            case R.id.tv_select_all:
                //全选
                ivCheckAll.setSelected(!ivCheckAll.isSelected());
                tvSelectAll.setSelected(ivCheckAll.isSelected());
                adapter.selectAll(ivCheckAll.isSelected());
                // Deselecting all also clears expandStates, so the next updateCarList does not
                // re-select groups from remembered item states.
                if (!ivCheckAll.isSelected()) {
                    ShoppingCarAdapter.expandStates.clear();
                }
                EventBus.getDefault().post("refresh_shopping_cart_money");
                break;
            case R.id.tv_order_submit:
                // Checkout builds, for each selected address entity, a copy holding only its
                // selected groups that have goods, with the address fields copied over. For
                // example, an address with group A selected and group B unselected yields a copy
                // containing only A. A selected entity with no selected groups still yields a copy
                // with an empty mall list.
                ArrayList<ShoppingCarEntity> adapterList = new ArrayList<>();
                List<ShoppingCarEntity> data = adapter.getData();
                Map<String, String> pageGoodInfoMap = new HashMap<>();
                // Holds the adapter's list object as a monitor while it is read.
                synchronized (data) {
                    for (ShoppingCarEntity orderPageData : data) {
                        if (!orderPageData.isSelected()) continue;
                        //过滤出当前页面选中的商品
                        ArrayList<MallCarBean> itemDataList = new ArrayList<>();
                        List<MallCarBean> orderCarDTOS = orderPageData.getMallCarList();
                        if (ListUtils.isNotEmpty(orderCarDTOS)) {
                            //记录第一个购买商品信息
                            cacheFirstGoodsInfo(orderCarDTOS);

                            for (MallCarBean orderCarBean : orderCarDTOS) {
                                //仅保存当前组中选中的商品
                                if (!orderCarBean.isSelected()) {
                                    continue;
                                }
                                List<MallCarBean.CarGoodsBean> carGoodsBeans = orderCarBean.getGoodsList();
                                if (ListUtils.isNotEmpty(carGoodsBeans)) {
                                    switch (orderCarBean.getProcess()) {
                                        case 1:
                                        case 2:
                                        case 3:
                                            break;
                                        case 4:
                                        case 5:
                                        case 6:
                                            double totals = orderCarBean.getPrice();
                                            break;
                                        default:
                                            break;
                                    }
                                    itemDataList.add(orderCarBean);
                                    for (int i = 0; i < carGoodsBeans.size(); i++) {
                                        if ("顺带建渣".equals(carGoodsBeans.get(i).getGoodsName()) || "顺带杂货".equals(carGoodsBeans.get(i).getGoodsName())){
                                            int carGoodsCount = (int) carGoodsBeans.get(i).getBuyNum();
                                        }
                                    }
                                }
                            }
                        }

                        ShoppingCarEntity orderCenterBean = new ShoppingCarEntity();
                        orderCenterBean.setAddress(orderPageData.getAddress());
                        orderCenterBean.setAreaId(orderPageData.getAreaId());
                        orderCenterBean.setAreaName(orderPageData.getAreaName());
                        orderCenterBean.setCityId(orderPageData.getCityId());
                        orderCenterBean.setCity(orderPageData.getCity());
                        orderCenterBean.setCreateTime(orderPageData.getCreateTime());
                        orderCenterBean.setId(orderPageData.getId());
                        orderCenterBean.setProvinceName(orderPageData.getProvinceName());
                        orderCenterBean.setUserName(orderPageData.getUserName());
                        orderCenterBean.setMallCarList(itemDataList);
                        //所有的商品放一起；
                        adapterList.add(orderCenterBean);
                    }
                }

                // Network and empty-selection checks happen after the copies are built and before
                // any validation toast.
                if (!AppHelpers.isNetworkConnected(this.context)) {
                    UiHelper.showNetworkError(this.context);
                    break;
                }

                if (adapterList.size() == 0){
                    UiHelper.showToast(this.context, "请选择结算购物车");
                    break;
                }


                //校验组合地址下提交订单商品参数合理性
                for (int i = 0; i < adapterList.size(); i++) {
                    List<MallCarBean> mallCardBeans = adapterList.get(i).getMallCarList();
                    // Rule one blocks an address whose only group is an add-on, for example a
                    // single group whose first goods is "顺带杂货".
                    if (mallCardBeans.size() == 1) {
                        //单独一个订单组情况
                        List<MallCarBean.CarGoodsBean> carGoodsBeans = mallCardBeans.get(0).getGoodsList();
                        if (carGoodsBeans != null && carGoodsBeans.size() > 0
                                && ("顺带建渣".equals(carGoodsBeans.get(0).getGoodsName()) || "顺带杂货".equals(carGoodsBeans.get(0).getGoodsName()))) {
                            UiHelper.showToast(this.context, "顺带商品不能单独购买");
                            return;
                        }
                    }
                    // Rule two scans the type-5 groups that have goods. The flag ends true only if
                    // every such group is an add-on; the first non-add-on group sets it false and
                    // stops the scan. With no type-5 groups that have goods, it stays false.
                    boolean sdnothas = false;
                    //检查类型为5的组是否全部为顺带商品
                    for (int j = 0; j < mallCardBeans.size(); j++) {
                        MallCarBean mallCarBean = mallCardBeans.get(j);
                        if (mallCarBean.getType() != 5) continue;
                        List<MallCarBean.CarGoodsBean> sdList = mallCarBean.getGoodsList();
                        if (sdList == null || sdList.size() <= 0)continue;
                        if ("顺带建渣".equals(sdList.get(0).getGoodsName()) || "顺带杂货".equals(sdList.get(0).getGoodsName())){
                            sdnothas = true;//有顺带
                        }else {
                            //有非顺带商品
                            sdnothas = false;
                            break;
                        }
                    }

                    //校验同一订单下多个顺带商品限制；
                    int sdNumberA = 0;
                    // Rule three counts add-on groups while walking type-5 groups in order. Trace:
                    // an add-on at agency 7 followed by a normal group at agency 7 gives 1, so
                    // checkout is blocked. Add-ons at agencies 7 and then 8 give 2, so checkout
                    // passes. A normal group at agency 7 followed by an add-on at agency 7 gives
                    // 0.
                    int agencyId = 0;
                    int lastAgencyId = 0;
                    for (int j = 0; j < mallCardBeans.size(); j++) {
                        MallCarBean mallCarBean = mallCardBeans.get(j);
                        if (mallCarBean.getType() != 5) continue;
                        List<MallCarBean.CarGoodsBean> sdList = mallCarBean.getGoodsList();
                        if (sdList == null || sdList.size() <= 0)continue;
                        String sdName = sdList.get(0).getGoodsName();
                        if (lastAgencyId != mallCarBean.getAgencyId()){
                            if ("顺带建渣".equals(sdName) || "顺带杂货".equals(sdName)){
                                sdNumberA++;//累积
                                agencyId = lastAgencyId;
                            }
                            lastAgencyId = mallCarBean.getAgencyId();//赋值
                        }else if (agencyId == mallCarBean.getAgencyId()){
                            sdNumberA++;//同商家情况--统计顺带数量
                        }
                    }

                    // Exactly one counted add-on blocks checkout. Any other count passes this
                    // rule.
                    if (sdNumberA == 1){
                        UiHelper.showToast(this.context, "顺带商品不能单独购买");
                        return;
                    }

                    if (sdnothas){
                        UiHelper.showToast(this.context, "顺带商品不能单独购买");
                        return;
                    }

                }

                // The confirm button's listener receives this fragment, a total of 0.0 and the
                // filtered address copies.
                AlertDialog2 dialog = new AlertDialog2(this.context);
                dialog.createDialog();
                dialog.setTitle("提示");
                dialog.setMessage("确认结算商品?");
                dialog.setNegativeButton(getString(R.string.cancel), null);
                dialog.setPositiveButton(getString(R.string.confirm), new CartSelectAllClickListener(this, 0.0, adapterList));
                dialog.show();
                break;
            case R.id.tv_menu_delete:
                //批量删除购物车
                StringBuilder itemId = new StringBuilder();

                //遍历
                for (ShoppingCarEntity addressEntity : carEntities){
                    if(!addressEntity.isSelected()) continue;
                    List<MallCarBean> mallCarBeans = addressEntity.getMallCarList();
                    if (!ListUtils.isNotEmpty(mallCarBeans)) continue;
                    for (MallCarBean person : mallCarBeans) {
                        int agencyId = person.getAgencyId();
                        // For a type-5 group whose first goods is an add-on, the group is marked
                        // selected when every group of the same agency that has goods is either
                        // selected or an add-on itself. This change stays on the model object even
                        // if the user later cancels the dialog.
                        if (person.getType() == 5){
                            //顺带类型
                            boolean hasSd = false;
                            List<MallCarBean.CarGoodsBean> sdList = person.getGoodsList();
                            if (sdList != null && sdList.size() > 0){
                                String sdName = sdList.get(0).getGoodsName();
                                if ("顺带建渣".equals(sdName) || "顺带杂货".equals(sdName)){
                                    //存在顺带品
                                    hasSd = true;
                                }
                            }

                            if (hasSd){
                                //校验是否需要联动设置顺带商品
                                boolean hasgoods = false;
                                // The scan includes the add-on group itself, which counts as a
                                // pass. An agency with only an add-on group therefore marks that
                                // group selected. The first unselected non-add-on group of the
                                // same agency stops the scan with false.
                                for (int i = 0; i < mallCarBeans.size(); i++) {
                                    //同商家的其他商品需全部已选
                                    MallCarBean mallCarBean = mallCarBeans.get(i);
                                    if (agencyId == mallCarBean.getAgencyId()){
                                        List<MallCarBean.CarGoodsBean> goods = mallCarBean.getGoodsList();
                                        if (goods == null || goods.size() <= 0)continue;
                                        String goodsName = goods.get(0).getGoodsName();
                                        if (mallCarBean.isSelected() || ("顺带建渣".equals(goodsName) || "顺带杂货".equals(goodsName))){
                                            hasgoods = true;
                                        }else {
                                            hasgoods = false;
                                            break;
                                        }
                                    }
                                }
                                if (hasgoods){
                                    person.setSelected(true);
                                }
                            }
                        }

                        // Only selected groups, including any just marked above, contribute ids.
                        if (!person.isSelected()) continue;

                        List<MallCarBean.CarGoodsList> carGoodsLists = person.getCar2EntityList();
                        List<MallCarBean.CarGoodsBean> carLists = person.getGoodsList();

                        // When car2EntityList is non-null it is used even if empty, and goodsList
                        // is ignored. Only a null car2EntityList falls back to goodsList.
                        if (carGoodsLists != null){
                            for (int i = 0; i < carGoodsLists.size(); i++) {
                                MallCarBean.CarGoodsList car2Entity = carGoodsLists.get(i);
                                if (car2Entity == null)continue;
                                List<MallCarBean.CarGoodsBean> groupGoods = car2Entity.getList();
                                if (groupGoods == null)continue;
                                for (int j = 0; j < groupGoods.size(); j++) {
                                    //商品id
                                    MallCarBean.CarGoodsBean carEntity = groupGoods.get(j);
                                    // A separator is added only before the second and later ids,
                                    // so goods 11, 12 and 15 give "11,12,15".
                                    if (itemId.toString().isEmpty()) {
                                        itemId.append(carEntity.getId());
                                    } else {
                                        itemId.append(",").append(carEntity.getId());
                                    }
                                }
                            }
                        }else {
                            for (int i = 0; i < carLists.size(); i++) {
                                //商品id
                                MallCarBean.CarGoodsBean carEntity = carLists.get(i);
                                if (itemId.toString().isEmpty()) {
                                    itemId.append(carEntity.getId());
                                } else {
                                    itemId.append(",").append(carEntity.getId());
                                }
                            }
                        }
                    }
                }

                // An empty string here means no goods were collected, so no dialog opens.
                if (ListUtils.isEmpty(itemId.toString())) {
                    UiHelper.showToast(this.context, "至少选择一个商品");
                    break;
                } else {
                    AlertDialog2 dialog2 = new AlertDialog2(this.context);
                    dialog2.createDialog();
                    dialog2.setTitle("提示");
                    dialog2.setMessage("您确认删除选中的购物车吗?");
                    dialog2.setNegativeButton(getString(R.string.cancel), null);
                    // The lambda captures itemId and sends its contents only when the user
                    // confirms.
                    dialog2.setPositiveButton(getString(R.string.confirm), o -> deleteSelectedGoods(itemId, o));
                    dialog2.show();
                    break;
                }
        }

    }

    /**
     * Packs type 1, the total as a string (40.0 becomes "40.0") and the cart copies. On the tab
     * page (pageType 0) it posts a StartBrotherEvent carrying the order fragment; on a pushed page
     * it starts the order fragment directly from this one.
     */
    public void goToOrderSubmit(double totalMoney, ArrayList<ShoppingCarEntity> cartList, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("point", "" + totalMoney);
        bundle.putParcelableArrayList("pay_car_list", cartList);
        if (pageType == 0) {
            OrderSubmitFragment fragment = OrderSubmitFragment.newInstance(bundle);
            EventBus.getDefault().post(new StartBrotherEvent(fragment));
        } else {
            start(OrderSubmitFragment.newInstance(bundle));
        }
    }

    /**
     * Switches the right title between "管理" and "完成" and shows the delete menu only while
     * manageMode is true.
     */
    public void toggleManageMode(View v) {
        if (this.manageMode) {
            this.titleBar.setRightTitle("管理");
            this.llListMenu.setVisibility(View.GONE);
            this.manageMode = false;
        } else {
            this.titleBar.setRightTitle("完成");
            this.llListMenu.setVisibility(View.VISIBLE);
            this.manageMode = true;
        }

    }

    private void deleteSelectedGoods(StringBuilder sb, View v) {
        // The loading dialog stays until a CartView callback that calls dismissLoading runs, such
        // as showSuccess or showMessage.
        this.activity.showLoading("删除中...");
        ((CartPresenter) this.presenter).deleteCartItem(UserDataHelper.currentUserId(), sb.toString());

    }

    private void updateCarList(List<ShoppingCarEntity> list) {
        // The first call creates the adapter around the given list and attaches it. Later calls
        // reapply the adapter's remembered states to the new list, swap the data and post a money
        // refresh. The first call does not post that refresh.
        if (this.adapter == null) {
            this.adapter = new ShoppingCarAdapter(this.context, list, R.layout.recycler_item_shopping_car);
            this.rvShoppingCar.setLayoutManager(this.createVerticalLayoutManager());
            this.adapter.setPageType(pageType);
            this.rvShoppingCar.setAdapter(this.adapter);
        } else {
            if (list != null && list.size() > 0) {
                // checkedStates is keyed by address entity id, and each stored value is written to
                // the matching entity through setExpand.
                Iterator checkedKeys = ShoppingCarAdapter.checkedStates.keySet().iterator();
                while (true) {
                    if (!checkedKeys.hasNext()) break;
                    Integer key = (Integer) checkedKeys.next();
                    for (int i = 0; i < list.size(); i++) {
                        ShoppingCarEntity entity = list.get(i);
                        if (entity.getId() == key) {
                            entity.setExpand(ShoppingCarAdapter.checkedStates.get(key));//改变状态
                        }
                    }
                }
                // expandStates is keyed by the id of a group's first goods, and the value sets
                // that group's selection. A true value also selects the owning address entity,
                // while false only deselects the group. For example, key 42 mapped to true selects
                // both the group whose first goods has id 42 and its address.
                Iterator expandKeys = ShoppingCarAdapter.expandStates.keySet().iterator();
                while (true) {
                    if (!expandKeys.hasNext()) break;
                    Integer key = (Integer) expandKeys.next();
                    for (int i = 0; i < list.size(); i++) {
                        ShoppingCarEntity entity = list.get(i);
                        List<MallCarBean> beansList = entity.getMallCarList();
                        if (beansList != null && beansList.size() > 0) {
                            for (int j = 0; j < beansList.size(); j++) {
                                MallCarBean orderCarBean = beansList.get(j);
                                if (orderCarBean == null)continue;
                                List<MallCarBean.CarGoodsBean> carList = orderCarBean.getGoodsList();
                                if (carList != null && carList.size() > 0) {
                                    if (carList.get(0).getId() == key) {
                                        beansList.get(j).setSelected(ShoppingCarAdapter.expandStates.get(key));
                                        if (ShoppingCarAdapter.expandStates.get(key)) {
                                            //选中里面某个项目==》选中整个组
                                            entity.setSelected(ShoppingCarAdapter.expandStates.get(key));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
            this.adapter.setDataList(list);
            this.adapter.notifyDataSetChanged();
            // Selection may have changed from the reapplied states, so the total is recomputed.
            EventBus.getDefault().post("refresh_shopping_cart_money");
        }
    }


    @Subscribe
    public void updateAction(String action) {
        switch (action) {
            case "refresh_shopping_cart_money":
                //计算选中Items的总钱数
                totalMoney = 0L;
                for (ShoppingCarEntity mData : carEntities) {
                    if (!mData.isSelected()) continue;
                    List<MallCarBean> mallCarBeans = mData.getMallCarList();
                    if (mallCarBeans != null) {
                        for (MallCarBean person : mallCarBeans) {
                            if (!person.isSelected()) continue;
                            List<MallCarBean.CarGoodsBean> carGoodsBeans = person.getGoodsList();
                            List<MallCarBean.CarGoodsList> carGoodsLists = person.getCar2EntityList();
                            // A non-empty car2EntityList is summed through its nested lists and
                            // goodsList is skipped. Otherwise goodsList is used, so one group's
                            // goods are never counted twice.
                            if (carGoodsLists != null && carGoodsLists.size() != 0) {
                                for (MallCarBean.CarGoodsList mCarGoodsList : carGoodsLists) {
                                    List<MallCarBean.CarGoodsBean> carGoodsBeanList = mCarGoodsList.getList();
                                    if (carGoodsBeanList != null) {
                                        for (MallCarBean.CarGoodsBean aa : carGoodsBeanList) {
                                            this.totalMoney += aa.getBuyNum() * aa.getPrice();
                                        }
                                    }
                                }
                            } else {
                                if (!ListUtils.isEmpty(carGoodsBeans)) {
                                    for (MallCarBean.CarGoodsBean carGoodsBean : carGoodsBeans) {
                                        this.totalMoney += carGoodsBean.getBuyNum() * carGoodsBean.getPrice();
                                    }
                                }
                            }
                        }
                    }
                }
                // PriceFormat.formatMoney renders the sum, and "¥" is prefixed.
                tvTotalMoney.setText(String.format("¥%1$s", PriceFormat.formatMoney(this.totalMoney)));
                break;
            case "refresh_shopping_cart":
                // Posted by setSelectAll after a successful change, and possibly by other
                // subscribers' code, to reload the whole cart.
                this.reloadCarList();
                break;
            default:
        }
    }

    @Subscribe
    public void onUpShoppingCarEvent(UpShoppingCarEvent event) {
        // Sends the new quantity as a string formatted by PriceFormat.formatPlain, with a null
        // goods name, for the cart item id in the event.
        Log.e("====", "加号" + this.getId());
        this.activity.showLoading("更新中...");
        ((CartPresenter) this.presenter).updateCartItem(event.id, event.skuId, PriceFormat.formatPlain(event.buyNum), null);

    }

    @Subscribe
    public void onStartGoodsDetailEvent(StartGoodsDetailEvent event) {
        //只处理本页面类型的事件
        if (this.pageType != event.pageType) return;
        // Only event type 3 loads the goods group for re-spec. Other types are ignored here.
        if (event.type == 3) {
            this.activity.showLoading("加载中...");
            ((CartPresenter) presenter).loadGoodsGroup(UserDataHelper.currentUserId(), event.goodsId, event.id);
        }
    }

    @Override
    public void onSupportVisible() {
        // Each time the page becomes visible it resets the list, the select-all indicators and the
        // shown total to zero, then reloads with the spinner on.
        super.onSupportVisible();
        ((MainActivity) this.activity).setNavigationVisibility(View.VISIBLE);
        this.carEntities = new ArrayList<>();
        this.totalMoney = 0;
        ivCheckAll.setSelected(false);
        tvSelectAll.setSelected(false);
        this.tvTotalMoney.setText(String.format("¥%1$s", PriceFormat.formatMoney(this.totalMoney)));
        this.prLayout.setRefreshing(true);
        this.reloadCarList();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Adds nothing to the base lazy initialisation.
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings and the EventBus registration made in initViews, so no
        // event reaches a destroyed view.
        super.onDestroyView();
        this.unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Hides the activity view while the page is not visible. onSupportVisible shows it again.
        ((MainActivity) this.activity).setNavigationVisibility(View.GONE);

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("====", "pause" + this.getId());

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("====", "stop" + this.getId());

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("====", "resume" + this.getId());

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("====", "start" + this.getId());

    }

}
