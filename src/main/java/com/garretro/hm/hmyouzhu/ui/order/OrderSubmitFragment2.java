/*
 * Runs the order-submission screen. It takes the cart entries passed in the arguments, shows them
 * through OrderCarRootAdapter, and keeps the payable amount in tvPayMoney. recalculatePrice builds
 * that amount from goods prices, deposits, yf freight and the per-bean coupon deductions in
 * couponMoneyById. Tapping pay first calls buildFreightRequest, which sends comma lists to
 * getFreight. The reply rewrites each bean's yf and the entries' yj, recalculates, and then either
 * shows a freight-changed dialog or calls submitOrder, which packs the order into a Bundle for the
 * payment screen. Coupon results (request 18) and address results (request 1) come back through
 * onFragmentResult and change the same price fields.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.OrderCarRootAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.coupon.UseCouponFragment;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.model.event.UpdateGoodEvent;
import com.garretro.hm.hmyouzhu.ui.newbyeight.YuFeiBean;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;
import com.garretro.hm.hmyouzhu.widget.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.net.ApiClient;
import app.net.ApiObserver;
import app.ui.listeners.InputResultConsumer;
import app.dialog.AlertDialog2;
import app.dialog.ArrowPopup;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.order.view.EmptyOrderListView;
import app.order.view.FragmentClickListener;
import util.ListUtils;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.toast.UiHelper;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderSubmitFragment2 extends MVPBaseFragment<OrderPresenter> {
    @BindView(R.id.title_bar)                   AppTitleBar          titleBar;
    @BindView(R.id.rv_order_goods)              RecyclerView         rvOrderGoods;
    @BindView(R.id.tv_pay_money)                TextView             tvPayMoney;
    @BindView(R.id.imageview)                ImageView             imageview;
    @BindView(R.id.rl_error)                RelativeLayout           rl_error;
    /**
     * Filled from the "pay_car_list" argument and handed to the adapter as its data. Entry 0 is
     * the one whose address, user name, agency and coupon fields are read and written throughout,
     * so the list must not be empty.
     */
    List<ShoppingCarEntity> shoppingCarList = null;

    /**
     * Created once in setupAdapter. submitOrder and showCart read the entries back through its
     * getData.
     */
    OrderCarRootAdapter adapter;
    /**
     * Unrounded payable amount. submitOrder sends it as pay_money when orderType is 1 or 2, and
     * uses it for the +5 adjustment.
     */
    private double rawPayMoney;
    /**
     * Coupon amount after the clamping in onFragmentResult case 18. resetCoupon sets it back to
     * zero.
     */
    private double couponDeduction;

    /**
     * Set by recalculatePrice for every bean it visits, so it ends as the process of the last bean
     * of the last non-empty entry, and submitOrder sends that value as "process".
     */
    private int process;
    public static final int DEFAULT_TYPE = 0;
    /**
     * payMoney is rawPayMoney passed through PriceFormat.parseMoney. It is the value shown in
     * tvPayMoney and the pay_money sent for order types other than 1 and 2.
     */
    private double payMoney;
    /**
     * Taken from the "type" argument. The values 1, 2 and 3 choose different branches in freight
     * handling, coupon-id trimming and the pay amount.
     */
    private int orderType;
    /**
     * Bean whose coupon picker was opened in showCart. It is read when request 18 returns, because
     * the picker's result does not say which bean it belongs to.
     */
    private MallCarBean pendingCouponBean;
    private boolean isFuCai = false;
    private String skuAllIds;
    private int[] skuIds;
    private String couponId = "";
    /**
     * Rebuilt from scratch in each submitOrder call as "#"-separated coupon ids, one slot per
     * distinct bean.
     */
    private String couponIds = "";

    /**
     * Pay-flow state. readyToPay is set true after each recalculation or failed freight request.
     * While a freight request started by the pay button is pending it stays false, so another tap
     * in that time goes straight to submitOrder.
     */
    private boolean readyToPay = false;
    /**
     * True only between a pay tap and the freight reply. It tells the reply handler to continue
     * into submitOrder or the freight dialog instead of only refreshing prices.
     */
    private boolean payPending = false;

    /**
     * Bean id to the coupon amount last applied to that bean. recalculatePrice subtracts every
     * stored value, and case 18 adds the old value back before applying a new one. resetCoupon
     * does not clear this map.
     */
    private HashMap<Integer, Double> couponMoneyById = new HashMap<>();

    @Override
    protected void initViews(Bundle bundle) {
        setStatusBarColor(R.color.title_bar_color);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        titleBar.setLeftLayoutClickListener(new FragmentClickListener(this, 5));
        shoppingCarList = getArguments().getParcelableArrayList("pay_car_list");
        orderType = getArguments().getInt("type");
        skuAllIds = getArguments().getString("sku_all_ids");
        skuIds = getArguments().getIntArray("skuid");
        isFuCai = getArguments().getBoolean("isFuCai");
        ShoppingCarEntity entity = shoppingCarList.get(0);
        if (TextUtils.isEmpty(entity.getUserName()) || TextUtils.isEmpty(entity.getAddress())) {
            entity.setAddress("请选择配送地址");
        }

        // Order type 3 hides the menu image, so its popup cannot be opened.
        if (orderType == 3) {
            imageview.setVisibility(View.GONE);
        }
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(context, new EmptyOrderListView() {

            @Override
            public void showCart(MallCarBean mallCarBean) {
                //商品总价
                double goodsPrice = 0;
                // For process 4, 5 or 6, the amount is the sum of price × buyNum. getOldPrice
                // replaces getPrice when the current user's authentication is 0. For example,
                // goods at 20 × 3 and 10 × 1 give 70. Any other process uses the bean's earnest
                // money instead.
                if (mallCarBean.getProcess() == 4
                        || mallCarBean.getProcess() == 5
                        || mallCarBean.getProcess() == 6) {
                    List<MallCarBean.CarGoodsList> car2EntityList = mallCarBean.getCar2EntityList();
                    List<MallCarBean.CarGoodsBean> goodsList = mallCarBean.getGoodsList();
                    // The flat goodsList is used only when car2EntityList is null. Otherwise the
                    // grouped lists are walked, and a group with a null list is skipped.
                    if (car2EntityList == null && goodsList != null) {
                        for (MallCarBean.CarGoodsBean carGoodsBean : goodsList) {
                            double buyPrice = carGoodsBean.getPrice();

                            if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
                                buyPrice = carGoodsBean.getOldPrice();
                            }
                            goodsPrice += buyPrice * carGoodsBean.getBuyNum();
                        }
                    } else {
                        for (MallCarBean.CarGoodsList carGoodsList : car2EntityList) {
                            List<MallCarBean.CarGoodsBean> list = carGoodsList.getList();
                            if (list != null) {
                                for (MallCarBean.CarGoodsBean carGoodsBean : list) {
                                    double buyPrice = carGoodsBean.getPrice();

                                    if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
                                        buyPrice = carGoodsBean.getOldPrice();
                                    }
                                    goodsPrice += buyPrice * carGoodsBean.getBuyNum();
                                }
                            }
                        }
                    }
                } else {
                    goodsPrice = mallCarBean.getEarnestMoney();
                }


                List<ShoppingCarEntity> data = adapter.getData();

                // This local set shadows the couponIds field, so the field is not changed here.
                // The comparison is by reference, which excludes the bean being edited. Only beans
                // that have goods lists and a non-null coupon id are collected.
                HashSet<String> couponIds = new HashSet<>();
                for (ShoppingCarEntity entity : data) {
                    List<MallCarBean> mallCarList = entity.getMallCarList();
                    if (ListUtils.isEmpty(mallCarList)) continue;

                    for (MallCarBean bean : mallCarList) {
                        if (bean != mallCarBean) {
                            List<MallCarBean.CarGoodsBean> goodsList = bean.getGoodsList();
                            List<MallCarBean.CarGoodsList> car2EntityList = bean.getCar2EntityList();
                            if ((car2EntityList != null || goodsList != null) && bean.getCouponId() != null) {
                                couponIds.add(bean.getCouponId());
                            }
                        }
                    }
                }

                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(mallCarBean.getCouponId())) {
                    bundle.putString("couponId", mallCarBean.getCouponId());
                }
                bundle.putInt("agencyid", mallCarBean.getAgencyId());
                bundle.putInt("pCategoryId", mallCarBean.getpCategoryId());
                // Amounts are turned into strings by concatenation, so a double like 70 is sent as
                // "70.0".
                bundle.putString("money", goodsPrice + "");
                bundle.putString("freight", mallCarBean.getYf() + "");
                bundle.putString("processFee", "0");
                bundle.putString("deposit", mallCarBean.getEarnestMoney() + "");
                bundle.putSerializable("shopcarCouponId", couponIds);
                bundle.putInt("flag", 0);
                // Process 4, 5 and 6 send type 2 and every other process sends type 1, the same
                // split used for goodsPrice above.
                if (mallCarBean.getProcess() == 4
                        || mallCarBean.getProcess() == 5
                        || mallCarBean.getProcess() == 6) {
                    bundle.putInt("type", 2);
                } else {
                    bundle.putInt("type", 1);
                }


                // Request code 18 must match the case in onFragmentResult that reads the picked
                // coupon.
                OrderSubmitFragment2.this.startForResult(UseCouponFragment.newInstance(bundle), 18);

                // The result arrives later through onFragmentResult, so setting this after the
                // start call still makes it available there.
                pendingCouponBean = mallCarBean;
            }
        });
    }

    private void resetCoupon() {
        // Clears only the current deduction and the first entry's coupon fields. Per-bean amounts
        // in couponMoneyById and the beans' own coupon ids are left as they are.
        couponDeduction = 0.0D;
        shoppingCarList.get(0).setCouponId(0);
        shoppingCarList.get(0).setCouponMoney(0D);
    }

    /**
     * Total = goods price of process 0/4/5/6 beans, plus deposits of process 1/2/3 beans counted
     * once per key within an address entry, plus freight yf of process 4/5/6 beans, minus
     * the coupon deductions remembered per bean. For example, goods 100, a deposit of 30 on two beans sharing a key, yf 10
     * and deduction 5 give 135.
     */
    private void recalculatePrice() {
        // Maps an entry id to its deposit map. Two entries with the same id overwrite each other,
        // and the later entry's deposits win.
        Map<Integer, Map> agencys = new HashMap<>();
        double total = 0;
        double yufeis = 0;
        double deductions = 0;
        for (ShoppingCarEntity shoppingCarEntity : shoppingCarList) {
            List<MallCarBean> mallCarList = shoppingCarEntity.getMallCarList();
            Map<String, Double> object = new HashMap<>();
            if (ListUtils.isEmpty(mallCarList)) {
                continue;
            }

            for (MallCarBean carBean : mallCarList) {
                if (carBean.getProcess() != 1 && carBean.getProcess() != 2 && carBean.getProcess() != 3) continue;

                // Beans with the same process, agency and category share one key, so their deposit
                // is counted once with the last bean's value. For example, two process-2 beans at
                // agency 7, category 9, with deposits 30 then 40, add 40.
                object.put(carBean.getProcess() + "," + carBean.getAgencyId() + "," + carBean.getpCategoryId(), carBean.getEarnestMoney());
                process = carBean.getProcess();
            }

            agencys.put(shoppingCarEntity.getId(), object);

            for (MallCarBean mallCarBean : mallCarList) {
                // Remembered coupon amounts are subtracted for every bean, whatever its process.
                Double beanCoupon = couponMoneyById.get(mallCarBean.getId());
                if (beanCoupon != null) deductions += beanCoupon;
                if (mallCarBean.getProcess() == 0
                        || mallCarBean.getProcess() == 4
                        || mallCarBean.getProcess() == 5
                        || mallCarBean.getProcess() == 6) {
                    List<MallCarBean.CarGoodsList> car2EntityList = mallCarBean.getCar2EntityList();
                    List<MallCarBean.CarGoodsBean> goodsList = mallCarBean.getGoodsList();
                    // Grouped goods are used when car2EntityList is non-empty. Otherwise goodsList
                    // is iterated, and that list must not be null for beans of process 0, 4, 5 or
                    // 6.
                    if (ListUtils.isNotEmpty(car2EntityList)) {
                        for (MallCarBean.CarGoodsList carGoodsList : car2EntityList) {
                            List<MallCarBean.CarGoodsBean> list = carGoodsList.getList();
                            if (ListUtils.isNotEmpty(list)) {
                                for (MallCarBean.CarGoodsBean carGoodsBean : list) {
                                    double buyPrice = carGoodsBean.getPrice();

                                    if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
                                        buyPrice = carGoodsBean.getOldPrice();
                                    }
                                    total += buyPrice * carGoodsBean.getBuyNum();
                                }
                            }
                        }
                    } else {
                        for (MallCarBean.CarGoodsBean carGoodsBean : goodsList) {
                            double buyPrice = carGoodsBean.getPrice();

                            if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
                                buyPrice = carGoodsBean.getOldPrice();
                            }

                            total += buyPrice * carGoodsBean.getBuyNum();
                        }
                    }
                }
                process = mallCarBean.getProcess();
                if (mallCarBean.getProcess() == 4
                        || mallCarBean.getProcess() == 5
                        || mallCarBean.getProcess() == 6) {
                    // Only process 4, 5 and 6 beans add their yf freight. Deposit beans add
                    // nothing here.
                    yufeis += mallCarBean.getYf();
                }
            }

        }
        // Adds each entry's deduplicated deposits after all goods have been summed.
        if (agencys.size() > 0) {
            Set<Integer> set = agencys.keySet();
            for (Object agencyId : set) {
                Map m = agencys.get(agencyId);
                Set<String> mset = m.keySet();
                for (Object key : mset) {
                    Object deposit = m.get(key);
                    total = total + (Double) deposit;
                }
            }
        }
        rawPayMoney = total + yufeis - deductions;
        payMoney = PriceFormat.parseMoney(rawPayMoney);
        // Shows the rounded amount after a label and a ¥ sign, for example "…：¥135.0".
        tvPayMoney.setText(String.format("%1$s：¥%2$s", "支付金额", payMoney));
        // The coupon on the first entry is cleared after the total is taken.
        resetCoupon();
        adapter.notifyDataSetChanged();

        // Allows the next pay tap to start a freight refresh through buildFreightRequest.
        readyToPay = true;
    }

    @SuppressLint("CheckResult")
    private void requestFreight(String agencys, String areaIds, String deposit, String barteridS, String processes, String categoryIds) {
        activity.showLoading("加载中");

        ApiClient.getApiService().getFreight(agencys, areaIds, deposit, barteridS, processes, categoryIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<List<YuFeiBean>>() {

                    @Override
                    public void onFailure(Throwable e) {
                        Logger2.logWarn("获取购物车异常>>>" + e.getMessage());
                        payPending = false;
                        readyToPay = true;
                        rl_error.setVisibility(View.VISIBLE);
                        activity.dismissLoading();
                    }

                    @Override
                    public void onApiError(String errorMsg, String errorCode) {
                        Logger2.logWarn("cityId>>>" + errorCode + "获取购物车失败>>>" + errorMsg);
                        payPending = false;
                        readyToPay = true;
                        rl_error.setVisibility(View.VISIBLE);
                        activity.dismissLoading();
                    }

                    @Override
                    public void onSuccess(List<YuFeiBean> list) {

                        try {
                            if (rl_error.getVisibility() == View.VISIBLE) {
                                rl_error.setVisibility(View.GONE);
                            }
                            boolean needToast = false;
                            if (adapter != null && list != null && list.size() > 0) {
                                if (orderType == 3 || orderType == 2) {
                                    if (shoppingCarList != null && shoppingCarList.size() > 0) {
                                        ShoppingCarEntity shoppingCarEntity = shoppingCarList.get(0);

                                        // For types 2 and 3 the first freight item's money becomes
                                        // the entry's yj, whatever its keys.
                                        shoppingCarEntity.setYj(list.get(0).getMoney());
                                        List<MallCarBean> mallCarList = shoppingCarEntity.getMallCarList();
                                        if (mallCarList != null) {
                                            for (int k = 0; k < mallCarList.size(); k++) {
                                                MallCarBean mallCarBean = mallCarList.get(k);
                                                // The match key is the four ids joined with "_".
                                                // For example, agency 12, address 3, process 4,
                                                // category 5 gives "12_3_4_5", and the
                                                // freight item is built the same way so the two can
                                                // be compared.
                                                StringBuilder stringBuilder =
                                                        new StringBuilder().append(mallCarBean.getAgencyId()).append("_")
                                                                .append(mallCarBean.getAddressId()).append("_").append(mallCarBean.getProcess()).append("_")
                                                                .append(mallCarBean.getpCategoryId());
                                                for (int i = 0; i < list.size(); i++) {
                                                    YuFeiBean yuFeiBean = list.get(i);
                                                    if (stringBuilder.toString().equals(new StringBuilder().append(yuFeiBean.getAgencyId()).append("_").append(yuFeiBean.getAddressId()).append("_").append(yuFeiBean.getProcessId()).append("_").append(yuFeiBean.getpCategoryId()).toString())) {
                                                        // Exact double comparison, so any difference,
                                                        // however small, counts as a change and triggers the
                                                        // dialog instead of submitting.
                                                        if (mallCarBean.getYf() != yuFeiBean.getMoney()) {
                                                            needToast = true;
                                                        }
                                                        mallCarBean.setYf(yuFeiBean.getMoney());
                                                    }
                                                }

                                            }
                                        }
                                    }
                                } else if (orderType == 1) {
                                    for (int i = 0; i < list.size(); i++) {
                                        YuFeiBean yuFeiBean = list.get(i);
                                        int process = yuFeiBean.getProcessId();
                                        if (process == 4 || process == 5 || process == 6) {
                                            rawPayMoney += yuFeiBean.getMoney();
                                        }
                                    }
                                    // Each entry's beans are matched against every freight item
                                    // with the same four-part key used in the type 2 and 3 branch.
                                    for (int j = 0; j < shoppingCarList.size(); j++) {
                                        ShoppingCarEntity shoppingCarEntity = shoppingCarList.get(j);
                                        List<MallCarBean> mallCarList = shoppingCarEntity.getMallCarList();
                                        if (mallCarList != null) {
                                            for (int k = 0; k < mallCarList.size(); k++) {
                                                MallCarBean mallCarBean = mallCarList.get(k);

                                                StringBuilder stringBuilder =
                                                        new StringBuilder().append(mallCarBean.getAgencyId()).append("_")
                                                                .append(mallCarBean.getAddressId()).append("_").append(mallCarBean.getProcess()).append("_")
                                                                .append(mallCarBean.getpCategoryId());
                                                for (int i = 0; i < list.size(); i++) {
                                                    YuFeiBean yuFeiBean = list.get(i);
                                                    if (stringBuilder.toString().equals(new StringBuilder().append(yuFeiBean.getAgencyId()).append("_").append(yuFeiBean.getAddressId()).append("_").append(yuFeiBean.getProcessId()).append("_").append(yuFeiBean.getpCategoryId()).toString())) {
                                                        if (mallCarBean.getYf() != yuFeiBean.getMoney()) {
                                                            needToast = true;
                                                        }
                                                        mallCarBean.setYf(yuFeiBean.getMoney());
                                                    }
                                                }

                                            }
                                        }

                                        // yj sums every freight item for this entry's address id.
                                        // needToast is raised when the stored yj differs from
                                        // that sum.
                                        double yf = 0;
                                        double oldYj = shoppingCarEntity.getYj();
                                        boolean matched = false;
                                        for (int k = 0; k < list.size(); k++) {
                                            YuFeiBean yuFeiBean = list.get(k);
                                            // Freight items are matched to the entry by comparing
                                            // their address id with the entry's id, which
                                            // onFragmentResult sets from the chosen address. For
                                            // example, items of 8 and 12 for that id give yj 20.
                                            if (yuFeiBean.getAddressId() == shoppingCarEntity.getId()) {
                                                matched = true;
                                                yf += yuFeiBean.getMoney();
                                                shoppingCarEntity.setYj(yf);
                                            }
                                        }
                                        if (matched && oldYj != yf) {
                                            needToast = true;
                                        }
                                    }

                                }

                                // Recalculation sets readyToPay back to true, so after the dialog
                                // the next tap fetches freight again. If nothing has changed by
                                // then, that tap submits.
                                recalculatePrice();
                                adapter.notifyDataSetChanged();

                                // Only a pay tap sets payPending. An address change also refreshes
                                // freight but stops after recalculating.
                                if (payPending) {
                                    payPending = false;
                                    if (needToast) {
                                        showFreightChanged(OrderSubmitFragment2.this);
                                    } else {
                                        submitOrder();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            rl_error.setVisibility(View.VISIBLE);
                        }
                        activity.dismissLoading();
                    }
                });
    }

    private void buildFreightRequest() {

        StringBuilder agencys = new StringBuilder();
        StringBuilder areaIds = new StringBuilder();
        StringBuilder deposits = new StringBuilder();
        StringBuilder barteridS = new StringBuilder();
        StringBuilder processes = new StringBuilder();

        String categoryIds = "";

        for (ShoppingCarEntity entity : shoppingCarList) {
            List<MallCarBean> mallCarList = entity.getMallCarList();

            if (ListUtils.isEmpty(mallCarList)) {
                continue;
            }
            LinkedHashMap<String, Object> mallCarBeanLinkedHashMap = new LinkedHashMap<>();
            List<String> depositagencyid = new ArrayList<>();

            for (int j = 0; j < mallCarList.size(); j++) {

                MallCarBean mallCarBean = mallCarList.get(j);

                int type = mallCarBean.getType();
                // In order type 1, a type-5 bean whose only goods item has one of the two listed
                // names is left out of the freight request entirely.
                if (type == 5 && orderType == 1) {
                    List<MallCarBean.CarGoodsBean> goodsList = mallCarBean.getGoodsList();
                    if (goodsList != null && goodsList.size() == 1) {
                        String goodsName = goodsList.get(0).getGoodsName();
                        if ("顺带建渣".equals(goodsName) || "顺带杂货".equals(goodsName)) {
                            continue;
                        }
                    }
                }
                // The key is address, agency, process, area and category joined by commas. A
                // repeated key within the same entry adds its goods total to the stored amount
                // instead of adding new list elements.
                StringBuilder stringBuilder = new StringBuilder().append(mallCarBean.getAddressId()).append(",").append(mallCarBean.getAgencyId()).append(",").append(mallCarBean.getProcess()).append(",").append(entity.getAreaId()).append(",").append(mallCarBean.getpCategoryId());


                if (depositagencyid.contains(stringBuilder.toString())) {
                    Logger2.logWarn(stringBuilder.toString());
                    double bestemoney = 0;
                    List<MallCarBean.CarGoodsList> car2EntityList = mallCarBean.getCar2EntityList();
                    if (car2EntityList != null) {
                        for (MallCarBean.CarGoodsList carGoodsList : car2EntityList) {
                            List<MallCarBean.CarGoodsBean> list = carGoodsList.getList();
                            for (MallCarBean.CarGoodsBean carGoodsBean : list) {
                                double buyPrice = carGoodsBean.getPrice();

                                if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
                                    buyPrice = carGoodsBean.getOldPrice();
                                }

                                bestemoney += buyPrice * carGoodsBean.getBuyNum();
                            }
                        }
                    } else {
                        List<MallCarBean.CarGoodsBean> goodsList = mallCarBean.getGoodsList();
                        for (MallCarBean.CarGoodsBean goodsBean : goodsList) {
                            double buyPrice = goodsBean.getPrice();

                            if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
                                buyPrice = goodsBean.getOldPrice();
                            }

                            bestemoney += buyPrice * goodsBean.getBuyNum();
                        }
                    }


                    // Only keys first stored in the else branch below reach this point, so the
                    // stored value is never null here.
                    Double money = (Double) mallCarBeanLinkedHashMap.get(stringBuilder.toString());

                    mallCarBeanLinkedHashMap.put(stringBuilder.toString(), money + bestemoney);
                } else {
                    // A new key records its goods total and appends its ids. For example, entry 8
                    // in area 3 with two beans keyed agency 12, process 4, category 5, and goods
                    // totals of 50 and 20, sends one element per list with 70 as the deposit.
                    depositagencyid.add(stringBuilder.toString());
                    double bestemoney = 0;
                    List<MallCarBean.CarGoodsList> car2EntityList = mallCarBean.getCar2EntityList();
                    if (car2EntityList != null) {
                        for (MallCarBean.CarGoodsList carGoodsList : car2EntityList) {
                            List<MallCarBean.CarGoodsBean> list = carGoodsList.getList();
                            for (MallCarBean.CarGoodsBean carGoodsBean : list) {
                                double buyPrice = carGoodsBean.getPrice();

                                if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
                                    buyPrice = carGoodsBean.getOldPrice();
                                }

                                bestemoney += buyPrice * carGoodsBean.getBuyNum();
                            }
                        }
                    } else {
                        List<MallCarBean.CarGoodsBean> goodsList = mallCarBean.getGoodsList();
                        for (MallCarBean.CarGoodsBean goodsBean : goodsList) {
                            double buyPrice = goodsBean.getPrice();

                            if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
                                buyPrice = goodsBean.getOldPrice();
                            }
                            bestemoney += buyPrice * goodsBean.getBuyNum();
                        }
                    }

                    // The first amount for a key is rounded with PriceFormat.parseMoney. Amounts
                    // added later for the same key are not.
                    mallCarBeanLinkedHashMap.put(stringBuilder.toString(), PriceFormat.parseMoney(bestemoney));

                    // An empty processes list marks the first element, so no leading comma is
                    // written. All five lists grow together, so checking one of them is enough.
                    if (processes.toString().isEmpty()) {
                        areaIds.append(entity.getAreaId());
                        barteridS.append(entity.getId());
                        processes.append(mallCarBean.getProcess());
                        agencys.append(mallCarBean.getAgencyId());

                        categoryIds = categoryIds + mallCarBean.getpCategoryId();

                    } else {
                        areaIds.append("," + entity.getAreaId());
                        barteridS.append("," + entity.getId());
                        processes.append("," + mallCarBean.getProcess());
                        agencys.append("," + mallCarBean.getAgencyId());
                        categoryIds = categoryIds + "," + mallCarBean.getpCategoryId();
                    }
                }
            }
            // The LinkedHashMap keeps keys in insertion order, so the deposit values line up with
            // the ids appended above. The values sent as deposits are goods totals from price ×
            // buyNum, not getEarnestMoney.
            if (mallCarBeanLinkedHashMap.size() > 0) {
                Set<String> set = mallCarBeanLinkedHashMap.keySet();
                for (String key : set) {
                    double deposit = (double) mallCarBeanLinkedHashMap.get(key);
                    if (deposits.toString().isEmpty()) {
                        deposits.append(deposit);
                    } else {
                        deposits.append("," + deposit);
                    }
                }
            }
        }

        requestFreight(agencys.toString(), areaIds.toString(),
                deposits.toString(), barteridS.toString(),
                processes.toString(), categoryIds.toString());
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void initData(Bundle savedInstanceState) {
        // For order types other than 1, agency info is fetched for the first entry's agency when
        // its id is non-zero. Fragment2FreightCallback receives that result.
        if (orderType != 1) {
            int agencyId = shoppingCarList.get(0).getAgencyId();
            if (agencyId != 0) {
                ApiClient.getApiService().getAgencyInfo(agencyId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Fragment2FreightCallback(this));
            }
        }
        // When the argument list is missing, the screen shows a toast and pops itself. Otherwise
        // the first recalculation fills in the amount and enables the pay flow.
        if (shoppingCarList == null) {
            UiHelper.showToast(context, "数据异常，请重新提交");
            pop();
        } else {
            setupAdapter();
            recalculatePrice();
        }
    }

    private void setupAdapter() {
        // The adapter is created only once. Later calls, such as those from the coupon result,
        // only refresh it.
        if (adapter == null) {
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
            adapter = new OrderCarRootAdapter(context, shoppingCarList, R.layout.recycler_item_order_car_root, presenter, isFuCai, layoutManager, true);
            adapter.setSubmitFragment(this);
            rvOrderGoods.setLayoutManager(layoutManager);
            rvOrderGoods.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_submit_2;
    }

    @OnClick({R.id.imageview, R.id.tv_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Pay requires the first entry's user name, which in this code is set only from an
            // address result. The first tap refreshes freight through buildFreightRequest, and the
            // reply decides whether to submit.
            case R.id.tv_to_pay: {
                if (TextUtils.isEmpty(shoppingCarList.get(0).getUserName())) {
                    UiHelper.showToast(getContext(), "请选择配送地址");
                    return;
                }
                if (readyToPay) {
                    readyToPay = false;
                    payPending = true;
                    buildFreightRequest();
                } else {
                    submitOrder();
                }
                break;
            }
            case R.id.imageview: {
                // The popup is built on first use and kept in popupMenu, so later taps only show
                // it again anchored to the image.
                if (popupMenu == null) {
                    View inflate = UiHelper.inflateView(context, R.layout.dialog_goods_pay_menu);
                    ScreenAdapter.adaptView(view);
                    ArrowPopup arrowPopup = new ArrowPopup(context);
                    arrowPopup.setContent(inflate);
                    arrowPopup.setArrowImage(R.drawable.triangle_pop_menu_arrow);
                    arrowPopup.setAnimationMode(2);
                    arrowPopup.setArrowMode(1);
                    arrowPopup.setWindowMargin(ScreenAdapter.scaleWidth(24));
                    arrowPopup.setYOffset(ScreenAdapter.scaleHeight(30));

                    popupMenu = arrowPopup;
                }
                popupMenu.show(rootView, imageview);
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here is paired with the unregister in onDestroyView. Without that pairing,
        // onUpdateGoods would run after the views are unbound.
        EventBus.getDefault().register(this);
    }

    private ArrowPopup popupMenu;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made for this view. After this the bound view fields
        // must not be used.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public static void navigateToPay(OrderSubmitFragment2 fragment, Bundle bundle, String payUrl) {
        // Starts the payment screen with the bundle that submitOrder built.
        fragment.start(OrderPayFragment.newInstance(bundle));
        // Closes the activity dialog opened by submitOrder.
        fragment.activity.dismissLoading();
    }

    private void submitOrder() {
        // Walks every entry and bean to build the id, remark, coupon, sku, amount and point lists.
        // It then packs them with the price fields into a Bundle and hands that to
        // InputResultConsumer.
        activity.showLoading("加载中...");

        couponIds = "";

        StringBuilder carIds = new StringBuilder();
        StringBuilder car2Ids = new StringBuilder();
        StringBuilder remarks = new StringBuilder();
        StringBuilder addressIds = new StringBuilder();
        StringBuilder buyNums = new StringBuilder();
        StringBuilder sku_ids = new StringBuilder();

        // group_id and install_places are overwritten for every bean, so the last bean decides
        // both values. group_id is non-null only when that bean has type 2.
        String group_id = null;
        String install_places = null;

        List<ShoppingCarEntity> data = adapter.getData();
        double point = 0;
        for (ShoppingCarEntity entity : data) {
            List<MallCarBean> mallCarList = entity.getMallCarList();
            if (ListUtils.isEmpty(mallCarList)) continue;
            for (MallCarBean bean : mallCarList) {
                if (bean.getRemark() == null || "".equals(bean.getRemark())) {
                    bean.setRemark("");
                }
                // A bean whose id is already in carIds is not added again, and its
                // remark and coupon are skipped with it. Its goods are still appended below.
                if (carIds.toString().isEmpty()) {
                    // Beans and goods are grouped so that the order of car_ids matches car_2ids.
                    // For example, bean 10 with goods 1 and 2, then bean 11 with goods 3, give
                    // carIds "10,11" and car2Ids "1,2;3".
                    carIds.append(bean.getId());
                    remarks.append(bean.getRemark() + "");
                    // Each distinct bean adds "#" plus its coupon id, or just "#" when it has
                    // none. Bean 10 without a coupon and bean 11 with coupon 77 give "##77", which
                    // is trimmed to "#77" below.
                    if (bean.getCouponId() == null) {
                        couponIds = "#";
                    } else {
                        couponIds = "#" + bean.getCouponId();
                    }
                } else if (!("," + carIds + ",").contains("," + bean.getId() + ",")) {

                    carIds.append("," + bean.getId());
                    car2Ids.append(";");
                    remarks.append("," + bean.getRemark() + "");
                    if (bean.getCouponId() == null) {
                        couponIds = couponIds + "#";
                    } else {
                        couponIds = couponIds + "#" + bean.getCouponId();
                    }
                }
                if (bean.getType() == 2) {
                    group_id = bean.getGroupId() + "";
                } else {
                    group_id = null;
                }
                install_places = bean.getPlace();
                List<MallCarBean.CarGoodsBean> goodsList = bean.getGoodsList();
                List<MallCarBean.CarGoodsList> car2EntityList = bean.getCar2EntityList();

                if (ListUtils.isNotEmpty(car2EntityList)) {
                    for (MallCarBean.CarGoodsList carGoodsList : car2EntityList) {
                        List<MallCarBean.CarGoodsBean> list = carGoodsList.getList();
                        if (ListUtils.isNotEmpty(list)) {
                            for (MallCarBean.CarGoodsBean carGoodsBean : list) {

                                // A new group starts after ";" or at the very start, so its first
                                // goods id gets no comma.
                                if (car2Ids.toString().endsWith(";") || car2Ids.toString().isEmpty()) {
                                    car2Ids.append(carGoodsBean.getId());
                                } else {
                                    car2Ids.append("," + carGoodsBean.getId());
                                }


                                if (sku_ids.toString().isEmpty()) {
                                    sku_ids.append(carGoodsBean.getSkuId());
                                } else {
                                    sku_ids.append("," + carGoodsBean.getSkuId());
                                }


                                if (bean.getProcess() == 4 || bean.getProcess() == 5 || bean.getProcess() == 6) {
                                    // Points are counted only for process 4, 5 and 6 beans.
                                    // Internal points are rounded for each item, for example 1.5 ×
                                    // 2 gives 3.0, while plain points are multiplied without
                                    // rounding.
                                    if (UserDataHelper.getCurrentUser() != null && (UserDataHelper.getCurrentUser().getType() == 9 || UserDataHelper.getCurrentUser().getType() == 14) && UserDataHelper.getCurrentUser().getAuthentication() == 1)// 用户类型为 9 或 14 且已认证时按内部积分计算
                                    {
                                        double internalPoint = carGoodsBean.getInternalPoint();
                                        point += PriceFormat.parseMoney(internalPoint * carGoodsBean.getBuyNum());

                                    } else {
                                        point += carGoodsBean.getPoint() * carGoodsBean.getBuyNum();
                                    }
                                }
                            }
                        }
                    }
                }

                if (ListUtils.isEmpty(car2EntityList) && ListUtils.isNotEmpty(goodsList)) {
                    for (MallCarBean.CarGoodsBean carGoodsBean : goodsList) {

                        // In the flat goods branch, order type 3 also counts points, whatever the
                        // bean's process.
                        if (orderType == 3 || bean.getProcess() == 4 || bean.getProcess() == 5 || bean.getProcess() == 6) {
                            if (UserDataHelper.getCurrentUser() != null && (UserDataHelper.getCurrentUser().getType() == 9 || UserDataHelper.getCurrentUser().getType() == 14) && UserDataHelper.getCurrentUser().getAuthentication() == 1)// 用户类型为 9 或 14 且已认证时按内部积分计算
                            {
                                double internalPoint = carGoodsBean.getInternalPoint();
                                point += PriceFormat.parseMoney(internalPoint * carGoodsBean.getBuyNum());

                            } else {
                                point += carGoodsBean.getPoint() * carGoodsBean.getBuyNum();
                            }
                        }


                        if (car2Ids.toString().endsWith(";") || car2Ids.toString().isEmpty()) {
                            car2Ids.append(carGoodsBean.getId());
                        } else {
                            car2Ids.append("," + carGoodsBean.getId());
                        }

                        if (buyNums.toString().isEmpty()) {
                            buyNums.append(carGoodsBean.getBuyNum());
                        } else {
                            buyNums.append("," + carGoodsBean.getBuyNum());
                        }

                        if (sku_ids.toString().isEmpty()) {
                            sku_ids.append(carGoodsBean.getSkuId());
                        } else {
                            sku_ids.append("," + carGoodsBean.getSkuId());
                        }

                    }
                }
            }

            // An entry is added to address_ids only after at least one of its beans was processed,
            // because entries with empty bean lists are skipped earlier by continue.
            if (addressIds.toString().isEmpty()) {
                addressIds.append(entity.getId());
            } else {
                addressIds.append("," + entity.getId());
            }
        }
        Bundle bundle = new Bundle();
        // Types 1 and 2 send the unrounded amount. Other types send the rounded one shown on
        // screen.
        if (orderType == 1 ||
                orderType == 2) {
            bundle.putDouble("pay_money", rawPayMoney);
        } else {
            bundle.putDouble("pay_money", payMoney);
        }
        bundle.putString("car_ids", carIds.toString());
        bundle.putString("car_2ids", car2Ids.toString());
        bundle.putString("remarks", remarks.toString());
        bundle.putString("address_ids", addressIds.toString());

        bundle.putString("group_id", group_id);
        bundle.putString("install_places", install_places);
        bundle.putString("buy_amounts", buyNums.toString());
        bundle.putString("sku_ids", sku_ids.toString());

        bundle.putString("sku_all_ids", skuAllIds);

        bundle.putIntArray("skuid", skuIds);

        bundle.putInt("type", orderType);
        bundle.putBoolean("isFuCai", isFuCai);

        bundle.putString("point", "" + PriceFormat.formatMoney(point));
        // 去掉开头的 "#" 分隔符
        if (couponIds != null && couponIds.length() >= 1) {
            // For order type 3, a lone "#", meaning one bean without a coupon, becomes an empty
            // string instead of being trimmed.
            if (orderType == 3 && couponIds.length() == 1) {
                couponIds = "";
            } else {
                couponIds = couponIds.substring(1);
            }
        }
        bundle.putString("couponId", couponIds);
        bundle.putInt("process", process);

        // This overrides pay_money for any order type. For example, payMoney 42 with isFuCai sends
        // rawPayMoney + 5, which is 47.
        if (isFuCai && payMoney < 50.0) {
            bundle.putDouble("pay_money", rawPayMoney + 5.0);
        }


        // Observable.just is given no scheduler, so the mapper and consumer run on the calling
        // thread as soon as subscribe is called.
        Observable.just(1)
                .map(new GoodsAdapterMapper(this, 0))
                .subscribe(new InputResultConsumer(this, bundle, 1));
    }


    @Subscribe
    public void onUpdateGoods(UpdateGoodEvent object) {
        recalculatePrice();
    }

    @Override protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        switch (requestCode) {
            case 1: {
                // Request 1 carries a chosen address. The coupon on the first entry is cleared
                // first. The address fields are then copied onto the first entry and its first
                // bean, and freight is fetched again for the new address.
                if (data != null) {
                    AddressListEntity addressListEntity = data.getParcelable("address");
                    if (addressListEntity != null) {
                        ShoppingCarEntity shoppingEntity = shoppingCarList.get(0);
                        resetCoupon();

                        shoppingEntity.setAddress(addressListEntity.getAddress());
                        shoppingEntity.setCityId(addressListEntity.getCityId());
                        shoppingEntity.setProvinceId(addressListEntity.getProvinceId());
                        shoppingEntity.setAreaId(addressListEntity.getAreaId());

                        shoppingEntity.setAreaName(addressListEntity.getAreaName());
                        shoppingEntity.setProvinceName(addressListEntity.getProvinceName());
                        shoppingEntity.setCity(addressListEntity.getCityName());
                        shoppingEntity.setUserName(addressListEntity.getAddresses());
                        shoppingEntity.setId(addressListEntity.getId());
                        shoppingEntity.setPhone(addressListEntity.getPhone());
                        // Only the first bean gets the new address and city ids. The other beans
                        // keep their own ids for the freight keys.
                        MallCarBean mallCarBean = shoppingEntity.getMallCarList().get(0);
                        mallCarBean.setAddressId(addressListEntity.getId());
                        mallCarBean.setCityId(addressListEntity.getCityId());
                        buildFreightRequest();
                    }
                }
                break;
            }
            case 18: {
                // Request 18 is the coupon picker opened by showCart. Without data or a pending
                // bean, nothing changes.
                if (data == null || pendingCouponBean == null) break;
                setupAdapter();

                couponId = data.getString("couponId");
                // The amount previously applied to this bean is read before the map is overwritten
                // at the end, so it can be added back.
                Double bCouponPrice = couponMoneyById.get(pendingCouponBean.getId());
                if (bCouponPrice == null) bCouponPrice = 0.0;

                double couponMoneyMax = pendingCouponBean.getPrice();
                couponDeduction = data.getDouble("money");
                int couponType = data.getInt("couponType");

                // For beans other than process 4, 5 and 6, the deduction is capped at the deposit.
                // For example, deposit 30 with a coupon of 50 gives 30.
                if (pendingCouponBean != null && pendingCouponBean.getProcess() != 4 && pendingCouponBean.getProcess() != 5 && pendingCouponBean.getProcess() != 6) {
                    if (pendingCouponBean.getEarnestMoney() - couponDeduction < 0) {
                        couponDeduction = pendingCouponBean.getEarnestMoney();
                    }
                }


                // A type-3 coupon on a process 4, 5 or 6 bean is capped at price plus yf, so price
                // 100, yf 10 and a coupon of 150 give 110. Other coupon types cap at the price
                // alone, which gives 100.
                if (couponType == 3) {
                    if (pendingCouponBean.getProcess() == 4 || pendingCouponBean.getProcess() == 5 || pendingCouponBean.getProcess() == 6) {
                        if (pendingCouponBean.getPrice() + pendingCouponBean.getYf() < couponDeduction) {
                            couponDeduction = pendingCouponBean.getPrice() + pendingCouponBean.getYf();
                        }
                    } else if (pendingCouponBean.getEarnestMoney() < couponDeduction) {
                        couponDeduction = pendingCouponBean.getEarnestMoney();
                    }

                } else {
                    if (pendingCouponBean.getProcess() == 4 || pendingCouponBean.getProcess() == 5 || pendingCouponBean.getProcess() == 6) {
                        if (couponMoneyMax - couponDeduction < 0) {
                            couponDeduction = couponMoneyMax;
                        }
                    } else {
                        if (pendingCouponBean.getEarnestMoney() - couponDeduction < 0) {
                            couponDeduction = pendingCouponBean.getEarnestMoney();
                        }
                    }
                }

                // 先加回此前在该商品上使用的优惠金额，再扣除新的优惠金额
                rawPayMoney = bCouponPrice + payMoney - couponDeduction;
                if (rawPayMoney < 0) rawPayMoney = 0;

                pendingCouponBean.setCouponId(couponId);
                pendingCouponBean.setCouponMoney(PriceFormat.parseMoney(couponDeduction));
                setupAdapter();

                payMoney = PriceFormat.parseMoney(rawPayMoney);

                tvPayMoney.setText(String.format("%1$s：¥%2$s", "支付金额", payMoney));
                // Storing the new amount lets the next recalculatePrice subtract it, and lets a
                // later pick for the same bean add it back.
                couponMoneyById.put(pendingCouponBean.getId(), couponDeduction);
                break;
            }
        }
    }

    /**
     * Shows a message that cannot be cancelled and does not submit. Because the reply already
     * stored the new freight and set readyToPay, the next pay tap fetches freight again and
     * submits if nothing has changed.
     */
    static void showFreightChanged(OrderSubmitFragment2 fragment) {
        AlertDialog2 dialog = new AlertDialog2(fragment.context);
        dialog.createDialog();
        dialog.setMessage("运费发生改变");
        dialog.setCancelable(false);
        dialog.show();
    }
}
