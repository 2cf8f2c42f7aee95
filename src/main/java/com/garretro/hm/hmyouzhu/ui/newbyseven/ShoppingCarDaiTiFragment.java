/*
 * Shows the user's shopping carts, grouped per cart entity, as a pull-to-refresh list, and lets
 * the user select, delete, re-spec and check out goods through CartPresenter. Loading starts in
 * onSupportVisible or refreshData, which reset entityList and call loadShoppingCart; the presenter
 * answers through CartView callbacks: showCartList appends carts, and hideLoading2 renders
 * entityList and picks the pay bar or the empty view. Selection changes post the String event
 * "refresh_shopping_cart_money" on the default EventBus, and updateAction rebuilds the total from
 * it. onViewClicked gathers the selected goods for deletion or checkout and confirms with a dialog
 * before calling the presenter or opening OrderSubmitFragment. EventBus registration in initViews
 * is paired with unregistering in onDestroyView.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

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

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.ShoppingCarAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.model.event.StartGoodsDetailEvent;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;
import com.garretro.hm.hmyouzhu.ui.MainActivity;
import com.garretro.hm.hmyouzhu.ui.order.OrderSubmitFragment;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarAddDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.mall.CartPresenter;
import app.mall.CartView;

import app.dialog.AlertDialog2;


import app.toast.Logger2;
import app.toast.UiHelper;

import util.ListUtils;

import app.util3.AppConfig;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements CartView so the presenter built in createPresenter can push results back. It also
 * subscribes on the default EventBus to String, StartGoodsDetailEvent and RecordInfo events.
 */
