/*
 * Builds the order confirmation screen from the carts passed in the arguments, shows the amount to
 * pay, lets the user apply a coupon per cart item, and collects the ids needed to pay. initViews
 * reads the arguments that initData needs. initData then fills the list, adds up goods prices and
 * deposits into totalPrice and payMoney, and requests freight for groups of items. A coupon picked
 * through onUseCoupon comes back in onFragmentResult under request 18, which changes payMoney
 * using couponPriceMap and selectedBean. The pay button joins ids, remarks and coupons into a
 * bundle for the pay flow, and result 564 from that flow closes this screen.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import app.toast.Logger2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.OrderCarRootAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.coupon.UseCouponFragment;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;
import com.garretro.hm.hmyouzhu.widget.CustomLinearLayoutManager;

import app.util3.AppConfig;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import app.dialog.ArrowPopup;
import app.ui.listeners.MultiActionConsumer;
import util.ListUtils;
import app.net.ApiClient;
import app.order.view.EmptyOrderListView;

import app.toast.ScreenAdapter;
import app.toast.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shares totalPrice, payMoney, selectedBean and couponPriceMap between the initial total, the
 * coupon result and the pay click, so each one sees what the others last wrote.
 */
public class OrderSubmitFragment extends MVPBaseFragment<OrderPresenter> {


    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_order_goods)
    RecyclerView rvOrderGoods;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.rl_error)
    RelativeLayout rl_error;

    /**
     * Read from the "pay_car_list" argument in initViews; initData shows a toast and pops the
     * screen when it is null.
     */
    List<ShoppingCarEntity> shoppingCarList = null;
    OrderCarRootAdapter goodsAdapter;
    private ArrowPopup goodsPayMenu;
    /**
     * Passed to the adapter and forwarded to the pay bundle; when true and payMoney is below 50,
     * the pay click adds 5 to the amount sent.
     */
    private boolean isFuCai = false;
    /**
     * The rounded amount shown in tvPayMoney; it is rebuilt from totalPrice after the first total
     * and after each coupon result.
     */
    double payMoney;

    /**
     * Summed in initData from goods and deposits; each coupon result overwrites it with payMoney
     * plus the coupon removed minus the new one, clamped at 0.
     */
    double totalPrice;

    /**
     * Read from the arguments and passed on to the pay bundle unchanged, together with skuIds.
     */
    private String skuAllIds; //规格商品id
    private int[] skuIds;
    /**
     * From the "type" argument: 1 skips the agency lookup and filters two named helper items; 3
     * hides the menu icon and changes points and coupon text; 1 and 2 send totalPrice instead of
     * payMoney as pay_money.
     */
    int orderType;
    /**
     * Id of the coupon returned by the last picker result; it is copied onto selectedBean.
     */
    private String couponId = "";
    /**
     * Coupon amount from the last picker result after capping to the bean's deposit, price or
     * price plus freight.
     */
    private double couponMoney;
    /**
     * Rebuilt on each pay click as one "#"-prefixed entry per distinct cart item; the leading "#"
     * is removed before it goes into the bundle.
     */
    private String couponIdsText = "";

    /**
     * The cart item whose coupon picker was opened last; onFragmentResult applies the returned
     * coupon to it.
     */
    private MallCarBean selectedBean;
    /**
     * Holds the process of the last matching cart item that initData visits, and is sent as
     * "process" on pay.
     */
    private int processType;
    /**
     * Coupon amount already deducted per cart item id; a new result adds this back first, so
     * switching coupons doesn't deduct twice.
     */
    private HashMap<Integer, Double> couponPriceMap = new HashMap<>();
    public static final int ZERO = 0;

    /**
     * Stores the bundle as the arguments that initViews later reads ("pay_car_list", "type",
     * "sku_all_ids", "skuid", "isFuCai").
     */
    public static OrderSubmitFragment newInstance(Bundle bundle) {

        OrderSubmitFragment fragment = new OrderSubmitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Clears AppConfig.defaultAddress, opens the pay screen with request code 564, which
     * onFragmentResult handles, and then dismisses the loading that the pay click showed.
     */
    public static void startPayForResult(OrderSubmitFragment parentFragment, Bundle args, String ss) {
        AppConfig.defaultAddress = null;
        parentFragment.startForResult(OrderPayFragment.newInstance(args), 564);
        parentFragment.activity.dismissLoading();
    }

    /**
     * 刷新商品清单
     */
    private void refreshGoodsList() {
        // The first call creates the adapter and its layout manager over shoppingCarList and the
        // presenter; later calls only redraw the rows, because the beans are changed in place, for
        // example by a coupon.
        if (goodsAdapter == null) {
            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(context);
            goodsAdapter = new OrderCarRootAdapter(context, shoppingCarList, R.layout.recycler_item_order_car_root, presenter, isFuCai, customLinearLayoutManager);
            rvOrderGoods.setLayoutManager(customLinearLayoutManager);
            rvOrderGoods.setAdapter(goodsAdapter);
        } else {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 合并订单数据
     */
    @SuppressLint("CheckResult")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void initData(Bundle bundle) {
        // Only the first cart's agency is looked up; an agency id of 0 skips the request.
        if (orderType != 1 && shoppingCarList != null) {
            int agency = 0;
            agency = shoppingCarList.get(0).getAgencyId();
            if (agency != 0) {
                ApiClient.getApiService().getAgencyInfo(agency).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FreightCallback(OrderSubmitFragment.this));
            }
        }
        // Without a cart list nothing can be totalled, so the screen shows a toast and closes.
        if (shoppingCarList == null) {
            UiHelper.showToast(context, "数据异常，请重新提交");
            pop();
        } else {

            // The list is bound before the totals so the rows appear while the sums and the
            // freight request run.
            refreshGoodsList();
            Map<Integer, HashMap<String, Double>> allMap = new HashMap<>();

            // First pass: for each cart, collects deposits of process 1, 2 and 3 items and adds
            // goods prices of process 0, 4, 5 and 6 items directly into totalPrice.
            for (ShoppingCarEntity shoppingCar : shoppingCarList) {

                List<MallCarBean> mallCarList = shoppingCar.getMallCarList();


                // The key "process,agencyId,pCategoryId" makes same-key deposits in one cart count
                // once: two process 1 items of agency 7, category 3 with deposit 100 each add 100,
                // not 200.
                HashMap<String, Double> map = new HashMap<>();
                if (ListUtils.isEmpty(mallCarList)) {
                    continue;
                }
                for (var j = 0; j < mallCarList.size(); j++) {
                    var mallCar = mallCarList.get(j);
                    if (mallCar.getProcess() == 1 || mallCar.getProcess() == 2 || mallCar.getProcess() == 3) {
                        map.put(mallCar.getProcess() + "," + mallCar.getAgencyId() + "," + mallCar.getpCategoryId(), mallCar.getEarnestMoney());
                        processType = mallCar.getProcess();

                    }

                }
                // Carts with no items were skipped above, so only non-empty carts get a deposit
                // map.
                allMap.put(shoppingCar.getId(), map);
                for (var j = 0; j < mallCarList.size(); j++) {
                    var mallCar = mallCarList.get(j);
                    // Goods-based items are priced from their groups when car2EntityList has
                    // entries, else from goodsList, as price times buyNum with the current price.
                    if (mallCar.getProcess() == 0 || mallCar.getProcess() == 4 || mallCar.getProcess() == 5 || mallCar.getProcess() == 6) {
                        List<MallCarBean.CarGoodsList> car2EntityList = mallCar.getCar2EntityList();
                        List<MallCarBean.CarGoodsBean> goodsList = mallCar.getGoodsList();
                        if (ListUtils.isNotEmpty(car2EntityList)) {
                            for (MallCarBean.CarGoodsList car2Entity : car2EntityList) {
                                List<MallCarBean.CarGoodsBean> list = car2Entity.getList();
                                if (ListUtils.isNotEmpty(list)) {
                                    for (MallCarBean.CarGoodsBean goods : list) {
                                        totalPrice += goods.getPrice() * goods.getBuyNum();
                                    }
                                }
                            }
                        } else {
                            for (MallCarBean.CarGoodsBean goods : goodsList) {
                                totalPrice += goods.getPrice() * goods.getBuyNum();
                            }

                        }

                        processType = mallCar.getProcess();

                    }
                }

            }
            // Adds every cart's stored deposits to totalPrice; for example goods of 250 plus one
            // deposit of 100 give 350.
            Iterator<Integer> iterator = allMap.keySet().iterator();
            if (allMap.size() > 0) {
                while (iterator.hasNext()) {
                    int cartId = iterator.next();
                    HashMap<String, Double> s = allMap.get(cartId);
                    Iterator<String> stringIterator = s.keySet().iterator();
                    while (stringIterator.hasNext()) {
                        String depositKey = stringIterator.next();
                        totalPrice += s.get(depositKey);

                    }


                }
            }

            // Rounded through PriceFormat.parseMoney before display; totalPrice keeps the
            // unrounded sum.
            payMoney = PriceFormat.parseMoney(totalPrice);
            tvPayMoney.setText(String.format("%1$s：¥%2$s", "支付金额", payMoney));


            // These five lists and the price list are joined with commas and kept aligned, one
            // entry per freight group, for the getFreight call.
            String appendAll = "";
            StringBuilder agencyIdBuilder = new StringBuilder();
            StringBuilder areaIdBuilder = new StringBuilder();
            StringBuilder priceBuilder = new StringBuilder();
            StringBuilder addressIdBuilder = new StringBuilder();
            StringBuilder processBuilder = new StringBuilder();


            // Second pass: within each cart, items sharing address, agency, process, cart area and
            // category form one freight group with one subtotal.
            for (ShoppingCarEntity shoppingCar : shoppingCarList) {

                List<MallCarBean> mallCarList = shoppingCar.getMallCarList();
                if (ListUtils.isEmpty(mallCarList)) {
                    continue;
                }
                // Insertion order is kept, so the prices appended after this cart line up with the
                // ids appended for the same groups.
                Map<String, Double> map = new LinkedHashMap<>();
                // Keys already seen in this cart; it is reset per cart, so equal keys in different
                // carts make separate groups.
                List<String> list = new ArrayList<>();
                for (int j = 0; j < mallCarList.size(); j++) {
                    MallCarBean mallCarBean = mallCarList.get(j);
                    int type = mallCarBean.getType();
                    // 过滤顺带建渣和顺带杂货商品
                    if (type == 5 && orderType == 1 && mallCarBean.getGoodsList() != null && mallCarBean.getGoodsList().size() == 1) {
                        MallCarBean.CarGoodsBean productBean = mallCarBean.getGoodsList().get(0);
                        if ("顺带建渣".equals(productBean.getGoodsName()) || "顺带杂货".equals(productBean.getGoodsName())) {
                            continue;
                        }
                    }
                    double priceMoney;
                    StringBuilder stringBuilder = new StringBuilder();
                    // Key example: address 9, agency 7, process 4, area 3, category 2 gives
                    // "9,7,4,3,2".
                    stringBuilder.append(mallCarBean.getAddressId())
                            .append(",")
                            .append(mallCarBean.getAgencyId())
                            .append(",")
                            .append(mallCarBean.getProcess()).append(",").append(shoppingCar.getAreaId())
                            .append(",").append(mallCarBean.getpCategoryId());
                    // A repeated key adds this item's subtotal to the group's stored price and
                    // appends no new ids.
                    if (list.contains("" + stringBuilder)) {
                        Logger2.logDebug("" + stringBuilder);
                        priceMoney = 0.00;

                        List<MallCarBean.CarGoodsList> car2EntityList = mallCarBean.getCar2EntityList();
                        if (car2EntityList != null) {
                            for (MallCarBean.CarGoodsList car2Entity : car2EntityList) {
                                List<MallCarBean.CarGoodsBean> groupGoods = car2Entity.getList();
                                for (MallCarBean.CarGoodsBean car2Bean : groupGoods) {
                                    double price = car2Bean.getPrice();
                                    // A current user with authentication 0 is priced with
                                    // getOldPrice; otherwise getPrice is used.
                                    if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
                                        price = car2Bean.getOldPrice();
                                    }
                                    priceMoney += car2Bean.getBuyNum() * price;
                                }

                            }
                        } else {
                            List<MallCarBean.CarGoodsBean> goodsList = mallCarBean.getGoodsList();
                            for (MallCarBean.CarGoodsBean carBean : goodsList) {
                                double price = carBean.getPrice();
                                if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
                                    price = carBean.getOldPrice();
                                }
                                priceMoney += carBean.getBuyNum() * price;
                            }

                        }
                        // The group value was stored rounded by its first item; later additions
                        // are stored as summed, without rounding again.
                        priceMoney += map.get("" + stringBuilder);
                        map.put("" + stringBuilder, priceMoney);

                    } else {

                        // A new key opens a group, so its ids are appended once to each list
                        // below.
                        priceMoney = 0.00;
                        list.add(stringBuilder.toString());

                        List<MallCarBean.CarGoodsList> car2EntityList = mallCarBean.getCar2EntityList();
                        if (car2EntityList != null) {
                            for (MallCarBean.CarGoodsList car2Entity : car2EntityList) {
                                List<MallCarBean.CarGoodsBean> groupGoods = car2Entity.getList();
                                for (MallCarBean.CarGoodsBean car2Bean : groupGoods) {
                                    double price = car2Bean.getPrice();
                                    if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {

                                        price = car2Bean.getOldPrice();
                                    }
                                    priceMoney += car2Bean.getBuyNum() * price;

                                }

                            }
                        } else {
                            List<MallCarBean.CarGoodsBean> goodsList = mallCarBean.getGoodsList();
                            for (MallCarBean.CarGoodsBean carBean : goodsList) {
                                double price = carBean.getPrice();
                                if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
                                    price = carBean.getOldPrice();
                                }
                                priceMoney += carBean.getBuyNum() * price;
                            }


                        }
                        map.put("" + stringBuilder, PriceFormat.parseMoney(priceMoney));

                        // An empty addressIdBuilder marks the first group overall, so no leading
                        // comma is written. All five lists use this same check.
                        if (addressIdBuilder.toString().isEmpty()) {

                            // The address list receives the cart id, not the item's address id.
                            areaIdBuilder.append(shoppingCar.getAreaId());
                            addressIdBuilder.append(shoppingCar.getId());
                            processBuilder.append(mallCarBean.getProcess());
                            agencyIdBuilder.append(mallCarBean.getAgencyId());
                            appendAll += mallCarBean.getpCategoryId();

                        } else {

                            areaIdBuilder.append(",");
                            areaIdBuilder.append(shoppingCar.getAreaId());
                            addressIdBuilder.append(",");
                            addressIdBuilder.append(shoppingCar.getId());
                            processBuilder.append(",");
                            processBuilder.append(mallCarBean.getProcess());
                            agencyIdBuilder.append(",");
                            agencyIdBuilder.append(mallCarBean.getAgencyId());
                            appendAll += "," + mallCarBean.getpCategoryId();
                        }


                    }


                }
                // For example, cart A with groups priced 120 and 80 and cart B with one group
                // priced 60 give "120.0,80.0,60.0", matching the order of the agency and area
                // entries.
                if (map.size() > 0) {
                    Iterator<String> groupKeys = map.keySet().iterator();
                    while (groupKeys.hasNext()) {
                        String s = groupKeys.next();
                        Double aDouble = map.get(s);
                        if (priceBuilder.toString().isEmpty()) {
                            priceBuilder.append(aDouble);
                        } else {

                            priceBuilder.append(",");
                            priceBuilder.append(aDouble);
                        }
                    }
                }


            }

            // Items skipped by the filter above add nothing to these lists but were still counted
            // in totalPrice in the first pass.
            String agencyIds = agencyIdBuilder.toString();
            String areaIds = areaIdBuilder.toString();
            String prices = priceBuilder.toString();
            String addressIds = addressIdBuilder.toString();
            String processes = processBuilder.toString();
            String categoryIds = appendAll.toString();
            // The freight request runs on the IO scheduler, and ShippingFeeCallback receives the
            // result on the main thread.
            ApiClient.getApiService().getFreight(agencyIds, areaIds, prices, addressIds, processes, categoryIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ShippingFeeCallback(OrderSubmitFragment.this));
        }


    }


    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Request 18 is the coupon picker opened in onUseCoupon; 564 is the pay screen opened in
        // startPayForResult.
        switch (requestCode) {
            case 18:
                // selectedBean is set in onUseCoupon when the picker opens; without a result
                // bundle nothing changes.
                if (data != null && selectedBean != null) {
                    refreshGoodsList();
                    couponId = data.getString("couponId");
                    // The coupon earlier applied to this item (0 if none) is added back below
                    // before the new amount is subtracted.
                    Double couponMoneyD = couponPriceMap.get(selectedBean.getId());
                    if (couponMoneyD == null) {
                        couponMoneyD = 0.0;
                    }
                    double price = selectedBean.getPrice();
                    // "couponType" 3 lets a process 4, 5 or 6 item's coupon cover price plus
                    // freight (getYf); other types cover the price only.
                    couponMoney = data.getDouble("money");
                    int deduction = data.getInt("couponType");
                    // Items that are not process 4, 5 or 6 are first capped to their deposit, for
                    // every coupon type.
                    if (selectedBean != null) {
                        if (selectedBean.getProcess() == 4 || selectedBean.getProcess() == 5 || selectedBean.getProcess() == 6) {

                        } else {

                            if (selectedBean.getEarnestMoney() - couponMoney < 0) {
                                couponMoney = selectedBean.getEarnestMoney();
                            }
                        }

                    }
                    // Example: process 4 item with price 40 and freight 10 and a coupon of 50:
                    // type 3 keeps 50 (40+10 is not below 50); other types cap it to 40.
                    if (deduction == 3) {

                        if (selectedBean.getProcess() == 4 || selectedBean.getProcess() == 5 || selectedBean.getProcess() == 6) {
                            price += selectedBean.getYf();
                            if (price < couponMoney) {
                                couponMoney = (selectedBean.getPrice() + selectedBean.getYf());

                            }
                        } else {
                            double earnestMoney = selectedBean.getEarnestMoney();
                            if (earnestMoney < couponMoney) {
                                couponMoney = selectedBean.getEarnestMoney();
                            }
                        }
                    } else {

                        // For process 4, 5 and 6 price was not increased here, so the cap is the
                        // bare item price.
                        if (selectedBean.getProcess() == 4 || selectedBean.getProcess() == 5 || selectedBean.getProcess() == 6) {
                            if (price - couponMoney < 0) {
                                couponMoney = price;
                            }
                        } else {

                            if (selectedBean.getEarnestMoney() - couponMoney < 0) {
                                couponMoney = selectedBean.getEarnestMoney();
                            }
                        }


                    }
                    // Example: payMoney 300, previous coupon 20, new capped coupon 40 gives 300 +
                    // 20 − 40 = 280.
                    totalPrice = payMoney + couponMoneyD - couponMoney;
                    // A coupon larger than the remaining amount leaves 0 rather than a negative
                    // total.
                    if (totalPrice < 0) {
                        totalPrice = 0;
                    }
                    // Stored on the bean so the redrawn row shows it and the pay click collects
                    // the coupon id.
                    selectedBean.setCouponId(couponId);
                    selectedBean.setCouponMoney(PriceFormat.parseMoney(couponMoney));

                    // Redrawn again because the bean changed after the first refresh above.
                    refreshGoodsList();
                    payMoney = PriceFormat.parseMoney(totalPrice);
                    tvPayMoney.setText(String.format("%1$s：¥%2$s", "支付金额", payMoney));
                    // The unrounded amount is remembered, so the next result for this item adds
                    // back exactly what was subtracted here.
                    couponPriceMap.put(selectedBean.getId(), couponMoney);

                }

                break;

            // A resultCode of 1 from the pay screen closes this screen as well.
            case 564:
                if (resultCode == 1) {
                    pop();
                }
                break;

        }
    }

    /**
     * Reads the arguments into the fields that initData, the coupon handlers and the pay click
     * use.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // OrderClickDispatcher receives this fragment and 7 for the title bar's left button.
        titleBar.setLeftLayoutClickListener(new OrderClickDispatcher(this, 7));
        shoppingCarList = getArguments().getParcelableArrayList("pay_car_list");
        orderType = getArguments().getInt("type");
        skuAllIds = getArguments().getString("sku_all_ids");
        skuIds = getArguments().getIntArray("skuid");
        isFuCai = getArguments().getBoolean("isFuCai");
        // Order type 3 hides the icon that opens the pay menu popup.
        if (orderType == 3) {
            imageview.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter's view is an empty list view whose coupon callback is overridden to open the
     * coupon picker for one cart item.
     */
    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(context, new EmptyOrderListView() {
            @Override
            public void onUseCoupon(MallCarBean mallCarBean) {

                List<ShoppingCarEntity> builds = goodsAdapter.getData();
                Double sumPrice = 0.00;
                // Process 4, 5 and 6 items send their goods total at the current price; other
                // items send their deposit as the amount the coupon applies to.
                if (mallCarBean.getProcess() == 4 || mallCarBean.getProcess() == 5 || mallCarBean.getProcess() == 6) {
                    List<MallCarBean.CarGoodsList> car2EntityList = mallCarBean.getCar2EntityList();

                    List<MallCarBean.CarGoodsBean> list = mallCarBean.getGoodsList();
                    // Groups are used whenever car2EntityList is present; goodsList is used only
                    // when the groups are missing and goodsList is not.
                    if (car2EntityList != null || list == null) {
                        for (MallCarBean.CarGoodsList car2Entity : car2EntityList) {
                            List<MallCarBean.CarGoodsBean> groupGoods = car2Entity.getList();
                            if (groupGoods != null) {
                                for (MallCarBean.CarGoodsBean carGoodsBean : groupGoods) {

                                    sumPrice += carGoodsBean.getBuyNum() * carGoodsBean.getPrice();
                                }
                            }
                        }
                    } else {
                        for (MallCarBean.CarGoodsBean carGoodsBean : list) {

                            sumPrice += carGoodsBean.getBuyNum() * carGoodsBean.getPrice();
                        }
                    }
                } else {

                    sumPrice = mallCarBean.getEarnestMoney();
                }
                // Collects, without duplicates, coupon ids already set on other items in all
                // carts, compared by reference, and sends them as "shopcarCouponId".
                HashSet<String> arrayList = new HashSet<>();
                for (ShoppingCarEntity datum : builds) {
                    List<MallCarBean> shoppingCarList = datum.getMallCarList();
                    if (ListUtils.isEmpty(shoppingCarList)) {
                        continue;
                    }
                    for (MallCarBean mallCar : shoppingCarList) {
                        // Only items with a goods list or group list contribute their coupon id.
                        if (mallCar != mallCarBean) {

                            List<MallCarBean.CarGoodsBean> mallCarList = mallCar.getGoodsList();
                            List<MallCarBean.CarGoodsList> car2EntityList = mallCar.getCar2EntityList();
                            if (mallCarList != null || car2EntityList != null) {
                                if (mallCar.getCouponId() != null) {
                                    arrayList.add(mallCar.getCouponId());
                                }
                            }
                        }
                    }
                }
                // Amounts go into the bundle as strings; the item's current coupon is passed only
                // when it is not empty.
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(mallCarBean.getCouponId())) {
                    bundle.putString("couponId", mallCarBean.getCouponId());
                }
                bundle.putInt("agencyid", mallCarBean.getAgencyId());
                bundle.putInt("pCategoryId", mallCarBean.getpCategoryId());
                bundle.putString("money", sumPrice + "");
                bundle.putString("freight", "" + mallCarBean.getYf());
                bundle.putString("processFee",  "0");
                bundle.putString("deposit", mallCarBean.getEarnestMoney() + "");
                bundle.putSerializable("shopcarCouponId", arrayList);
                bundle.putInt("flag", 0);
                // The picker type is 2 for process 4, 5 and 6 items and 1 for deposit-based items.
                if (mallCarBean.getProcess() == 4 || mallCarBean.getProcess() == 5 || mallCarBean.getProcess() == 6) {
                    bundle.putInt("type", 2);
                } else {
                    bundle.putInt("type", 1);

                }
                // The result returns to onFragmentResult under request 18.
                startForResult(UseCouponFragment.newInstance(bundle), 18);
                // Set right after starting the picker; onFragmentResult applies the result to this
                // bean.
                selectedBean = mallCarBean;


            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_submit;
    }


    /**
     * Releases the view bindings made for this fragment when its view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.imageview, R.id.tv_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageview:
                // The popup is built on the first tap and reused on later taps.
                if (goodsPayMenu == null) {
                    @SuppressLint("InflateParams")
                    View contentView = UiHelper.inflateView(context, R.layout.dialog_goods_pay_menu);
                    ScreenAdapter.adaptView(view);
                    goodsPayMenu = new ArrowPopup(context);
                    goodsPayMenu.setContent(contentView);
                    goodsPayMenu.setArrowImage(R.drawable.triangle_pop_menu_arrow);
                    goodsPayMenu.setAnimationMode(2);
                    goodsPayMenu.setArrowMode(1);
                    goodsPayMenu.setWindowMargin(ScreenAdapter.scaleWidth(24));
                    goodsPayMenu.setYOffset(ScreenAdapter.scaleHeight(30));
                }
                // The popup is anchored to the icon inside this fragment's root view.
                goodsPayMenu.show(rootView, imageview);
                break;
            case R.id.tv_to_pay:
                // The loading shown here is dismissed in startPayForResult.
                activity.showLoading("加载中...");
                // Reset so repeated taps don't keep appending coupon entries from earlier taps.
                couponIdsText = "";
                StringBuilder car_ids = new StringBuilder();
                StringBuilder car_2ids = new StringBuilder();

                StringBuilder remarks = new StringBuilder();
                StringBuilder address_ids = new StringBuilder();

                StringBuilder buyAmounts = new StringBuilder();
                StringBuilder skuIdsString = new StringBuilder();//规格商品id
                double point = 0;
                String groupId = null;
                String installPlace = null;
                for (ShoppingCarEntity shoppingCar : goodsAdapter.getData()) {

                    List<MallCarBean> mallCarList = shoppingCar.getMallCarList();
                    if (ListUtils.isEmpty(mallCarList)) {
                        continue;
                    }
                    for (MallCarBean mallCar : mallCarList) {
                        if (mallCar.getRemark() == null) {
                            mallCar.setRemark("");
                        }

                        // Items are identified by id; an id already in car_ids is not added again,
                        // and the list is wrapped in commas so id 1 doesn't match inside "3,12".
                        if (car_ids.toString().isEmpty()) {
                            car_ids.append(mallCar.getId());
                            remarks.append(mallCar.getRemark() + "");
                            if (mallCar.getCouponId() == null) {

                                couponIdsText = "#";
                            } else {
                                couponIdsText = "#" + mallCar.getCouponId();
                            }
                        } else if (!("," + car_ids + ",").contains("," + mallCar.getId() + ",")) {
                            // Each new item after the first starts a new ";"-separated section in
                            // car_2ids, e.g. item 3 with goods 10 and 11, then item 12 with goods
                            // 20 gives "10,11;20".
                            car_ids.append(",");
                            car_ids.append(mallCar.getId());
                            car_2ids.append(";");
                            remarks.append(",");
                            remarks.append(mallCar.getRemark() + "");
                            if (mallCar.getCouponId() == null) {
                                couponIdsText += "#";
                            } else {
                                couponIdsText += "#" + mallCar.getCouponId();
                            }

                        }
                        // Each item overwrites these, so the bundle carries the group id and
                        // install place of the last item visited; the group id is only set for
                        // type 2 items.
                        groupId = mallCar.getType() == 2 ? String.valueOf(mallCar.getGroupId()) : null;
                        installPlace = mallCar.getPlace();
                        List<MallCarBean.CarGoodsBean> goodsList = mallCar.getGoodsList();
                        List<MallCarBean.CarGoodsList> car2EntityList = mallCar.getCar2EntityList();


                        // Group goods add goods ids, sku ids and, for process 4, 5 and 6, points,
                        // but no buy amounts.
                        if (ListUtils.isNotEmpty(car2EntityList)) {
                            for (MallCarBean.CarGoodsList car2Entity : car2EntityList) {
                                List<MallCarBean.CarGoodsBean> list = car2Entity.getList();
                                if (ListUtils.isNotEmpty(list)) {
                                    for (MallCarBean.CarGoodsBean goods : list) {
                                        // A comma is only written between goods of the same item,
                                        // not right after an item's ";" or at the start.
                                        if (car_2ids.toString().endsWith(";") || car_2ids.toString().isEmpty()) {
                                            car_2ids.append(goods.getId());
                                        } else {
                                            car_2ids.append(",");
                                            car_2ids.append(goods.getId());

                                        }
                                        if (skuIdsString.toString().isEmpty()) {
                                            skuIdsString.append(goods.getSkuId());
                                        } else {
                                            skuIdsString.append(",");
                                            skuIdsString.append(goods.getSkuId());
                                        }
                                        if (mallCar.getProcess() == 4 || mallCar.getProcess() == 5 || mallCar.getProcess() == 6) {
                                            point += goods.getPoint() * goods.getBuyNum();
                                        }


                                    }
                                }

                            }
                        }
                        // The plain goods list is only used when the item has no groups, so the
                        // same goods are never counted twice.
                        if (ListUtils.isEmpty(car2EntityList) && ListUtils.isNotEmpty(goodsList)) {

                            for (MallCarBean.CarGoodsBean goods : goodsList) {
                                // Points count for every goods entry in order type 3 and otherwise
                                // only for process 4, 5 and 6 items.
                                if (orderType == 3 ||  mallCar.getProcess() == 4 || mallCar.getProcess() == 5 || mallCar.getProcess() == 6) {
                                    point += goods.getPoint() * goods.getBuyNum();

                                }
                                if (car_2ids.toString().endsWith(";") || car_2ids.toString().isEmpty()) {
                                    car_2ids.append(goods.getId());
                                } else {
                                    car_2ids.append(",");
                                    car_2ids.append(goods.getId());

                                }
                                // buyAmounts and skuIdsString stay aligned only for these plain
                                // goods; group goods add sku ids but no amounts.
                                if (buyAmounts.toString().isEmpty()) {
                                    buyAmounts.append(goods.getBuyNum());
                                } else {
                                    buyAmounts.append(",");
                                    buyAmounts.append(goods.getBuyNum());
                                }

                                if (skuIdsString.toString().isEmpty()) {
                                    skuIdsString.append(goods.getSkuId());
                                } else {
                                    skuIdsString.append(",");
                                    skuIdsString.append(goods.getSkuId());
                                }

                            }
                        }

                    }


                    // One cart id per cart that has items, sent as "address_ids".
                    if (address_ids.toString().isEmpty()) {
                        address_ids.append(shoppingCar.getId());
                    } else {
                        address_ids.append(",");
                        address_ids.append(shoppingCar.getId());
                    }


                }

                Bundle bundle = new Bundle();
                // Types 1 and 2 send the unrounded totalPrice; others send the rounded payMoney,
                // which is also always sent as "neibu_pay_money".
                if (orderType == 1 || orderType == 2) {
                    bundle.putDouble("pay_money", totalPrice);
                } else {
                    bundle.putDouble("pay_money", payMoney);
                }
                bundle.putDouble("neibu_pay_money", payMoney);
                bundle.putString("car_ids", car_ids.toString());
                bundle.putString("car_2ids", car_2ids.toString());
                bundle.putString("remarks", remarks.toString());
                bundle.putString("address_ids", address_ids.toString());
                bundle.putString("group_id", groupId);
                bundle.putString("install_places", installPlace);
                bundle.putString("buy_amounts", buyAmounts.toString());
                bundle.putString("sku_ids", skuIdsString.toString());
                bundle.putString("sku_all_ids", skuAllIds);
                bundle.putIntArray("skuid", skuIds);
                bundle.putInt("type", orderType);
                bundle.putBoolean("isFuCai", isFuCai);
                bundle.putString("point", PriceFormat.formatMoney(point) + "");

                // Drops the leading "#": coupons 5, none and 7 give "#5##7", sent as "5##7"; order
                // type 3 with a single "#" is sent as an empty string.
                if (couponIdsText != null && couponIdsText.length() >= 1) {
                    if (orderType == 3 && couponIdsText.length() == 1) {
                        couponIdsText = "";
                    } else {
                        couponIdsText = couponIdsText.substring(1);
                    }
                }
                bundle.putString("couponId", couponIdsText);
                bundle.putInt("process", processType);

                // Overrides pay_money when the amount is below 50: a totalPrice of 42 is sent as
                // 47.
                if (isFuCai && payMoney < 50) {
                    bundle.putDouble("pay_money", totalPrice + 5);
                }



                // The bundle goes on through ContentVisibilityMapper and MultiActionConsumer, both
                // built with this fragment and 1.
                Observable.just(1).map(new ContentVisibilityMapper(this, 1)).subscribe(new MultiActionConsumer(this, bundle, 1));

                break;
            default:
                break;
        }
    }

}
