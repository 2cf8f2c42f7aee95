/*
 * Shows the order confirmation screen for a cart handed over in the fragment arguments, then
 * prices it, asks for freight and passes it on to payment or back to the cart. initViews reads the
 * cart list and flags. initData loads inspection items (JianZaBean), and both the success and
 * error callbacks build the adapter and the total. Choosing an address resets any coupon,
 * recomputes the total and requests freight through commitOrder. Choosing a coupon recomputes
 * payMoney. EventBus events for inspection selection and quantity changes also reset the coupon
 * and recompute. The static helpers take the fragment as a parameter and read its fields directly:
 * carList, address, payMoney, couponId, orderType, fuCai and selectedJianZa. checkAndSubmit turns
 * the cart into comma-joined id strings and hands them on as a Bundle, asking a yes/no question
 * first when parentId is in the cached "goUpstairs" list.
 */
package com.garretro.hm.hmyouzhu.ui.order;


import util.ListUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.OrderCarRootAdapter_fucai;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.coupon.UseCouponFragment;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.ui.JianZaBean;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiGoodsFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.NumBeanEvent;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;
import com.garretro.hm.hmyouzhu.widget.CustomLinearLayoutManager;

import app.dialog.AlertDialog2;
import app.net.ApiClient;
import app.net.ApiSubscriber;
import app.order.view.EmptyOrderListView;
import app.order.view.FragmentActionConsumer;
import app.order.view.FragmentClickListener;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.ui.listeners.InputResultConsumer;
import app.util3.AppConfig;
import app.util3.MarketCache;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;
import util.throttle.ClickThrottle;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderSubmitFragment_fucai extends MVPBaseFragment<OrderPresenter> {
    /**
     * Static, so every instance shares it; true only between onSupportVisible and the next
     * onSupportInvisible or onDestroyView.
     */
    public static boolean isVisible = false;//当前页面是否可见
    /**
     * Set to true by the pay button even before the address check, and reset to false each time
     * the screen becomes visible again.
     */
    public static boolean payClicked = false;//是否点击了支付按钮
    //详情
    @BindView(R.id.rv_order_goods)
    RecyclerView rvOrderGoods;
    //合计
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    //购物车实体对象列表
    List<ShoppingCarEntity> carList = null;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_enpty)
    TextView tv_enpty;

    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.ll_adress)
    LinearLayout ll_adress;
    @BindView(R.id.tv_user_index)
    TextView tv_user_index;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;
    /**
     * Null until the first refreshGoodsList call, which happens only after the inspection list
     * request finishes; its delivery fee of -1 is treated as 0 wherever it is added.
     */
    OrderCarRootAdapter_fucai adapter;

    /**
     * Values 1 and 2 switch the label to the deposit text and make updateTotalMoney charge a flat
     * 100 per MallCarBean instead of pricing each item.
     */
    private int orderType;

    private CustomLinearLayoutManager layoutManager;
    /**
     * 选中地址
     */

    AddressListEntity address;

    /**
     * Compared against MarketCache's "goUpstairs" id list to decide whether the yes/no dialog is
     * shown before adding to the cart or submitting.
     */
    private int parentId;
    /**
     * Goods sum plus the adapter's static extraFee minus couponMoney, stored as float, with the
     * delivery fee left out; it is also sent to the coupon picker as "money".
     */
    float totalMoney;

    /**
     * Reused for two meanings: updateTotalMoney sets it to the raw goods or deposit sum, and the
     * coupon result overwrites it with the amount after coupon and freight; the submit bundles
     * send whichever value was set last.
     */
    double payMoney;

    /**
     * Capped by the coupon result so it never exceeds what it can discount, and reset to 0
     * whenever the address, inspection selection or quantities change.
     */
    public double couponMoney;

    /**
     * 经过的工序
     */
    private int process;
    /**
     * Read from the "isFuCai" argument; only when true is the selected inspection item's first SKU
     * added to the add-to-cart and submit strings.
     */
    boolean fuCai = false;
    /**
     * Set by the JianZaBean event when an item is selected, and cleared when it is deselected.
     */
    private JianZaBean selectedJianZa;
    /**
     * The entity whose coupon button was last used; it receives the capped coupon amount when the
     * picker returns with request code 18.
     */
    ShoppingCarEntity selectedCarEntity;
    /**
     * Read from the "skuid" argument and passed through unchanged as "skuid" in both submit
     * bundles.
     */
    private int[] skuIds;
    /**
     * An empty string means no coupon; it is cleared along with couponMoney whenever the amount it
     * was picked against may have changed.
     */
    public String couponId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_submit_fucai;
    }

    @Override
    protected OrderPresenter createPresenter() {
        // The presenter reports a coupon request through showShoppingCar; the picker is opened
        // only when an address is set, with request code 18, which onFragmentResult handles.
        return new OrderPresenter(context, new EmptyOrderListView() {
            @Override
            public void showShoppingCar(ShoppingCarEntity shoppingCarEntity) {
                if (address == null) {
                    UiHelper.showToast(context, "请选择地址");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("couponId", couponId);
                bundle.putInt("agencyid", shoppingCarEntity.getAgencyId());
                bundle.putInt("pCategoryId", shoppingCarEntity.getpCategoryId());
                // Sends totalMoney as text, so any coupon already in it has been subtracted;
                // freight comes from the adapter, and process fee and deposit are fixed at "0".
                bundle.putString("money", totalMoney + "");
                bundle.putString("freight", adapter.getDeliveryFee() + "");
                bundle.putString("processFee", 0 + "");
                bundle.putString("deposit", 0 + "");
                bundle.putInt("type", 2);
                startForResult(UseCouponFragment.newInstance(bundle), 18);
                // Assigned right after starting the picker; the result comes back later through
                // onFragmentResult, which reads this field.
                selectedCarEntity = shoppingCarEntity;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isVisible = false;
        unbinder.unbind();
        // Pairs with the register call in initViews so that events stop reaching a view whose
        // bindings have been released.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isVisible = false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisible = true;
        payClicked = false;
    }

    //条目点击事件
    @OnClick({R.id.ll_address, R.id.tv_to_pay, R.id.tv_to_add})
    public void onViewClicked(View view) {
        // Repeated taps on the same view id inside the throttle window are dropped, so a double
        // tap cannot send two cart or freight requests.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Adds the reviewed items back to the cart instead of paying; it needs an address and
            // at least one entity in the adapter.
            case R.id.tv_to_add:
                if (address == null) {
                    UiHelper.showToast(context, "请选择地址");
                    return;
                } else {
                    // Saves the chosen address globally, so screens that read
                    // AppConfig.defaultAddress start from it.
                    AppConfig.defaultAddress = address;
                }

                StringBuilder carIds = new StringBuilder();
                StringBuilder buyAmounts = new StringBuilder();

                List<ShoppingCarEntity> datas = adapter.getData();
                if (null == datas || datas.size() == 0) {
                    UiHelper.showToast(context, "暂无商品,请添加商品后再提交");
                    return;
                }

                // Walks entities, then MallCarBeans, then goods, and skips null levels; example:
                // goods with skuId 11 (buyNum 2) and 12 (buyNum 1) give carIds "11,12" and
                // buyAmounts "2,1".
                for (int i = 0; i < datas.size(); i++) {
                    ShoppingCarEntity shoppingCarEntity = datas.get(i);
                    if (null == shoppingCarEntity) {
                        continue;
                    }
                    List<MallCarBean> mallCarBeans = shoppingCarEntity.getMallCarList();
                    if (null == mallCarBeans) {
                        continue;
                    }
                    for (int j = 0; j < mallCarBeans.size(); j++) {
                        MallCarBean mallCarBean = mallCarBeans.get(j);
                        List<MallCarBean.CarGoodsBean> carGoodsBeans = mallCarBean.getGoodsList();
                        if (null != carGoodsBeans) {
                            for (int k = 0; k < carGoodsBeans.size(); k++) {
                                MallCarBean.CarGoodsBean carGoodsBean = carGoodsBeans.get(k);
                                if (null != carGoodsBean) {
                                    // The emptiness check puts a comma only between values, so the
                                    // first one has none in front of it.
                                    if (carIds.toString().isEmpty()) {
                                        carIds.append(carGoodsBean.getSkuId());
                                    } else {
                                        carIds.append(",");
                                        carIds.append("" + carGoodsBean.getSkuId());
                                    }

                                    if (buyAmounts.toString().isEmpty()) {
                                        buyAmounts.append(carGoodsBean.getBuyNum());
                                    } else {
                                        buyAmounts.append(",");
                                        buyAmounts.append("" + carGoodsBean.getBuyNum());
                                    }

                                }
                            }
                        }
                    }
                }

                // Adds the first SKU of the selected inspection item with a quantity of 1, keeping
                // both strings the same length.
                if (selectedJianZa != null && fuCai) {
                    if (selectedJianZa.getMallGoodsSkuEntities() != null && selectedJianZa.getMallGoodsSkuEntities().size() > 0) {
                        int skuId = selectedJianZa.getMallGoodsSkuEntities().get(0).getSkuId();
                        carIds.append(",");
                        carIds.append("" + skuId);

                        buyAmounts.append(",");
                        buyAmounts.append("1");
                    }
                }
                // Users whose parentId is listed get a yes/no dialog; yes passes type 1 to
                // addToCart, while no or no listing passes 0.
                if (MarketCache.getInstance().getIdListByKey("goUpstairs") != null && MarketCache.getInstance().getIdListByKey("goUpstairs").contains(parentId)) {
                    AlertDialog2 dialog = new AlertDialog2(context);
                    dialog.createDialog();
                    dialog.setTitle("请选择是否背楼");
                    dialog.setPositiveButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The SKU string goes in the versionId position and the amounts in the
                            // userId position; addToCart forwards them to addShoppingCar in those
                            // places.
                            addToCart(address.getId(), address.getCityId(), carIds.toString(), null, null, null, buyAmounts.toString(), 1);
                        }
                    });
                    dialog.setNegativeButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addToCart(address.getId(), address.getCityId(), carIds.toString(), null, null, null, buyAmounts.toString(), 0);
                        }
                    });
                    dialog.show();
                } else {
                    addToCart(address.getId(), address.getCityId(), carIds.toString(), null, null, null, buyAmounts.toString(), 0);
                }
                break;
            // Opens the address picker with request code 1; if the stored city id cannot be parsed
            // as an integer, the exception is printed and the picker does not open.
            case R.id.ll_address:
                try {
                    Bundle addressArgs = new Bundle();
                    addressArgs.putInt("type", 1);
                    addressArgs.putInt("address_type", 1);
                    addressArgs.putInt("city_id", Integer.valueOf(UserPrefs.getInstance().getCityId()));
                    startForResult(MyAddressFragment.newInstance(addressArgs), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            // Pressing pay here does not submit the order directly; commitOrder first asks for
            // freight, and FreightSubscriber handles the reply.
            case R.id.tv_to_pay:
                payClicked = true;
                if (address == null) {
                    UiHelper.showToast(context, "请选择配送地址");
                    return;
                }
                commitOrder();
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        // Must run before any JianZaBean or NumBeanEvent can be delivered; onDestroyView undoes
        // it.
        EventBus.getDefault().register(this);
        titleBar.setLeftLayoutClickListener(new FragmentClickListener(this, 6));
        // May be null if the caller did not supply the list; initData checks this and leaves the
        // screen.
        carList = getArguments().getParcelableArrayList("pay_car_list");
        orderType = getArguments().getInt("type");
        getArguments().getString("sku_all_ids");
        skuIds = getArguments().getIntArray("skuid");
        fuCai = getArguments().getBoolean("isFuCai");
        parentId = getArguments().getInt("parentId");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a cart, the screen cannot price or submit anything, so it shows a toast and pops
        // itself.
        if (carList == null) {
            UiHelper.showToast(context, "数据异常，请重新提交");
            pop();
            return;
        } else {
            // Agency, coupon and process are taken from the first entity only, and the inspection
            // list is requested for that agency and coupon.
            int agencyid = carList.get(0).getAgencyId();
            int couponid = carList.get(0).getCouponId();
            process = carList.get(0).getProcess();
            loadJianZaList(agencyid, couponid);
        }

        // Except for order type 1, agency info is fetched when the first entity has a nonzero
        // agency; FreightDescriptionObserver handles the reply on the main thread.
        if (orderType != 1) {
            int agencyId = carList.get(0).getAgencyId();
            if (agencyId != 0)
                ApiClient.getApiService()
                        .getAgencyInfo(agencyId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FreightDescriptionObserver(this));
        }
    }

    /**
     * 加载商品检测
     */
    private void loadJianZaList(int agencyid, int couponId) {
        // Loading is dismissed in onSuccess, onError and onComplete, so it is closed whichever way
        // the request ends.
        activity.showLoading("加载中...");
        ApiClient.getApiService().getJianZaList(agencyid, couponId).compose(new IoSchedulerTransformer<>()).subscribeWith(new ApiSubscriber<HttpResult<List<JianZaBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<JianZaBean>> stringHttpResult) {
                activity.dismissLoading();
                if (carList != null) {
                    for (int i = 0; i < carList.size(); i++) {
                        // Each cart entity receives the same inspection list from the response,
                        // and the adapter shows it.
                        carList.get(i).setJianZaBeanList(stringHttpResult.getData());
                    }
                }
                refreshGoodsList();
                updateTotalMoney();
            }

            @Override
            public void onError(Throwable e) {
                activity.dismissLoading();
                UiHelper.showToast(context, "加载失败");
                // On failure, the goods list and total are still built, so the screen shows the
                // cart without inspection items.
                refreshGoodsList();
                updateTotalMoney();
            }

            @Override
            public void onComplete() {
                activity.dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, final Bundle data) {
        switch (requestCode) {
            // Caps the coupon and recomputes payMoney; example: totalMoney 80, delivery 10, coupon
            // 100: type 3 caps it at 90 and pays 0, and any other type caps it at 80 and pays 80 +
            // 10 - 80 = 10.
            case 18://返回的优惠券
                if (data != null) {
                    couponId = data.getString("couponId");
                    couponMoney = data.getDouble("money");
                    int couponType = data.getInt("couponType");
                    // A delivery fee of -1 from the adapter counts as 0 in this calculation.
                    double deliveryFee = adapter.getDeliveryFee() == -1 ? 0 : adapter.getDeliveryFee();

                    if (couponType == 3) {
                        if (totalMoney + deliveryFee < couponMoney) {
                            couponMoney = totalMoney + deliveryFee;
                        }
                    } else {
                        if (couponMoney > totalMoney) {
                            couponMoney = totalMoney;
                        }
                    }

                    // The amount is stored on the entity and read back from it, so the adapter can
                    // show it after refreshGoodsList.
                    selectedCarEntity.setCouponMoney(couponMoney);
                    payMoney = totalMoney + deliveryFee - selectedCarEntity.getCouponMoney();
                    // When the coupon is greater than the goods total and is not type 3, only the
                    // delivery fee is charged.
                    if(totalMoney<couponMoney && couponType != 3){
                        payMoney= deliveryFee;
                    }
                    // A negative result from the subtraction is clamped to 0.
                    if (payMoney < 0) {
                        payMoney = 0;
                    }
                    refreshGoodsList();
                    //合计
                    tvPayMoney.setText(String.format("%1$s：¥%2$s", (orderType == 1
                            || orderType == 2) ? "支付定金" : "合计", PriceFormat.formatMoney(payMoney)));
                }
                break;
            // Address picker result: fills the header, resets the coupon because freight and
            // totals depend on the address, then recomputes and requests freight.
            case 1:
                if (data != null) {
                    address = data.getParcelable("address");
                    if (address != null) {
                        //设置地址
                        ll_adress.setVisibility(View.VISIBLE);
                        tv_adress.setVisibility(View.GONE);
                        String name = address.getAddresses();
                        tv_user_name.setText(name);
                        // The avatar label is the first character of the value shown as the name.
                        tv_user_index.setText(name.substring(0, 1));
                        tv_user_phone.setText(address.getPhone());
                        tv_user_address.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress());
                        couponId = "";
                        couponMoney = 0;
                        if (selectedCarEntity != null)
                            selectedCarEntity.setCouponMoney(0);
                        updateTotalMoney();
                        commitOrder();//提交订单
                    }
                }
                break;
        }
    }

    /**
     * Sums the cart into payMoney and derives totalMoney; example for other order types: 2 × 30 +
     * 1 × 15 = 75, then totalMoney = 75 + extraFee - couponMoney.
     */
    private void updateTotalMoney() {
        try {
            payMoney = 0;
            for (ShoppingCarEntity shoppingCarEntity : carList) {
                List<MallCarBean> mallCarBeans = shoppingCarEntity.getMallCarList();
                if (ListUtils.isEmpty(mallCarBeans))
                    continue;
                for (MallCarBean mallCarBean : mallCarBeans) {
                    if (orderType == 1
                            || orderType == 2) {
                        payMoney += 100.0;//定金
                    } else
                        for (MallCarBean.CarGoodsBean carGoodsBean : mallCarBean.getGoodsList()) {
                            double price = carGoodsBean.getPrice();
                            // Only when a current user exists with authentication 0 is the old
                            // price used; with no user, the current price is used.
                            if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 0) {
                                price = carGoodsBean.getOldPrice();
                            }
                            payMoney += carGoodsBean.getBuyNum() * price;
                        }
                }
            }

            totalMoney = (float) (payMoney + OrderCarRootAdapter_fucai.extraFee - couponMoney);

            //合计
            tvPayMoney.setText(String.format("%1$s：¥%2$s", (orderType == 1
                    || orderType == 2) ? "支付定金" : "合计", PriceFormat.formatMoney(totalMoney + (adapter.getDeliveryFee() == -1 ? 0 : adapter.getDeliveryFee()))));
        } catch (Exception e) {

        }
    }

    /**
     * The first call creates the layout manager and the adapter around carList; later calls only
     * tell the existing adapter to redraw from the same list.
     */
    private void refreshGoodsList() {
        try {
            if (adapter == null) {
                layoutManager = new CustomLinearLayoutManager(context);
                adapter = new OrderCarRootAdapter_fucai(context, carList, R.layout.recycler_item_order_car_root_fucai, presenter, fuCai, layoutManager, this);
                rvOrderGoods.setLayoutManager(layoutManager);
                rvOrderGoods.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }


    //提交订单数据
    private void commitOrder() {
        if (address != null) {
            StringBuilder agencyIds = new StringBuilder();
            StringBuilder areaIds = new StringBuilder();
            StringBuilder addressIds = new StringBuilder();
            StringBuilder amounts = new StringBuilder();
            StringBuilder processStr = new StringBuilder();
            StringBuilder pCategoryIds = new StringBuilder();
            for (ShoppingCarEntity shoppingCarEntity : carList) {
                List<MallCarBean> mallCarBeans = shoppingCarEntity.getMallCarList();
                // Entities with no MallCarBeans add nothing, so all the per-entity strings stay
                // aligned with each other.
                if (ListUtils.isEmpty(mallCarBeans))
                    continue;
                MallCarBean mallCarBean;
                double amount = 0;
                for (int i = 0; i < mallCarBeans.size(); i++) {
                    mallCarBean = mallCarBeans.get(i);
                    for (MallCarBean.CarGoodsBean carGoodsBean : mallCarBean.getGoodsList()) {
                        double price;
                        // Unlike updateTotalMoney, the current price is used only for a user with
                        // authentication 1; a missing user gets the old price.
                        if (UserDataHelper.getCurrentUser() != null && UserDataHelper.getCurrentUser().getAuthentication() == 1) {
                            price = carGoodsBean.getPrice();
                        } else {
                            price = carGoodsBean.getOldPrice();
                        }
                        amount += carGoodsBean.getBuyNum() * price;
                    }

                    // processStr gets one entry per MallCarBean rather than per entity, so its
                    // count can differ from the agency list.
                    if (processStr.toString().isEmpty()) {
                        processStr.append(mallCarBean.getProcess());
                    } else {
                        processStr.append(",");
                        processStr.append(mallCarBean.getProcess());
                    }
                }

                if (agencyIds.toString().isEmpty()) {
                    agencyIds.append(shoppingCarEntity.getAgencyId());
                    amounts.append(PriceFormat.formatMoney(amount));
                    pCategoryIds.append(shoppingCarEntity.getpCategoryId());
                } else {
                    agencyIds.append(",");
                    agencyIds.append("" + shoppingCarEntity.getAgencyId());
                    amounts.append(",");
                    amounts.append(PriceFormat.formatMoney(amount));
                    pCategoryIds.append(",");
                    pCategoryIds.append(shoppingCarEntity.getpCategoryId());
                }
                if (areaIds.toString().isEmpty()) {
                    areaIds.append(address.getAreaId());
                    addressIds.append(address.getId());
                } else {
                    areaIds.append(",");
                    areaIds.append("" + address.getAreaId());
                    addressIds.append(",");
                    addressIds.append("" + address.getId());
                }

            }
            String agency = agencyIds.toString();
            String area = areaIds.toString();
            String amount = amounts.toString();
            String addressId = addressIds.toString();
            String process = processStr.toString();
            String pCategoryId = pCategoryIds.toString();
            // Loading is shown here and is expected to be closed by FreightSubscriber.
            showLoading();
            ApiClient.getApiService().getFreight(agency, area, amount, addressId, process, pCategoryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FreightSubscriber(this));
        }
    }


    /**
     * Sends the add-to-cart request; only id, cityId, versionId, userId and type reach
     * addShoppingCar, along with the current user id and the fixed value 5.
     */
    public void addToCart(int id, int cityId, String versionId, Integer amount, String vehicle, String datetime, String userId, int type) {
        ApiClient.getApiService().addShoppingCar(UserDataHelper.currentUserId(), id, null, cityId, versionId, null, null, userId, 5, type)
                .compose(new IoSchedulerTransformer<>())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {

                        // Each emitted item is cast to HttpResult; an empty message shows nothing,
                        // a message containing the success text shows a toast and pops the screen,
                        // and any other message is shown as is.
                        HttpResult httpResult = (HttpResult) o;
                        String msg = httpResult.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            if (msg.contains("成功")) {
                                UiHelper.showToast(HMApplication.getInstance(), "添加购物车成功!");
                                pop();
                            } else {
                                UiHelper.showToast(HMApplication.getInstance(), msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiHelper.showToast(context, "添加购物车失败!");
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Selecting or deselecting an inspection item changes the total, so the coupon is dropped
     * before the goods list and total are recomputed.
     */
    @Subscribe
    public void event(JianZaBean bean) {
        couponId = "";
        couponMoney = 0;
        if (selectedCarEntity != null)
            selectedCarEntity.setCouponMoney(0);
        if (bean.isSelect()) {
            selectedJianZa = bean;
        } else {
            selectedJianZa = null;
        }
        refreshGoodsList();
        updateTotalMoney();

    }

    /**
     * A num of -1 is ignored; any other value resets the coupon, redraws the list and recomputes
     * the total.
     */
    @Subscribe
    public void numEvent(NumBeanEvent event) {
        Logger2.logWarn("numEvent");
        if (event.num != -1) {
            couponId = "";
            couponMoney = 0;
            if (selectedCarEntity != null)
                selectedCarEntity.setCouponMoney(0);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                // Only the first entity's first MallCarBean is checked; if it has no goods, or
                // there is no entity or MallCarBean, the empty label is shown, and nothing here
                // hides it again.
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    ShoppingCarEntity entity = adapter.getData().get(0);
                    if (entity.getMallCarList() != null && entity.getMallCarList().size() > 0) {
                        List<MallCarBean.CarGoodsBean> goodsBeans = entity.getMallCarList().get(0).getGoodsList();
                        if (goodsBeans == null || goodsBeans.size() == 0) {
                            tv_enpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tv_enpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_enpty.setVisibility(View.VISIBLE);
                }
            }
            // Sets the shared point count to 0 once nothing is selected, and checkAndSubmit then
            // refuses to submit.
            if (FuCaiGoodsFragment.selectedGoodsMap.size() == 0) {
                FuCaiGoodsFragment.pointCount = 0;
            }
            updateTotalMoney();


        }
    }

    /**
     * Opens the payment screen with the prepared bundle and closes the host activity's loading
     * indicator.
     */
    public static void startPayFragment(OrderSubmitFragment_fucai fragment, Bundle bundle, String result) {
        fragment.start(OrderPayFragment.newInstance(bundle));
        fragment.activity.dismissLoading();
    }

    public static void openPayFragment(OrderSubmitFragment_fucai fragment, Bundle bundle, String result) {
        fragment.start(OrderPayFragment.newInstance(bundle));
        fragment.activity.dismissLoading();
    }

    /**
     * Requests the go-upstairs info for the first entity's agency with the user's choice;
     * OrderSubmitCallback receives all the prepared strings for the next step.
     */
    static void loadGoUpstairsInfo(OrderSubmitFragment_fucai fragment, StringBuilder carIdBuilder, StringBuilder remarkBuilder, StringBuilder addressIdBuilder, StringBuilder buyAmountBuilder, StringBuilder skuIdBuilder, String groupIds, String installPlaceStr, double adjustedPoint, int goUpstairs) {
        fragment.activity.showLoading("加载中...");
        ApiClient.getApiService().getGoUpstairsInfo(fragment.carList.get(0).getAgencyId(), goUpstairs)
                .compose(new IoSchedulerTransformer<>())
                .subscribe(new OrderSubmitCallback(fragment, carIdBuilder, remarkBuilder, addressIdBuilder, buyAmountBuilder, skuIdBuilder, groupIds, installPlaceStr, adjustedPoint, goUpstairs));
    }

    static void submitOrderBundle(OrderSubmitFragment_fucai fragment, StringBuilder carIdBuilder, StringBuilder remarkBuilder, StringBuilder addressIdBuilder, StringBuilder buyAmountBuilder, StringBuilder skuIdBuilder, String groupIds, String installPlaceStr, double adjustedPoint, int goUpstairs) {
        Bundle bundle = new Bundle();
        bundle.putString("car_ids", carIdBuilder.toString());
        bundle.putString("remarks", remarkBuilder.toString());
        // A negative payMoney is sent as 0 here, and this bundle also carries the goUpstairs
        // choice.
        bundle.putDouble("pay_money", fragment.payMoney < 0 ? 0 : fragment.payMoney);
        bundle.putString("address_ids", addressIdBuilder.toString());
        bundle.putString("group_id", groupIds);
        bundle.putString("install_places", installPlaceStr);
        bundle.putString("buy_amounts", buyAmountBuilder.toString());
        bundle.putString("sku_ids", skuIdBuilder.toString());
        bundle.putString("sku_all_ids", skuIdBuilder.toString());
        bundle.putIntArray("skuid", fragment.skuIds);
        bundle.putInt("type", fragment.orderType);
        bundle.putBoolean("isFuCai", fragment.fuCai);
        bundle.putInt("goUpstairs", goUpstairs);
        bundle.putString("point", "" + PriceFormat.formatMoney(adjustedPoint));
        bundle.putString("couponId", fragment.couponId);
        bundle.putInt("process", fragment.process);
        // The bundle is handed on through a one-item Observable, mapped by AmountCallback and
        // consumed by FragmentActionConsumer.
        Observable.just(1).map(new AmountCallback(fragment, 2)).subscribe(new FragmentActionConsumer(fragment, bundle, 1));
    }

    /**
     * Needs fragment.address to be set, because its fields are read for every entity; it stops
     * with a toast when the point count is 0 or the cart is empty.
     */
    static void checkAndSubmit(OrderSubmitFragment_fucai fragment) {
        AppConfig.defaultAddress = fragment.address;

        StringBuilder carIdBuilder = new StringBuilder();
        StringBuilder remarkBuilder = new StringBuilder();
        StringBuilder addressIdBuilder = new StringBuilder();
        StringBuilder buyAmountBuilder = new StringBuilder();
        StringBuilder skuIdBuilder = new StringBuilder();

        if (FuCaiGoodsFragment.pointCount == 0) {
            UiHelper.showToast(fragment.context, "当前商品数量为0");
            fragment.activity.dismissLoading();
            return;
        }

        if (fragment.carList == null || fragment.carList.size() == 0) {
            UiHelper.showToast(fragment.context, "请选择商品");
            fragment.activity.dismissLoading();
            return;
        }
        double totalPoint = 0;
        String installPlaceStr = null;
        String groupIds = null;
        for (ShoppingCarEntity shoppingCarEntity : fragment.carList) {
            List<MallCarBean> mallCarBeans = shoppingCarEntity.getMallCarList();
            if (ListUtils.isEmpty(mallCarBeans))
                continue;

            //地址
            shoppingCarEntity.setAddress(fragment.address.getAddress());
            shoppingCarEntity.setAreaName(fragment.address.getAreaName());
            shoppingCarEntity.setCity(fragment.address.getCityName());
            shoppingCarEntity.setId(fragment.address.getId());
            shoppingCarEntity.setPhone(fragment.address.getPhone());
            shoppingCarEntity.setProvinceName(fragment.address.getProvinceName());
            shoppingCarEntity.setUserName(fragment.address.getAddresses());

            MallCarBean mallCarBean;
            for (int i = 0; i < mallCarBeans.size(); i++) {
                mallCarBean = mallCarBeans.get(i);

                //购物车id
                if (carIdBuilder.toString().isEmpty()) {
                    // Cart ids and remarks are added once per MallCarBean, so both strings have
                    // the same number of entries.
                    carIdBuilder.append(mallCarBean.getId());
                } else {
                    carIdBuilder.append(",");
                    carIdBuilder.append("" + mallCarBean.getId());
                }

                // An empty or missing remark becomes the literal text "null", so each MallCarBean
                // keeps a position in the remark string.
                if (shoppingCarEntity.getRemark() == null || "".equals(shoppingCarEntity.getRemark())) {
                    shoppingCarEntity.setRemark("null");
                }

                //备注
                if (remarkBuilder.toString().isEmpty()) {
                    remarkBuilder.append("" + shoppingCarEntity.getRemark());
                } else {
                    remarkBuilder.append(",");
                    remarkBuilder.append("" + shoppingCarEntity.getRemark());
                }

                if (mallCarBean.getGoodsList() != null && mallCarBean.getGoodsList().size() > 0) {
                    for (int j = 0; j < mallCarBean.getGoodsList().size(); j++) {
                        // Users of type 9 or 14 with authentication 1 are counted with the
                        // internal point, and everyone else with the normal point; example: point
                        // 3 × buyNum 2 + point 5 × 1 = 11.
                        if (UserDataHelper.getCurrentUser() != null && ((UserDataHelper.getCurrentUser().getType() == 9 || UserDataHelper.getCurrentUser().getType() == 14) && UserDataHelper.getCurrentUser().getAuthentication() == 1)) {
                            totalPoint = totalPoint + (mallCarBean.getGoodsList().get(j).getInternalPoint() * mallCarBean.getGoodsList().get(j).getBuyNum());
                        } else {
                            totalPoint = totalPoint + (mallCarBean.getGoodsList().get(j).getPoint() * mallCarBean.getGoodsList().get(j).getBuyNum());
                        }
                    }
                }


                mallCarBean.setAddressId(fragment.address.getId());
                mallCarBean.setCityId(fragment.address.getCityId());
                // Group and type are overwritten before being read, so the type check that follows
                // takes the else branch and groupIds ends null.
                mallCarBean.setGroupId(0);
                mallCarBean.setGroupName("");
                mallCarBean.setType(1);
                if (mallCarBean.getType() == 2) {
                    groupIds = mallCarBean.getGroupId() + "";
                } else {
                    groupIds = null;
                }
                // Overwritten for each MallCarBean, so the place of the last one is what gets
                // sent.
                installPlaceStr = mallCarBean.getPlace();

                List<MallCarBean.CarGoodsBean> goodsBeans = mallCarBean.getGoodsList();
                if (ListUtils.isNotEmpty(goodsBeans)) {
                    MallCarBean.CarGoodsBean goodsBean;
                    for (int k = 0; k < goodsBeans.size(); k++) {
                        goodsBean = goodsBeans.get(k);

                        // Items with buyNum 0 are left out of both strings, which keeps the SKU
                        // and amount entries paired.
                        if (goodsBean.getBuyNum() == 0) {
                            continue;
                        }

                        //条目数量
                        if (buyAmountBuilder.toString().isEmpty()) {
                            buyAmountBuilder.append(goodsBean.getBuyNum());
                        } else {
                            buyAmountBuilder.append(",");
                            buyAmountBuilder.append("" + goodsBean.getBuyNum());
                        }

                        //条目id
                        if (skuIdBuilder.toString().isEmpty()) {
                            skuIdBuilder.append(goodsBean.getSkuId());
                        } else {
                            skuIdBuilder.append(",");
                            skuIdBuilder.append("" + goodsBean.getSkuId());
                        }
                    }
                }
            }

            //地址id
            if (addressIdBuilder.toString().isEmpty()) {
                addressIdBuilder.append(shoppingCarEntity.getId());
            } else {
                addressIdBuilder.append(",");
                addressIdBuilder.append("" + shoppingCarEntity.getId());
            }
        }

        // Adds the inspection item's first SKU with a quantity of 1 and adds its points using the
        // same user-type rule as above.
        if (fragment.selectedJianZa != null && fragment.fuCai) {
            if (fragment.selectedJianZa.getMallGoodsSkuEntities() != null && fragment.selectedJianZa.getMallGoodsSkuEntities().size() > 0) {
                int skuId = fragment.selectedJianZa.getMallGoodsSkuEntities().get(0).getSkuId();
                skuIdBuilder.append(",");
                skuIdBuilder.append("" + skuId);

                buyAmountBuilder.append(",");
                buyAmountBuilder.append("" + 1);
                if (UserDataHelper.getCurrentUser() != null && ((UserDataHelper.getCurrentUser().getType() == 9 || UserDataHelper.getCurrentUser().getType() == 14) && UserDataHelper.getCurrentUser().getAuthentication() == 1)) {
                    totalPoint += fragment.selectedJianZa.getMallGoodsSkuEntities().get(0).getInternalPoint();
                } else {
                    totalPoint += fragment.selectedJianZa.getMallGoodsSkuEntities().get(0).getPoint();
                }
            }
        }

        // A one-element array shared by both dialog listeners, so either of them can record the
        // choice through the same holder.
        int[] upstairsChoice = {0};
        //判断是否需要背楼
        if (MarketCache.getInstance().getIdListByKey("goUpstairs") != null && MarketCache.getInstance().getIdListByKey("goUpstairs").contains(fragment.parentId)) {
            AlertDialog2 dialog = new AlertDialog2(fragment.context);
            dialog.createDialog();
            dialog.setTitle("请选择是否背楼");

            // Each listener gets the finished strings and the total points, so the choice can be
            // applied without rebuilding them.
            dialog.setPositiveButton("是", new CheckedOptionClickListener(fragment, upstairsChoice, carIdBuilder, remarkBuilder, addressIdBuilder, buyAmountBuilder, skuIdBuilder, groupIds, installPlaceStr, totalPoint));

            dialog.setNegativeButton("否", new UncheckedOptionClickListener(fragment, upstairsChoice, carIdBuilder, remarkBuilder, addressIdBuilder, buyAmountBuilder, skuIdBuilder, groupIds, installPlaceStr, totalPoint));
            dialog.show();

        } else {
            //繼續支付
            Bundle bundle = new Bundle();
            bundle.putString("car_ids", carIdBuilder.toString());
            bundle.putString("remarks", remarkBuilder.toString());
            bundle.putDouble("pay_money", fragment.payMoney);
            bundle.putString("address_ids", addressIdBuilder.toString());
            bundle.putString("group_id", groupIds);
            bundle.putString("install_places", installPlaceStr);
            bundle.putString("buy_amounts", buyAmountBuilder.toString());
            bundle.putString("sku_ids", skuIdBuilder.toString());
            bundle.putString("sku_all_ids", skuIdBuilder.toString());
            bundle.putIntArray("skuid", fragment.skuIds);
            bundle.putInt("type", fragment.orderType);
            bundle.putBoolean("isFuCai", fragment.fuCai);
            bundle.putString("point", "" + PriceFormat.formatMoney(totalPoint));
            bundle.putString("couponId", fragment.couponId);
            bundle.putInt("process", fragment.process);
            // Handed on through a one-item Observable, mapped by GoodsAdapterMapper and consumed
            // by InputResultConsumer.
            Observable.just(1).map(new GoodsAdapterMapper(fragment, 1)).subscribe(new InputResultConsumer(fragment, bundle, 2));
        }
    }
}