public class ShoppingCarDaiTiFragment extends MVPBaseFragment implements CartView {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_shopping_car)
    RecyclerView rvShoppingCar;
    @BindView(R.id.ll_shopping_car_pay)
    LinearLayout llShoppingCarPay;
    @BindView(R.id.iv_check_all)
    ImageView ivCheckAll;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ll_list_menu)
    LinearLayout llListMenu;
    @BindView(R.id.ll_empty_data)
    LinearLayout llEmptyData;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    @BindView(R.id.ll_shopping_cart)
    LinearLayout llShoppingCart;
    private ShoppingCarAdapter adapter;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;

    /**
     * Holds the carts accepted by showCartList. It is replaced rather than cleared on each reload,
     * so the adapter only sees the new list once showShoppingCarList passes it to setDataList.
     */
    private List<ShoppingCarEntity> entityList = new ArrayList<>();
    /**
     * True while the delete menu llListMenu is shown; toggleManageMode flips it together with the
     * title text.
     */
    private boolean manageMode;
    /**
     * Sum of buyNum × price over the selected goods, rebuilt from zero on every
     * "refresh_shopping_cart_money" event; e.g. goods 2 × 9.5 and 1 × 3.0 give 22.0.
     */
    private double totalMoney;
    /**
     * Read from the "page_type" argument. 0 sends checkout through a StartBrotherEvent, and any
     * other value starts the order page directly; 1 also adds a back button. Only
     * StartGoodsDetailEvents with an equal pageType are handled.
     */
    private int pageType;
    /**
     * Static, so it is shared by every instance: onStart sets it true and onStop sets it false.
     */
    public static boolean started;

    /**
     * Writes a fresh LocalGoodsInfo into the static AppConfig.localGoods, built from the first
     * goods of the first group, and overwrites any earlier value. The goods name goes into
     * groupName and the sku name into goodsName. mallCarList must be non-empty because get(0) is
     * called before any check.
     */
    private void cacheFirstGoodsInfo(List<MallCarBean> mallCarList) {
        MallCarBean mallCarBean = mallCarList.get(0);
        if (mallCarBean != null) {
            List<MallCarBean.CarGoodsBean> goodsList = mallCarBean.getGoodsList();
            if (ListUtils.isNotEmpty(goodsList)) {

                MallCarBean.CarGoodsBean carGoods = goodsList.get(0);

                if (carGoods != null) {

                    LocalGoodsInfo localGoodsInfo = new LocalGoodsInfo();

                    localGoodsInfo.goodsImage = carGoods.getGoodsImage();
                    localGoodsInfo.groupName = carGoods.getGoodsName();
                    localGoodsInfo.goodsName = carGoods.getSkuName();

                    AppConfig.localGoods = localGoodsInfo;
                }
            }
        }
    }

    /**
     * Expects sb to hold comma-joined cart item ids, e.g. "12,15,20". The activity dialog stays up
     * until a presenter callback dismisses it.
     */
    public static void deleteSelectedGoods(ShoppingCarDaiTiFragment fragment, StringBuilder sb, View view) {
        fragment.activity.showLoading("删除中...");
        ((CartPresenter) fragment.presenter).deleteCartItem(UserDataHelper.currentUserId(), sb.toString());
    }

    /**
     * Sends the selected cart copies as the "pay_car_list" parcelable list, with "type" set to 1.
     * The raw cast needs an ArrayList, and onViewClicked supplies one. With pageType 0 the
     * fragment is handed to whatever subscribes to StartBrotherEvent.
     */
    public static void submitSelectedGoods(ShoppingCarDaiTiFragment fragment, List list, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putParcelableArrayList("pay_car_list", (ArrayList) list);
        if (fragment.pageType == 0) {
            EventBus.getDefault().post(new StartBrotherEvent(OrderSubmitFragment.newInstance(bundle)));
        } else {
            fragment.start(OrderSubmitFragment.newInstance(bundle));
        }
    }

    /**
     * Flips manageMode, switching the right title between 管理 and 完成 and showing or hiding the
     * delete menu to match.
     */
    public static void toggleManageMode(ShoppingCarDaiTiFragment fragment, View view) {
        if (fragment.manageMode) {
            fragment.titleBar.setRightTitle("管理");
            fragment.llListMenu.setVisibility(View.GONE);
            fragment.manageMode = false;
        } else {
            fragment.titleBar.setRightTitle("完成");
            fragment.llListMenu.setVisibility(View.VISIBLE);
            fragment.manageMode = true;
        }
    }

    /**
     * A bundle is required because initViews reads getArguments() without a null check. A missing
     * "page_type" key reads as 0.
     */
    public static BaseFragment newInstance(Bundle bundle) {
        ShoppingCarDaiTiFragment fragment = new ShoppingCarDaiTiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_car;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initViews(Bundle bundle) {
        setStatusBarColor(R.color.title_bar_color);
        Bundle args = getArguments();
        pageType = args.getInt("page_type");
        if (pageType == 1) {
            titleBar.setLeftImageResource(R.drawable.titlebar_back_dark_selector);
            titleBar.setLeftLayoutClickListener(new FinishClickListener(this, 1));
        }
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        prLayout.setOnRefreshListener(new DispatchingListener(this, 2));
        // Registered here and unregistered in onDestroyView, so events arrive for the whole life
        // of the view, including while the fragment is hidden.
        EventBus.getDefault().register(this);

        titleBar.setRightTitleClickListener(new ClickDispatcher(this, 3)); // 管理

        rvShoppingCar.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only when the first visible child's top is at 0 or
                // below the list top. For example, a top of -40 after scrolling disables it, so an
                // upward drag inside the list scrolls instead of refreshing. A null or empty list
                // counts as 0, which enables it.
                int topRowVerticalPositionCar = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                SwipeRefreshLayout swipeRefreshLayout = prLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(topRowVerticalPositionCar >= 0);
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // presenter is cast to CartPresenter throughout this class, which relies on this factory.
        return new CartPresenter(context, this);
    }

    /**
     * entityList is replaced before activity because showCartList appends to it. Without the reset
     * each refresh would duplicate every cart. Integer.valueOf throws if the city id string is not
     * numeric.
     */
    protected void refreshData() {
        Log.e("====", "刷新B" + this.getId());
        entityList = new ArrayList<>();
        totalMoney = 0.00d;
        // Both select-all views are reset together because onViewClicked reads ivCheckAll's state
        // and mirrors it onto tvSelectAll.
        ivCheckAll.setSelected(false);
        tvSelectAll.setSelected(false);
        ((CartPresenter) presenter).loadShoppingCart(UserDataHelper.currentUserId(), Integer.valueOf(HMApplication.getInstance().getCityIdString()));

    }

    @Override
    public void setSelectAll(boolean refreshCart) {
        Logger2.logInfo("购物车修改成功...");
        activity.dismissLoading();
        EventBus.getDefault().post("refresh_shopping_cart_money");
        if (refreshCart) {
            EventBus.getDefault().post("refresh_shopping_cart");
        }
    }

    @Override
    public void showCartList(List<ShoppingCarEntity> carEntityList) {
        // A null or empty result leaves entityList and the adapter untouched.
        if (ListUtils.isNotEmpty(carEntityList)) {
            for (ShoppingCarEntity carEntity : carEntityList) {
                List<MallCarBean> mallCarList = carEntity.getMallCarList();
                // The inner loop breaks after one pass, so a cart is kept only when its first
                // MallCarBean has goods. For example, groups [empty, full] drop the cart, and
                // [full, empty] keep it.
                boolean flag = false;
                if (!ListUtils.isEmpty(mallCarList)) {
                    // 只看第一个商品
                    for (MallCarBean mallCarBean : mallCarList) {
                        List<MallCarBean.CarGoodsBean> carGoodsList = mallCarBean.getGoodsList();
                        flag = ListUtils.isNotEmpty(carGoodsList);
                        break;
                    }
                }
                if (flag) {
                    this.entityList.add(carEntity);
                }
            }
            // entityList is passed rather than carEntityList, so the adapter receives every cart
            // accumulated since the last reset.
            showShoppingCarList(entityList);
            Logger2.logError("地址下购物车列表>>>" + carEntityList.size());
        }

    }

    /**
     * The first call builds the adapter around the given list and posts no money refresh. Later
     * calls reapply the adapter's static state maps, replace its data and post a total recompute.
     */
    private void showShoppingCarList(List<ShoppingCarEntity> carEntityList) {
        if (this.adapter == null) {
            this.adapter = new ShoppingCarAdapter(context, carEntityList, R.layout.recycler_item_shopping_car);
            rvShoppingCar.setLayoutManager(createVerticalLayoutManager());
            adapter.setPageType(pageType);
            rvShoppingCar.setAdapter(adapter);
        } else {
            if (carEntityList != null && carEntityList.size() > 0) {
                // checkedStates is keyed by cart id, and its values are written back through
                // setExpand on the matching cart.
                Iterator<Integer> integerList = ShoppingCarAdapter.checkedStates.keySet().iterator();
                while (integerList.hasNext()) {
                    int value = integerList.next();
                    for (int i = 0; i < carEntityList.size(); i++) {
                        ShoppingCarEntity carEntity = carEntityList.get(i);
                        if (carEntity.getId() == value) {
                            carEntity.setExpand(ShoppingCarAdapter.checkedStates.get(value));
                        }
                    }
                }
                // expandStates is keyed by the id of a group's first goods. A match sets that
                // group's selected flag, and a true value also selects the whole cart; a false
                // value never deselects the cart.
                Iterator<Integer> expandIntegerList = ShoppingCarAdapter.expandStates.keySet().iterator();
                while (expandIntegerList.hasNext()) {
                    int value = expandIntegerList.next();
                    for (int j = 0; j < carEntityList.size(); j++) {
                        ShoppingCarEntity carEntity = carEntityList.get(j);
                        List<MallCarBean> cartGroups = carEntity.getMallCarList();
                        if ((cartGroups != null && cartGroups.size() > 0)) {
                            for (int m = 0; m < cartGroups.size(); m++) {
                                MallCarBean carBean = cartGroups.get(m);
                                if (carBean != null) {
                                    List<MallCarBean.CarGoodsBean> carBeanList = carBean.getGoodsList();
                                    if (carBeanList == null || carBeanList.size() <= 0) {
                                        continue;
                                    }
                                    int goodsId = carBeanList.get(0).getId();
                                    if (goodsId == value) {
                                        cartGroups.get(m).setSelected(ShoppingCarAdapter.expandStates.get(value));
                                        if (ShoppingCarAdapter.expandStates.get(value)) {
                                            carEntity.setSelected(ShoppingCarAdapter.expandStates.get(value));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Also reached for a null or empty list, skipping the state restore, so a cart that
            // became empty still reaches the adapter.
            this.adapter.setDataList(carEntityList);
            this.adapter.notifyDataSetChanged();
            EventBus.getDefault().post("refresh_shopping_cart_money");
        }
    }

    @Override
    public void showError(String message) {
        activity.dismissLoading();
        UiHelper.showToast(context, message);
    }

    @Override
    public void showMessage(String message) {
        activity.dismissLoading();
        // A null message falls back to the delete-failed text.
        UiHelper.showToast(context, message == null ? "删除失败，请重试" : message);
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh spinner as well as the base activity state.
        super.hideLoading();
        prLayout.setRefreshing(false);
    }

    /**
     * Dismisses the loading dialog from onStartGoodsDetailEvent and opens the spec dialog in mode
     * 2, with address choice hidden and selection disabled. On confirm it sends the id received
     * here, plus the dialog's buyNum, city and amount, to updateCartItem.
     */
    @Override
    public void showGoodsGroup(GoodsGroupEntity entity, int id) {
        activity.dismissLoading();

        ShoppingCarAddDialog dialog = new ShoppingCarAddDialog(this.context, entity, 2);
        dialog.createDialog();
        dialog.bindSpecs();
        dialog.setConfirmListener(new ShoppingCarAddDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String buyNum, String amount, String city, String region) {
                activity.showLoading("更新中...");
                ((CartPresenter) presenter).updateCartItem(id, buyNum, city, amount);
            }

            @Override
            public void onAddressClick() {

            }
        });
        dialog.setStep(1);
        dialog.setSelectAddressVisible(false);
        dialog.setSelectable(false);
        dialog.show();
    }

    @Override
    public void onRequestError() {
        activity.dismissLoading();

    }

    @Override
    public void hideLoading2() {
        // Re-renders entityList and picks the footer. With carts, the pay bar and the 管理 title
        // show; with none, the empty view shows and the right title is blanked.
        prLayout.setRefreshing(false);
        showShoppingCarList(entityList);
        if (ListUtils.isNotEmpty(entityList)) {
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
    public void showSuccess() {
        // After a delete, the menu is hidden and the spinner is started here, because refreshData
        // itself does not start it.
        activity.dismissLoading();
        UiHelper.showToast(context, "删除购物车成功");
        //删除成功，则刷新数据
        llListMenu.setVisibility(View.GONE);
        prLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    public void showSaveError(String message) {
        activity.dismissLoading();
        UiHelper.showToast(context, message);
    }

    @Override
    public void onNoNetwork() {
        activity.dismissLoading();
        UiHelper.showNetworkError(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // EventBus throws when a still-registered subscriber registers again, so this unregister
        // must stay paired with the register in initViews for a rebuilt view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("====", "pauseB" + this.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("====", "resumeB" + this.getId());
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        Log.e("====", "startB" + this.getId());
    }

    /**
     * Events carrying a different pageType are ignored, so a second cart fragment alive at the
     * same time does not react. Only type 3 is handled. It shows a loading dialog that a presenter
     * callback such as showGoodsGroup or onRequestError later dismisses.
     */
    @Subscribe
    public void onStartGoodsDetailEvent(StartGoodsDetailEvent event) {
        if (pageType != event.pageType) {
            return;
        }
        switch (event.type) {
            case 3:
                activity.showLoading("加载中...");
                ((CartPresenter) presenter).loadGoodsGroup(UserDataHelper.currentUserId(), event.goodsId, event.id);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        Log.e("====", "stopB" + this.getId());
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        ((MainActivity) activity).setNavigationVisibility(View.GONE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ((MainActivity) activity).setNavigationVisibility(View.VISIBLE);
        // Reloads on every return to view, resetting the list, select-all state and total first,
        // so the selection never survives leaving the page.
        entityList = new ArrayList<>();
        ivCheckAll.setSelected(false);
        tvSelectAll.setSelected(false);
        totalMoney = 0.00d;
        // %s on the double prints ¥0.0 here, while updateAction formats later totals through
        // PriceFormat.
        tvTotalMoney.setText(String.format("¥%1$s", 0.00d));
        ((CartPresenter) presenter).loadShoppingCart(UserDataHelper.currentUserId(), Integer.valueOf(HMApplication.getInstance().getCityIdString()));
    }

    @OnClick({R.id.tv_menu_delete, R.id.tv_order_submit, R.id.tv_check_all, R.id.tv_select_all})
    public void onViewClicked(View view) {

        // Clicks before the first cart list arrives are ignored, because there is no adapter yet.
        if (adapter == null) return;

        switch (view.getId()) {
            case R.id.tv_check_all:
            case R.id.tv_select_all:
                //全选
                ivCheckAll.setSelected(!ivCheckAll.isSelected());
                tvSelectAll.setSelected(ivCheckAll.isSelected());
                adapter.selectAll(ivCheckAll.isSelected());
                EventBus.getDefault().post("refresh_shopping_cart_money");
                break;
            case R.id.tv_menu_delete:
                //删除
                StringBuilder carId = new StringBuilder();
                for (ShoppingCarEntity entity : entityList) {
                    if (!entity.isSelected()) continue;
                    List<MallCarBean> beanList = entity.getMallCarList();
                    if (ListUtils.isNotEmpty(beanList)) {
                        for (MallCarBean carBean : beanList) {
                            int agencyId = carBean.getAgencyId();
                            // A type 5 group whose first goods is named 顺带建渣 or 顺带杂货 is
                            // auto-selected when every same-agency group with goods is either
                            // selected or carries one of those names; the scan includes the group
                            // itself. The first same-agency group that is neither ends the scan
                            // with flag false, e.g. an unselected ordinary group from agency 7
                            // keeps agency 7's named group out of the delete.
                            if (carBean.getType() == 5) {
                                List<MallCarBean.CarGoodsBean> goods = carBean.getGoodsList();
                                if (goods != null && goods.size() > 0) {
                                    String shunDaiJJC = goods.get(0).getGoodsName();
                                    if ("顺带建渣".equals(shunDaiJJC) || "顺带杂货".equals(shunDaiJJC)) {
                                        boolean flag = false;
                                        for (int i = 0; i < beanList.size(); i++) {
                                            MallCarBean shunDaiBean = beanList.get(i);
                                            if (agencyId == shunDaiBean.getAgencyId()) {
                                                List<MallCarBean.CarGoodsBean> shunDaiList = shunDaiBean.getGoodsList();
                                                if (shunDaiList != null && shunDaiList.size() > 0) {
                                                    String checkName = shunDaiList.get(0).getGoodsName();
                                                    if (shunDaiBean.isSelected() || "顺带建渣".equals(checkName) || "顺带杂货".equals(checkName)) {
                                                        flag = true;
                                                    } else {
                                                        flag = false;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        if (flag) {
                                            carBean.setSelected(true);
                                        }
                                    }
                                }
                            }
                            if (!carBean.isSelected()) continue;
                            List<MallCarBean.CarGoodsList> car2EntityList = carBean.getCar2EntityList();
                            List<MallCarBean.CarGoodsBean> car1EntityList = carBean.getGoodsList();
                            // When car2EntityList is non-empty (or there is no plain goods list),
                            // its nested goods ids are used and the plain goods list is ignored.
                            // Ids are joined with commas without a leading comma.
                            if (car2EntityList != null && (car2EntityList.size() != 0 || car1EntityList == null)) {
                                for (int k = 0; k < car2EntityList.size(); k++) {
                                    MallCarBean.CarGoodsList carGoods = car2EntityList.get(k);
                                    if (carGoods == null) continue;
                                    List<MallCarBean.CarGoodsBean> list = carGoods.getList();
                                    if (list == null) continue;
                                    for (int j = 0; j < list.size(); j++) {
                                        MallCarBean.CarGoodsBean goodsBean = list.get(j);
                                        if (carId.toString().isEmpty()) {
                                            carId.append(goodsBean.getId());
                                        } else {
                                            carId.append(",");
                                            carId.append(goodsBean.getId());
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < car1EntityList.size(); i++) {
                                    MallCarBean.CarGoodsBean carGoodsBean = car1EntityList.get(i);
                                    if (carId.toString().isEmpty()) {
                                        carId.append(carGoodsBean.getId());
                                    } else {
                                        carId.append(",");
                                        carId.append(carGoodsBean.getId());
                                    }
                                }
                            }
                        }
                    }
                }

                // An empty id string means nothing is selected, so no confirmation dialog opens.
                if (ListUtils.isEmpty(carId.toString())) {
                    UiHelper.showToast(context, "至少选择一个商品");
                    return;
                }
                AlertDialog2 dialog = new AlertDialog2(context);
                dialog.createDialog();
                dialog.setTitle("提示");
                dialog.setMessage("您确认删除选中的购物车吗?");
                dialog.setNegativeButton(getString(R.string.cancel), null);
                // carId is captured by the lambda, and the delete request is sent only on confirm.
                dialog.setPositiveButton(getString(R.string.confirm), v -> deleteSelectedGoods(this, carId, v));
                dialog.show();
                break;
            case R.id.tv_order_submit:
                //提交订单
                final List<ShoppingCarEntity> selectedList = new ArrayList<>();
                List<ShoppingCarEntity> data = this.adapter.getData();
                synchronized (data) {
                    for (ShoppingCarEntity entity : data) {
                        if (!entity.isSelected()) continue;

                        ShoppingCarEntity selectedCopy = new ShoppingCarEntity();
                        List<MallCarBean> mallCarList = new ArrayList<>();
                        List<MallCarBean> car2BeanList = entity.getMallCarList();
                        if (ListUtils.isNotEmpty(car2BeanList)) {
                            //缓存第一个商品的信息
                            cacheFirstGoodsInfo(car2BeanList);

                            for (MallCarBean car2Bean : car2BeanList) {
                                if (!car2Bean.isSelected()) continue;
                                List<MallCarBean.CarGoodsBean> goods = car2Bean.getGoodsList();
                                if (!ListUtils.isNotEmpty(goods)) continue;
                                mallCarList.add(car2Bean);
                            }
                        }
                        selectedCopy.setAddress(entity.getAddress());
                        selectedCopy.setAreaId(entity.getAreaId());
                        selectedCopy.setAreaName(entity.getAreaName());
                        selectedCopy.setCityId(entity.getCityId());
                        selectedCopy.setCity(entity.getCity());
                        selectedCopy.setCreateTime(entity.getCreateTime());
                        selectedCopy.setId(entity.getId());
                        selectedCopy.setProvinceName(entity.getProvinceName());
                        selectedCopy.setUserName(entity.getUserName());
                        selectedCopy.setMallCarList(mallCarList);
                        selectedList.add(selectedCopy);
                    }
                }
                // A selected cart with no qualifying groups still counts here. Its empty group
                // list then passes every check below.
                if (selectedList.size() == 0) {
                    UiHelper.showToast(context, "请选择结算购物车");
                    return;
                }
                for (int x = 0; x < selectedList.size(); x++) {
                    ShoppingCarEntity selectedCart = selectedList.get(x);
                    List<MallCarBean> mallCarBeanList = selectedCart.getMallCarList();
                    // A cart whose only selected group is one of the two named groups is rejected
                    // outright.
                    if (mallCarBeanList.size() == 1) {
                        List<MallCarBean.CarGoodsBean> goodsList = mallCarBeanList.get(0).getGoodsList();
                        if (goodsList != null && goodsList.size() > 0) {
                            if ("顺带建渣".equals(goodsList.get(0).getGoodsName()) || "顺带杂货".equals(goodsList.get(0).getGoodsName())) {
                                UiHelper.showToast(context, "顺带商品不能单独购买");
                                return;
                            }
                        }
                    }
                    // isFooter ends true when at least one type 5 group with goods exists and
                    // every such group is one of the two named groups. Any other type 5 name
                    // resets it and stops the scan, and other types are not looked at. For
                    // example, [type 2 goods, type 5 顺带杂货] sets it and the cart is rejected.
                    boolean isFooter = false;
                    for (int i = 0; i < mallCarBeanList.size(); i++) {
                        MallCarBean mallCarBean = mallCarBeanList.get(i);

                        if (mallCarBean.getType() == 5) {
                            List<MallCarBean.CarGoodsBean> goodsList = mallCarBean.getGoodsList();
                            if (goodsList != null && goodsList.size() > 0) {
                                String shunDaiJJC = goodsList.get(0).getGoodsName();
                                if ("顺带建渣".equals(shunDaiJJC) || "顺带杂货".equals(shunDaiJJC)) {
                                    isFooter = true;
                                } else {
                                    isFooter = false;
                                    break;
                                }
                            }
                        }
                    }

                    // Each type 5 group's agencyId is compared with the previous type 5 group's,
                    // starting from 0. For example, a single named group from agency 3 differs
                    // from 0, so footerCount becomes 1 and the cart is rejected. An ordinary type
                    // 5 group followed by a named one from the same agency leaves footerCount at
                    // 0.
                    int footerCount = 0;
                    int previousFooter = 0;
                    int tempFooterId = 0;
                    for (int i = 0; i < mallCarBeanList.size(); i++) {
                        MallCarBean mallCarBean = mallCarBeanList.get(i);
                        //顺带建渣商品不能单独购买
                        if (mallCarBean.getType() == 5) {
                            List<MallCarBean.CarGoodsBean> carGoodsList = mallCarBean.getGoodsList();
                            if (carGoodsList != null && carGoodsList.size() > 0) {
                                String shunDaiJJC = carGoodsList.get(0).getGoodsName();
                                //判断是否和上一个的供应商相同
                                if (tempFooterId != mallCarBean.getAgencyId()) {
                                    if ("顺带建渣".equals(shunDaiJJC) || "顺带杂货".equals(shunDaiJJC)) {
                                        footerCount++;
                                    } else {
                                        tempFooterId = previousFooter;
                                    }
                                    previousFooter = tempFooterId;
                                    tempFooterId = mallCarBean.getAgencyId();
                                } else if (previousFooter == mallCarBean.getAgencyId()) {
                                    footerCount++;
                                }
                            }
                        }
                    }
                    if (footerCount == 1) {
                        UiHelper.showToast(context, "顺带商品不能单独购买");
                        return;
                    }
                    if (isFooter) {
                        UiHelper.showToast(context, "顺带商品不能单独购买");
                        return;
                    }
                }
                // The checks run cart by cart, and the first failing cart shows its toast and
                // stops checkout before any dialog opens.
                AlertDialog2 dialog2 = new AlertDialog2(context);
                dialog2.createDialog();
                dialog2.setTitle("提示");
                dialog2.setMessage("确认结算商品?");
                dialog2.setNegativeButton(getString(R.string.cancel), null);
                dialog2.setPositiveButton(getString(R.string.confirm), v -> submitSelectedGoods(this, selectedList, v));
                dialog2.show();
                break;
        }
    }

    @Subscribe
    public void updateAction(String eventType) {
        switch (eventType) {
            case "refresh_shopping_cart":
                refreshData();
                break;

            case "refresh_shopping_cart_money":
                // Only selected carts and selected groups count. A group with a non-empty
                // car2EntityList is priced from its nested lists, and otherwise from its plain
                // goods list.
                totalMoney = 0.00d;
                for (ShoppingCarEntity entity : entityList) {
                    if (!entity.isSelected()) continue;
                    List<MallCarBean> carBeanList = entity.getMallCarList();
                    if (carBeanList == null) continue;
                    for (MallCarBean mallCarBean : carBeanList) {
                        if (!mallCarBean.isSelected()) continue;
                        List<MallCarBean.CarGoodsBean> goodsList = mallCarBean.getGoodsList();

                        List<MallCarBean.CarGoodsList> car2EntityList = mallCarBean.getCar2EntityList();
                        if (car2EntityList != null && car2EntityList.size() != 0) {
                            for (MallCarBean.CarGoodsList carGoods : car2EntityList) {
                                List<MallCarBean.CarGoodsBean> goods = carGoods.getList();
                                if (goods == null) continue;
                                for (MallCarBean.CarGoodsBean goodsBean : goods) {
                                    totalMoney = totalMoney + goodsBean.getBuyNum() * goodsBean.getPrice();
                                }
                            }
                        } else {
                            if (ListUtils.isEmpty(goodsList)) continue;
                            for (MallCarBean.CarGoodsBean goodsBean : goodsList) {
                                totalMoney = totalMoney + goodsBean.getBuyNum() * goodsBean.getPrice();
                            }
                        }
                    }
                }
                tvTotalMoney.setText(String.format("¥%1$s", PriceFormat.formatMoney(totalMoney)));
                break;
        }
    }

    @Subscribe
    public void onUpShopingCarDaiTiEvent(RecordInfo event) {
        Log.e("====", "加号B" + this.getId());
        // The activity dialog stays up until a presenter callback dismisses it.
        activity.showLoading("更新中...");
        ((CartPresenter) presenter).updateCartItem(event.count, event.title, PriceFormat.formatPlain(event.amount), null);
    }
}
