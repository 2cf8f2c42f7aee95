/*
 * Runs the order confirmation screen for the goods held in
 * ShoppingCarPopupWindow_copy.selectedBeans: the user picks a delivery address, a coupon, a remark
 * and up to six photos, then either adds the goods to the cart or pays. initViews reads the
 * fragment arguments (earnestMoney, process) and the selected beans, and initData builds the goods
 * list and asks for agency info. process values 1 to 3 mean deposit payment and 4 to 6 mean full
 * payment; this choice drives which amount is shown and how coupons are clamped. Results come back
 * through onFragmentResult: request 1 sets the address, clears any coupon and queries freight
 * again through createOrder, and request 18 applies a coupon and recomputes the totals. The static
 * helpers take the fragment as their first argument so they can read and write its fields.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import util.throttle.ClickThrottle;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.OrderCarRootAdapter_copy;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.coupon.UseCouponFragment;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.goods.AreaGoodsDOList;
import com.garretro.hm.hmyouzhu.model.goods.GoodsDetailInfoEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsNewEntity;
import com.garretro.hm.hmyouzhu.model.goods.GoodsSkuEntity;
import com.garretro.hm.hmyouzhu.model.local.GoodsParams;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailPresenter;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailView;
import com.garretro.hm.hmyouzhu.ui.map.NearbyMapFragment;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;
import com.garretro.hm.hmyouzhu.widget.CustomLinearLayoutManager;
import com.garretro.hm.hmyouzhu.widget.ShoppingBean;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow_copy;
import com.zhihu.matisse.Matisse;

import app.util3.AppConfig;
import app.util3.PriceFormat;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;

import app.dialog.ActionSheetDialog;

import app.ui.callbacks.DefaultDoubleHolder;

import app.ui.listeners.NavClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.order.view.CopyFragmentImageBinder;
import app.order.view.FragmentActionConsumer;

import app.net.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.toast.Logger2;
import app.toast.UiHelper;

public class OrderSubmitFragment_copy extends MVPBaseFragment implements GoodsDetailView {
    /**
     * Shared flag: set to true when the user taps pay and reset to false whenever this fragment
     * becomes visible again.
     */
    public static boolean needRefreshCart;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_user_index)
    TextView tv_user_index;
    @BindView(R.id.ll_adress)
    LinearLayout ll_adress;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;
    @BindView(R.id.tv_yf)
    TextView tv_yf;
    @BindView(R.id.tv_front_money)
    TextView tv_front_money;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.rv_order_goods)
    RecyclerView rv_order_goods;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_enpty)
    TextView tv_enpty;
    @BindView(R.id.tv_select_coupon)
    TextView tv_select_coupon;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_pay_msg)
    TextView tv_pay_msg;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.et_order_remark)
    TextView et_order_remark;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    OrderCarRootAdapter_copy goodsAdapter;
    ArrayList<ShoppingBean> shoppingBeans;

    /**
     * Backing list for the photo grid; initViews seeds it with the "add_photo" entry, which stands
     * for the add button.
     */
    List<String> photoPaths = new ArrayList<>();
    SelectPhotoAdapter photoAdapter;
    List<String> selectedPhotos = new ArrayList<>();
    /**
     * Deposit amount from the fragment arguments, kept as text; it is parsed on every use, so a
     * missing or non-numeric value makes those parses throw.
     */
    private String earnestMoney;
    /**
     * Payment mode from the arguments: 1 to 3 is deposit and 4 to 6 is full payment, and the same
     * three-way check recurs throughout the file.
     */
    int process;
    boolean enabled = true;
    /**
     * Amount of the chosen coupon after clamping; 0 means no coupon.
     */
    double couponMoney;
    private AddressListEntity address;
    private double payMoney;
    /**
     * Freight as text; the initial "-0.0" parses to negative zero, so subtracting it leaves
     * goodsTotal unchanged.
     */
    String freight = "-0.0";
    private int agencyId;
    /**
     * Empty string means no coupon is chosen; onFragmentResult treats an empty id together with a
     * zero amount as "coupon removed".
     */
    String couponId = "";
    private int categoryId;
    /**
     * Goods total used to clamp coupons and to derive the estimated total; it starts at 0.
     */
    double goodsTotal = 0;

    /**
     * Replaces AppConfig.localGoods with a new record that keeps the old goods and group names and
     * takes the given image text, the freight label text and the current process. Any exception,
     * for example when AppConfig.localGoods is null, is printed and the old record stays in place.
     */
    public static void saveGoodsInfo(OrderSubmitFragment_copy orderSubmitFragment, Bitmap bitmap, String bd) {
        try {
            LocalGoodsInfo info = new LocalGoodsInfo();
            info.goodsImage = bd;
            info.goodsName = AppConfig.localGoods.goodsName;
            info.groupName = AppConfig.localGoods.groupName;
            info.yf = orderSubmitFragment.tv_yf.getText().toString();
            info.p = orderSubmitFragment.process;
            AppConfig.localGoods = info;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Caps the photos at six. With 2 already selected, the dialog is opened with 6 - 2 = 4 as the
     * number still allowed; with 6 selected, only a toast is shown.
     */
    public static void showPhotoPicker(OrderSubmitFragment_copy orderSubmitFragment) {
        if (orderSubmitFragment.selectedPhotos.size() == 6) {
            UiHelper.showToast(orderSubmitFragment.context, "图片数量已达限制！");
        } else {
            if (orderSubmitFragment.selectedPhotos == null) {
                orderSubmitFragment.showPhotoDialog(6, false);
            } else {
                orderSubmitFragment.showPhotoDialog(6 - orderSubmitFragment.selectedPhotos.size(), false);
            }
        }
    }

    /**
     * Pushes the payment screen with the prepared bundle, then closes the loading indicator that
     * submitOrder opened.
     */
    public static void startPayFragment(OrderSubmitFragment_copy orderSubmitFragment, Bundle bundle, String oonullStringFromString) {
        orderSubmitFragment.start(OrderPayFragment.newInstance(bundle));
        orderSubmitFragment.activity.dismissLoading();

    }

    /**
     * Builds the payment bundle from the goods list: three comma-joined strings for sku ids, area
     * names and quantities, plus a points total. address must be non-null here, because its id is
     * read without a check.
     */
    static void submitOrder(OrderSubmitFragment_copy orderSubmitFragment) {
        // Stores the chosen address globally before any early return, so the next screens see it
        // even when the list is empty.
        AppConfig.defaultAddress = orderSubmitFragment.address;
        double total = 0;
        StringBuilder skuIds = new StringBuilder();
        StringBuilder names = new StringBuilder();
        StringBuilder nums = new StringBuilder();
        List<ShoppingBean> data = orderSubmitFragment.goodsAdapter.getData();
        if (data == null || data.size() == 0) {
            UiHelper.showToast(orderSubmitFragment.context, "暂无商品,请添加商品后再提交");
            return;
        }
        // Loading is shown only after the empty check passes; startPayFragment dismisses it.
        orderSubmitFragment.activity.showLoading("加载中...");
        for (int i = 0; i < data.size(); i++) {
            ShoppingBean bean = data.get(i);
            if (bean == null) {
                continue;
            }
            List<AreaGoodsDOList> areaGoodsDOListList = bean.getAreaGoodsDOListList();
            if (areaGoodsDOListList == null) {
                continue;
            }
            // Each area entry adds one name and one quantity. A sku id is added only when the
            // entry has goods with at least one sku, so the three strings line up entry for entry
            // only when every entry has skus. For example, quantities 2 and 3 give "2,3".
            for (int j = 0; j < areaGoodsDOListList.size(); j++) {
                AreaGoodsDOList areaGoodsDOList = areaGoodsDOListList.get(j);
                GoodsNewEntity mallGoodsNewEntity = areaGoodsDOList.getMallGoodsNewEntity();
                if (mallGoodsNewEntity != null) {
                    List<GoodsSkuEntity> mallGoodsSkuEntities = mallGoodsNewEntity.getMallGoodsSkuEntities();
                    if (mallGoodsSkuEntities != null && mallGoodsSkuEntities.size() > 0) {
                        for (int k = 0; k < mallGoodsSkuEntities.size(); k++) {
                            GoodsSkuEntity goodsSkuEntity = mallGoodsSkuEntities.get(k);
                            if (goodsSkuEntity != null) {
                                //定金类型(1-3)不累计积分
                                if (bean.getProcess() == 1 || bean.getProcess() == 2 || bean.getProcess() == 3) {
                                    continue;
                                }
                                // Authenticated users of type 9 or 14 earn the internal point
                                // value; everyone else earns the normal point value. Each value is
                                // multiplied by the quantity and rounded through
                                // PriceFormat.parseMoney.
                                if (UserDataHelper.getCurrentUser() != null && (UserDataHelper.getCurrentUser().getType() == 9 || UserDataHelper.getCurrentUser().getType() == 14) && UserDataHelper.getCurrentUser().getAuthentication() == 1) {
                                    total += PriceFormat.parseMoney(goodsSkuEntity.getInternalPoint() * areaGoodsDOList.getNum());
                                } else {
                                    total += PriceFormat.parseMoney(goodsSkuEntity.getPoint() * areaGoodsDOList.getNum());
                                }
                            }
                        }
                        // Only the first sku of each goods entry goes into sku_ids, although the
                        // loop above sums points over all of them; the deposit skip there does not
                        // stop this sku id from being added.
                        GoodsSkuEntity goodsSkuEntity = mallGoodsSkuEntities.get(0);
                        if (skuIds.toString().isEmpty()) {
                            skuIds.append(goodsSkuEntity.getSkuId());
                        } else {
                            skuIds.append(",");
                            skuIds.append(goodsSkuEntity.getSkuId());
                        }

                    }
                }
                if (names.toString().isEmpty()) {
                    names.append(areaGoodsDOList.getAreaName());
                } else {
                    names.append(",");
                    names.append(areaGoodsDOList.getAreaName());
                }
                if (nums.toString().isEmpty()) {
                    nums.append(areaGoodsDOList.getNum());
                } else {
                    nums.append(",");
                    nums.append(areaGoodsDOList.getNum());
                }
            }
        }
        Bundle bundle = new Bundle();
        // Deposit mode pays the deposit minus the coupon, so a deposit of 30 with a coupon of 10
        // gives 20. Full payment instead reads the amount shown in tv_pay_money, so that text must
        // be a plain number.
        if (orderSubmitFragment.process == 1 || orderSubmitFragment.process == 2 || orderSubmitFragment.process == 3) {
            orderSubmitFragment.payMoney = PriceFormat.parseMoney(Double.valueOf(orderSubmitFragment.earnestMoney) - orderSubmitFragment.couponMoney);
        } else {
            orderSubmitFragment.payMoney = Double.valueOf(orderSubmitFragment.tv_pay_money.getText().toString());
        }
        bundle.putString("remarks", orderSubmitFragment.et_order_remark.getText().toString());
        bundle.putDouble("pay_money", orderSubmitFragment.payMoney);
        bundle.putString("address_ids", orderSubmitFragment.address.getId() + "");
        bundle.putString("group_id", null);
        bundle.putString("install_places", null);
        bundle.putString("buy_amounts", nums.toString());
        bundle.putString("sku_ids", skuIds.toString());
        bundle.putString("instalAreas", names.toString());
        bundle.putInt("gropType", 4);
        bundle.putInt("type", 2);
        bundle.putInt("process", orderSubmitFragment.process);
        bundle.putBoolean("isFuCai", false);
        bundle.putString("point", total + "");
        bundle.putString("couponId", orderSubmitFragment.couponId);
        // The bundle is passed through AmountCallback and FragmentActionConsumer instead of
        // opening the payment screen directly here.
        Observable.just(1).map(new AmountCallback(orderSubmitFragment, 1))
                .subscribe(new FragmentActionConsumer(orderSubmitFragment, bundle, 0));
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Request 1 is the address picker and request 18 is the coupon picker; all other request
        // codes are ignored.
        if (requestCode != 1) {
            if (requestCode == 18) {
                if (data != null) {
                    try {
                        couponId = data.getString("couponId");
                        couponMoney = data.getDouble("money");
                        int userCouponType = data.getInt("couponType");
                        // A zero amount with an empty id means the coupon was removed. The code
                        // reuses numEvent with value 0 to reset the coupon state and the deposit
                        // text, then restores the placeholder hint.
                        if (couponMoney == 0 && couponId.isEmpty()) {
                            final DefaultDoubleHolder holder = new DefaultDoubleHolder();
                            holder.value = 0;
                            numEvent(holder);
                            tv_select_coupon.setText("");
                            tv_select_coupon.setHint("选择可用优惠券");
                            tv_select_coupon.setTextColor(Color.parseColor("#ff858585"));
                            return;
                        }
                        // Clamps the coupon to what it can cover. In deposit mode the limit is the
                        // deposit. In full-payment mode, coupon type 3 is limited to goodsTotal
                        // and other types to goodsTotal minus freight. Example: goodsTotal 100,
                        // freight 10, coupon 95 of a type other than 3 becomes 90.
                        if (userCouponType == 3) {
                            if (process != 4 && process != 5 && process != 6) {
                                if (Double.parseDouble(earnestMoney) < couponMoney) {
                                    couponMoney = Double.parseDouble(earnestMoney);
                                }
                            } else {
                                if (goodsTotal < couponMoney) {
                                    couponMoney = goodsTotal;
                                }
                            }
                        } else {
                            if (process != 4 && process != 5 && process != 6) {
                                if (Double.parseDouble(earnestMoney) < couponMoney) {
                                    couponMoney = Double.parseDouble(earnestMoney);
                                }
                            } else {
                                if (goodsTotal - Double.parseDouble(freight) < couponMoney) {
                                    couponMoney = goodsTotal - Double.parseDouble(freight);
                                }
                            }

                        }
                        tv_select_coupon.setText(PriceFormat.formatYuan(couponMoney));
                        tv_select_coupon.setTextColor(Color.parseColor("#FF4F4F"));
                        double pay;
                        double total;
                        // Full payment: the total is goods minus coupon, floored at 0. For coupon
                        // types other than 3, a non-zero total is also raised to the freight.
                        // Continuing the example, 100 - 90 = 10, which is not below freight 10, so
                        // the total stays 10.
                        if (process == 4 || process == 5 || process == 6) {//全款
                            total = goodsTotal - couponMoney;
                            if (total <= 0) {
                                total = 0;
                            }
                            if (userCouponType != 3) {
                                if (total != 0 && total < Double.parseDouble(freight)) {
                                    total = Double.parseDouble(freight);
                                }
                            }
                            tv_total_money.setText("预估：" + PriceFormat.formatMoney(total));
                            tv_pay_money.setText(PriceFormat.formatMoney(total));
                        } else {//定金
                            //pay = 定金 - 优惠券金额
                            total = 0;
                            double remain = goodsTotal - Double.parseDouble(earnestMoney);
                            pay = Double.parseDouble(earnestMoney) - couponMoney;
                            if (remain > 0) {
                                if (pay < 0) {
                                    pay = 0;
                                    total = remain;
                                } else {
                                    total = goodsTotal - couponMoney;
                                }
                            } else {
                                remain = goodsTotal - couponMoney;
                                if (remain > 0) {
                                    total = remain;
                                } else {
                                    if (Double.parseDouble(earnestMoney) - couponMoney < 0) {
                                        pay = 0;
                                    }

                                }
                            }
                            //预估金额不低于运费
                            if (total < Double.parseDouble(freight)) {
                                total = Double.parseDouble(freight);
                            }
                            tv_total_money.setText("预估：" + PriceFormat.formatMoney(total));
                            tv_pay_money.setText(PriceFormat.formatMoney(pay));
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

        } else {
            if (data != null) {
                address = data.getParcelable("address");
                if (address != null) {
                    ll_adress.setVisibility(View.VISIBLE);
                    tv_adress.setVisibility(View.GONE);
                    String username = address.getAddresses();
                    tv_user_name.setText(username);
                    // The first character of the address name is used as the avatar letter; an
                    // empty name would make substring throw here.
                    tv_user_index.setText(username.substring(0, 1));
                    tv_user_phone.setText(address.getPhone());
                    tv_user_address.setText(address.getProvinceName() + address.getCityName() +
                            address.getAreaName() + address.getAddress());
                    // Captures the estimate and the coupon amount before the coupon is cleared, so
                    // the freight query below can use the pre-coupon total.
                    String total = tv_total_money.getText().toString();
                    double previousCouponMoney = couponMoney;
                    couponId = "";
                    couponMoney = 0;
                    tv_select_coupon.setText("");
                    tv_select_coupon.setHint("选择可用优惠券");
                    tv_select_coupon.setTextColor(Color.parseColor("#ff858585"));
                    if (this.process == 1 || process == 2 || process == 3) {
                        tv_pay_money.setText(earnestMoney);
                    }
                    if (goodsAdapter != null) {
                        goodsAdapter.setDataList(shoppingBeans);
                    }
                    // No estimate text yet means there is nothing to send to the freight query.
                    if (total.length() == 0) {
                        return;
                    }

                    // substring(3) drops the three-character estimate prefix and adds back the
                    // cleared coupon. Example: "预估：80.0" with a previous coupon of 20 gives
                    // "100.0".
                    String totalPrice = Double.valueOf(total.substring(3)) + previousCouponMoney + "";
                    createOrder(totalPrice);
                }
            }
        }

    }

    /**
     * Asks the server for freight on the current order and hands the reply to
     * FreightUpdateObserver on the main thread. It does nothing without an address or with no
     * selected goods. Agency, process and category are taken from the first bean only.
     */
    private void createOrder(String totalPrice) {
        if (address != null && shoppingBeans != null && shoppingBeans.size() > 0) {
            String agencyId = shoppingBeans.get(0).getAgencyId() + "";
            String cityId = address.getAreaId() + "";
            String process = shoppingBeans.get(0).getProcess() + "";
            int category = shoppingBeans.get(0).getpCategoryId();
            // The first four characters of the freight label are a prefix, and the rest must be a
            // number. The goods amount sent is totalPrice minus that freight, computed with
            // BigDecimal; for example, "100.0" minus "10" is sent as the formatted 90.
            String freight = tv_yf.getText().toString().substring(4);
            String pay = PriceFormat.formatMoney(new BigDecimal(totalPrice).subtract(new BigDecimal(freight)).floatValue()) + "";
            String localId = address.getId() + "";
            ApiClient.getApiService().getFreight(agencyId, cityId, pay, localId, process, category + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FreightUpdateObserver(this));
        }
    }


    /**
     * EventBus handler and also called directly from onFragmentResult. Any value except -1 clears
     * the coupon, restores the deposit as the pay amount in deposit mode, and reloads the goods
     * list.
     */
    @Subscribe
    public void numEvent(DefaultDoubleHolder event) {
        Logger2.logWarn("numEvent");
        if (event.value != -1) {
            couponId = "";
            couponMoney = 0;
            tv_select_coupon.setText("");
            tv_select_coupon.setHint("选择可用优惠券");
            tv_select_coupon.setTextColor(Color.parseColor("#ff858585"));
            if (process == 1 || process == 2 || process == 3) {
                tv_pay_money.setText(earnestMoney);
            }
            if (goodsAdapter != null) {
                goodsAdapter.setDataList(shoppingBeans);
            }
        }
    }
    /**
     * shoppingBeans is assigned in initViews; if it is still null here, the screen shows a toast
     * and closes. The adapter is created only once; later calls just refresh it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (shoppingBeans == null) {
            UiHelper.showToast(this.context, "数据异常，请重新提交");
            this.pop();
            return;
        }
        if (goodsAdapter == null) {
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this.context);
            goodsAdapter = new OrderCarRootAdapter_copy(this.context, shoppingBeans, R.layout.recycler_item_order_car_root_copy, layoutManager, this);
            rv_order_goods.setLayoutManager(layoutManager);
            rv_order_goods.setAdapter(goodsAdapter);
            // AmountChangeListener receives price changes from the goods list.
            goodsAdapter.setPriceListener(new AmountChangeListener(this));
        } else {
            goodsAdapter.notifyDataSetChanged();
        }
        if (shoppingBeans != null && shoppingBeans.size() > 0) {
            agencyId = shoppingBeans.get(0).getAgencyId();
            categoryId = shoppingBeans.get(0).getpCategoryId();
            // Agency info is requested only for a non-zero agency id, and the reply is handled by
            // CopyFreightCallback.
            Integer agencyId = Integer.valueOf(this.agencyId);
            if (agencyId != 0) {
                ApiClient.getApiService().getAgencyInfo(agencyId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CopyFreightCallback(this));
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        titleBar.setLeftLayoutClickListener(new NavClickListener(this, 12));
        // Registration here is paired with unregistration in onDestroyView, so numEvent and sub
        // only receive events while the view exists.
        EventBus.getDefault().register(this);
        getArguments().getInt("id");
        getArguments().getString("name");
        earnestMoney = getArguments().getString("earnestMoney");
        process = getArguments().getInt("process");
        GoodsDetailFragment_.needRefreshCart = true;
        // Full payment (4 to 6) clears the deposit label and relabels the amount. Any other value
        // shows the deposit text, prefills the pay amount with the deposit, and hides the coupon
        // row.
        switch (process) {
            case 4:
            case 5:
            case 6:
                tv_front_money.setText("");
                tv_pay_msg.setText("支付金额:");
                break;
            default:
                tv_front_money.setText("定金" + earnestMoney + "元");
                tv_pay_money.setText(earnestMoney);
                ll_coupon.setVisibility(View.GONE);
                break;
        }

        // Reads the goods selected in the cart popup from its static field instead of from the
        // arguments.
        shoppingBeans = ShoppingCarPopupWindow_copy.selectedBeans;
        if (address == null) {
            ll_adress.setVisibility(View.GONE);
            tv_adress.setVisibility(View.VISIBLE);

        }
        {
            photoPaths.add("add_photo");
            photoAdapter = new SelectPhotoAdapter(this.context, photoPaths, selectedPhotos,
                    R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer);
            // Photos are laid out in a four-column grid; CopyFragmentImageBinder handles taps on
            // the add button.
            final GridLayoutManager layoutManager = new GridLayoutManager(this.context, 4);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(photoAdapter);
            photoAdapter.setAddPhotoListener(new CopyFragmentImageBinder(this));
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_submit_copy;
    }


    @Override
    protected BasePresenter createPresenter() {
        GoodsDetailPresenter presenter = new GoodsDetailPresenter(this.context, this);
        return presenter;
    }

    /**
     * Runs OrderListClickHandler for the image path on an io thread and delivers the result to
     * OrderActionConsumer on the main thread.
     */
    @SuppressLint("CheckResult")
    public void compressPhoto(String absolutePath) {
        Observable.create(new OrderListClickHandler(absolutePath,4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderActionConsumer(this,2));


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 returns from the camera, which wrote to cameraFile; request 3 returns from the
        // album, and each chosen path is compressed separately.
        switch (requestCode) {
            case 2:
                if (this.cameraFile != null && this.cameraFile.exists()) {
                    compressPhoto(this.cameraFile.getAbsolutePath());
                }
                break;

            case 3:
                if (data != null) {
                    List<String> picList = Matisse.obtainPathResult(data);
                    for (String s : picList) {
                        Logger2.logError("从相册选的路径>>>>>>>" + s);
                        compressPhoto(s);
                    }

                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The GoodsDetailView callbacks from here on exist because this fragment implements that
     * interface for its GoodsDetailPresenter; they do nothing here, and addMarker returns null.
     */
    @Override
    public void showGoodsInfo(String title, GoodsDetailInfoEntity goodsDetailInfoEntity) {

    }

    @Override
    public void showGoodsDetail(GoodsDetailInfoEntity infoEntity, int storeId, int agencyId) {

    }

    @Override
    public void showBanner(List<String> images) {

    }

    @Override
    public void showStoreName(String storeName) {

    }

    @Override
    public void showShareDialog() {

    }

    @Override
    public void showParams(List<GoodsParams> params) {

    }

    @Override
    public void showStoreInfo(String storeName, String phone, String time, String address,
                              String logo, String agencyId, double latitude, double longitude) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showPrice(String priceRangeStr) {

    }

    @Override
    public void showNearbyShops(List<GoodsListEntity> data) {

    }

    @Override
    public void setMapFragment(NearbyMapFragment mapFragment) {

    }

    @Override
    public void setCurrentPage(int currentPage) {

    }

    @Override
    public void showLoading2() {

    }

    @Override
    public void refreshSkuView() {

    }

    @Subscribe
    public void sub(String str) {

    }

    @Override
    public void moveCamera(CameraUpdate update) {

    }

    @Override
    public Marker addMarker(MarkerOptions markerOptions) {
        return null;
    }

    @Override
    public void showFavorite() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Logger2.logWarn("visible");
        needRefreshCart = false;
    }

    /**
     * ClickThrottle drops a repeated tap on the same view id before the switch runs.
     */
    @OnClick({R.id.ll_address, R.id.ll_coupon, R.id.tv_to_add, R.id.tv_to_pay})
    public void onViewClicked(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_address:
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putInt("address_type", 1);
                    // The city id comes from preferences as text; if it does not parse, the
                    // exception is printed and the address picker is not opened.
                    bundle.putInt("city_id", Integer.valueOf(UserPrefs.getInstance().getCityId()));
                    this.startForResult(MyAddressFragment.newInstance(bundle), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.ll_coupon:
                //启动选择优惠券的界面。
                if (address == null) {
                    UiHelper.showToast(this.context, "请选择地址");
                    return;
                }
                Bundle b = new Bundle();
                b.putString("couponId", couponId);
                b.putInt("agencyid", agencyId);
                b.putInt("pCategoryId", categoryId);
                // The coupon screen receives goods minus freight as the usable amount, the
                // deposit, and flag/type values that mark full payment (0, 2) or deposit (1, 1).
                b.putString("money", PriceFormat.parseMoney(goodsTotal - Double.valueOf(freight)) + "");
                b.putString("freight", freight + "");
                b.putString("processFee", 0 + "");
                b.putString("deposit", earnestMoney);
                b.putInt("flag", process == 4 || process == 5 || process == 6 ? 0 : 1);
                if (process == 4 || process == 5 || process == 6) {
                    b.putInt("type", 2);
                } else {
                    b.putInt("type", 1);
                }
                startForResult(UseCouponFragment.newInstance(b), 18);
                break;
            // Builds the same comma-joined sku id, area name and quantity lists as submitOrder,
            // without points, and sends them to addMallCar; the reply is handled by
            // CartAddObserver.
            case R.id.tv_to_add:
                if (address == null) {
                    UiHelper.showToast(this.context, "请选择地址");
                    return;
                }
                AppConfig.defaultAddress = address;
                StringBuilder skuIds = new StringBuilder();
                StringBuilder names = new StringBuilder();
                StringBuilder nums = new StringBuilder();
                List<ShoppingBean> data = this.goodsAdapter.getData();
                if (data == null || data.size() == 0) {
                    UiHelper.showToast(context, "暂无商品,请添加商品后再提交");
                    return;
                }
                for (int i = 0; i < data.size(); i++) {
                    ShoppingBean bean = data.get(i);
                    if (bean == null) {
                        continue;
                    }
                    List<AreaGoodsDOList> areaGoodsDOListList = bean.getAreaGoodsDOListList();
                    if (areaGoodsDOListList == null) {
                        continue;
                    }
                    for (int j = 0; j < areaGoodsDOListList.size(); j++) {
                        AreaGoodsDOList areaGoodsDOList = areaGoodsDOListList.get(j);
                        GoodsNewEntity mallGoodsNewEntity = areaGoodsDOList.getMallGoodsNewEntity();
                        if (mallGoodsNewEntity != null) {
                            List<GoodsSkuEntity> mallGoodsSkuEntities = mallGoodsNewEntity.getMallGoodsSkuEntities();
                            if (mallGoodsSkuEntities != null && mallGoodsSkuEntities.size() > 0) {
                                GoodsSkuEntity goodsSkuEntity = mallGoodsSkuEntities.get(0);
                                if (skuIds.toString().isEmpty()) {
                                    skuIds.append(goodsSkuEntity.getSkuId());
                                } else {
                                    skuIds.append(",");
                                    skuIds.append(goodsSkuEntity.getSkuId());
                                }

                            }
                        }
                        if (names.toString().isEmpty()) {
                            names.append(areaGoodsDOList.getAreaName());
                        } else {
                            names.append(",");
                            names.append(areaGoodsDOList.getAreaName());
                        }
                        if (nums.toString().isEmpty()) {
                            nums.append(areaGoodsDOList.getNum());
                        } else {
                            nums.append(",");
                            nums.append(areaGoodsDOList.getNum());
                        }
                    }

                }
                showLoading();
                int localId = address.getId();
                int cityId = address.getCityId();
                String finalSkuIds = skuIds.toString();
                String finalNames = names.toString();
                String finalNums = nums.toString();
                ApiClient.getApiService().addMallCar(UserDataHelper.currentUserId(), localId, null, cityId, finalSkuIds, null, finalNames, finalNums, 4)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribe(new CartAddObserver(this));
                break;
            case R.id.tv_to_pay:
                if (address == null) {
                    UiHelper.showToast(this.context, "请选择地址");
                    return;
                }
                // Pay sets the shared refresh flag and sends the current estimate, with its
                // three-character prefix removed and the coupon still subtracted, to createOrder.
                String total = tv_total_money.getText().toString();
                needRefreshCart = true;
                if (goodsAdapter != null) {
                    goodsAdapter.notifyDataSetChanged();
                }
                total = total.substring(3);
                createOrder(total);
                break;
        }
    }

    /**
     * Goes straight to the camera permission request.
     */
    public static void onCameraPermissionGranted(OrderSubmitFragment_copy orderSubmitFragment, int requestCode) {
        orderSubmitFragment.requestCameraPermission();
    }

    /**
     * Opens the camera only after CAMERA is granted. On denial, a toast is shown only when quick
     * is true and points the user to the system settings.
     */
    private void requestCameraPermission() {
        XXPermissions.with((Activity) context)
                .permission(Permission.CAMERA)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        startCamera();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            app.toast.AppHelpers.showToast("此功能需要访问您的相机,可在-设置-应用-星辰家园-权限进行开启!");
                        }
                    }
                });
    }

    /**
     * The action sheet can only be closed by picking an item. The camera item is handled by
     * OrderListClickHandler, and the album item asks for storage permission first.
     */
    private void showPhotoDialog(int photoCount, boolean requestPhoto) {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addSheetItem("拍照", "#3994f1", new OrderListClickHandler(this ,5));
        dialog.addSheetItem("从相册选择", "#414141", which -> {
            requestAlbumPermission(photoCount, requestPhoto);
        });
        dialog.show();
    }

    /**
     * Opens the album with the remaining photo count only after the storage group is granted; a
     * denial with quick set to true shows a settings toast instead.
     */
    private void requestAlbumPermission(final int photoCount, boolean requestPhoto) {
        XXPermissions.with((Activity) context)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        startAlbum(photoCount, requestPhoto);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            app.toast.AppHelpers.showToast("此功能需要访问您的图片文件,可在-设置-应用-星辰家园-权限进行开启!");
                        }
                    }
                });
    }

}
