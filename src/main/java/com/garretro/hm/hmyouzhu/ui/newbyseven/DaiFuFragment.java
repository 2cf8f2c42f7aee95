/*
 * Runs a screen that sends a request for another person to pay for an order. initViews copies the
 * payment parameters from the fragment arguments into fields, choosing which ones by `type`, and
 * shows the amount. The submit button waits for the storage-permission callback and then picks a
 * request by `type`. Most branches run a blocking Retrofit call inside Observable.create on the io
 * scheduler and hand the result to an observer on the main thread. The static helpers share one
 * pattern: execute the call, emit a non-null body, then complete, or emit an error on a
 * non-success response.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import app.toast.Logger2;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;
import com.garretro.hm.hmyouzhu.ui.pay.OrderPayFragment;
import com.garretro.hm.hmyouzhu.widget.ShareDetailView;

import java.io.IOException;
import java.util.List;

import app.net.ApiClient;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util3.StoragePermissions;
import retrofit2.Response;
import util.throttle.ClickThrottle;

public class DaiFuFragment extends MVPBaseFragment {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_user_balance)
    TextView tvUserBalance;
    @BindView(R.id.btn_submit_pay)
    Button btnSubmitPay;
    @BindView(R.id.share_detail_view)
    ShareDetailView mShareDetailView;
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;
    /**
     * Filled only in initViews; fields the current `type` branch does not read keep their defaults
     * (null, 0 or false).
     */
    private String addressIds;
    private int typeId;
    private String instalAreas;
    private String groupId;
    private String password;
    private String payPwd;
    private String carIds;
    private String car2Ids;
    private double payMoney;
    private int payType;
    private int type;
    private String qrCode;
    private String userId;
    private String remarks;
    private String skuIds;
    private String amounts;
    private int commissionType;
    private String places;
    private int orderId;
    private int proType;
    private String couponId;

    public static final int DEFAULT_PAY_TYPE = 0;
    private boolean isFuCai = false;
    private int[] skuIdArray;
    private int goUpstairs;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daifu;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new NavigateBackClickListener(this, 0));
        Bundle bundle = getArguments();
        // A payType of 5 replaces both hint texts; any other value keeps the texts from the
        // layout.
        payType = bundle.getInt("payType");
        if (payType==5){
            tvHint1.setText("1.对方需要开通支付宝支付才能帮你付款，如未开通，请重新选择好友发送");
            tvHint2.setText("2.如果你将来退款了，钱将退到好友的支付宝账户里");
        }
        type = bundle.getInt("type");
        // Read before the branches, so payMoney is set for every type; the final else branch reads
        // the same key again.
        payMoney = bundle.getDouble("payMoney");
        userId = bundle.getString("userId");
        remarks = bundle.getString("remarks");
        commissionType = bundle.getInt("commissionType");
        couponId = bundle.getString("couponId");
        // type 1 carries the cart ids and pay password that requestBalancePay later reads straight
        // from these fields.
        if (type==1){
            payPwd = bundle.getString("payPwd");
            carIds = bundle.getString("carIds");
            car2Ids = bundle.getString("car2Ids");
        Log.e("====","" + payMoney);
        }else if (type==2){
            addressIds = bundle.getString("addressIds");
            // The default is carIds' current value, which is null on a fresh fragment, so a
            // missing key leaves carIds unchanged.
            carIds = bundle.getString("carIds",carIds);
            typeId = bundle.getInt("typeId");
            password = bundle.getString("password");
            groupId = bundle.getString("groupId");
            skuIds = bundle.getString("skuIds");
            amounts = bundle.getString("amounts");
            places = bundle.getString("places");
            instalAreas = bundle.getString("instalAreas");
        }else if (type==3){
            addressIds = bundle.getString("addressIds");
            password = bundle.getString("password");
            skuIds = bundle.getString("skuIds");
            amounts = bundle.getString("amounts");
            places = bundle.getString("places");
            isFuCai = bundle.getBoolean("isFuCai");
            goUpstairs = bundle.getInt("goUpstairs",0);
            skuIdArray = bundle.getIntArray("skuid");
        }else if (type==4 || type==-1 || type==-2){
            orderId = bundle.getInt("orderId");
            password = bundle.getString("password");
            proType = bundle.getInt("proType");
        }else {
            qrCode = bundle.getString("qrCode");
            payMoney = bundle.getDouble("payMoney");
        }
        // Concatenating a double uses its Java string form, so 12.5 shows as "¥12.5" and 10 shows
        // as "¥10.0".
        tvUserBalance.setText("¥"+payMoney);
        btnSubmitPay.setText("发送代付请求");
        mShareDetailView.setPayType(payType);
    }

    /**
     * The coupon comes from the couponId field, not from a parameter, and the result goes to
     * DaiFuPayObserver2. The type 3 branch calls this when isFuCai is false and passes payType as
     * `type`.
     */
    public void requestFuCaiPay(String userId,String addressIds,String remarks,int type,String password,
                                String skuIds,int[] skuIdArray,String amounts,String places,int commissionType){
        ApiClient.getApiService()
                .fuCaiPay(userId,addressIds,remarks,type,password,skuIds,skuIdArray,amounts,places,commissionType,couponId)
                .compose(new IoSchedulerTransformer<>())
                .subscribe(new DaiFuPayObserver2(this));
    }


    @Override
    protected BasePresenter createPresenter() {
        // Returning null leaves this fragment without a presenter; every request is started from
        // this class itself.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Logger2.logWarn("invisible");
    }

    @Override
    public void onSupportVisible() {
        Logger2.logWarn("visible");
        // A Handler built with no arguments uses the looper of the calling thread. When payFlag is
        // 1, type 1 posts the order-submit popup and type 4 posts the my-order popup after 500 ms.
        // Every other type does nothing here.
        if (OrderPayFragment.payFlag==1){
            if (type==1 || type==4) {
                if (type == 1) {
                    new Handler().postDelayed(new OrderSubmitPopRunnable(this), 500);
                }else if (type==4){
                    new Handler().postDelayed(new MyOrderPopRunnable(this), 500);
                }
            }
        }
    }

    @OnClick(R.id.btn_submit_pay)
    public void onViewClicked(View view) {
        // Repeated taps on the same view id within the throttle window return here before any
        // request starts.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        // The payment request is sent only from inside the hasPermission callback, not directly
        // from the click.
        StoragePermissions.requestStorage(getActivity(), new StoragePermissions.PermissionCallback() {
            @Override
            public void hasPermission(List<String> granted, boolean isAllGranted) {
                // The loading dialog is shown before branching, so it also appears for the QR-code
                // branch that sends no request.
                DaiFuFragment.this.activity.showLoading("请稍等...");
                if (type==-2){
                    // The fields are copied into locals so the request object gets the values as
                    // they are at this moment.
                    int orderId = DaiFuFragment.this.orderId;
                    int payType = DaiFuFragment.this.payType;
                    String password = DaiFuFragment.this.password;
                    int proType = DaiFuFragment.this.proType;
                    // subscribeOn(io) runs the blocking call in the create body off the main
                    // thread. observeOn(mainThread) delivers the result on the UI thread, so the
                    // observer can touch views.
                    Observable.create(new DaiFuBalancePayRequest(orderId, payType, password, proType))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new DaiFuTypedResultObserver(DaiFuFragment.this, payType));
                }else {
                    if (type==-1){
                        int orderId = DaiFuFragment.this.orderId;
                        int payType = DaiFuFragment.this.payType;
                        String password = DaiFuFragment.this.password;
                        Observable.create(new HttpRequestOnSubscribe(DaiFuFragment.this, orderId, payType, password))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new DaiFuPayObserver(DaiFuFragment.this, payType));
                    }else {
                        if(type==1){
                            Observable.create(new NewbySevenDispatchListener(DaiFuFragment.this,type))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new DaiFuShareObserver(DaiFuFragment.this));
                        }else if(type==2){

                            // ObservableOnSubscribe.subscribe may throw, so an IOException from
                            // requestPayByType reaches DaiFuDetailObserver as onError.
                            Observable.create(emitter -> {
                                requestPayByType(DaiFuFragment.this,DaiFuFragment.this.typeId, DaiFuFragment.this.userId,
                                        DaiFuFragment.this.addressIds, DaiFuFragment.this.remarks, DaiFuFragment.this.payType,
                                        DaiFuFragment.this.password, DaiFuFragment.this.groupId, DaiFuFragment.this.skuIds,
                                        DaiFuFragment.this.amounts, DaiFuFragment.this.places, DaiFuFragment.this.instalAreas,commissionType,emitter);

                            }).observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new DaiFuDetailObserver(DaiFuFragment.this));
                        }else if(type==3){
                            // isFuCai picks the transfer endpoint; otherwise the fuCaiPay endpoint
                            // is used, which also needs the int sku id array.
                            if(isFuCai){
                                requestTransfer(DaiFuFragment.this,userId,addressIds,remarks,payType,password,
                                        skuIds,amounts,places,commissionType,payMoney,goUpstairs);
                            }else {
                                requestFuCaiPay(userId,addressIds,remarks,payType,password,skuIds,
                                        skuIdArray,amounts,places,commissionType);
                            }

                        }else if (type==4){
                            Observable.create(new PagedHttpRequestOnSubscribe(DaiFuFragment.this, userId, orderId, payType, password, commissionType))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new DaiFuTypedDetailObserver(DaiFuFragment.this, payType));
                        }else {
                            // No request is made here. `qrCode+""` turns a null qrCode into the
                            // text "null".
                            mShareDetailView.setActivity(activity);
                            mShareDetailView.setDetailContent(qrCode+"");
                        }
                    }
                }
            }
        });
    }


    /**
     * Picks one of three endpoints. An ittype of 4 uses payByType, which also sends instalAreas.
     * Otherwise an empty or null GoodsDetailFragment_.lastGoodsId uses payByTypeNoGroup, and a set
     * one uses payByTypeWithId with that id. execute() blocks, so the caller must run this off the
     * main thread, as the type 2 branch does.
     */
    public static void requestPayByType(DaiFuFragment fragment,int ittype,String userId,
                                        String addressIds,String remarks,int payType,String password,
                                        String groupId,String skuIds,String amounts,String places,
                                        String instalAreas,int commissionType,ObservableEmitter resultEmitter) throws IOException {
        Response<HttpResult<Object>> response;
        ApiClient.getApiService();
        if (ittype == 4) {
            response = ApiClient.getApiService()
                    .payByType(userId, addressIds, remarks, ittype, payType, password, groupId, skuIds,
                            amounts, places, instalAreas,commissionType,fragment.couponId).execute();
        } else {
            if (TextUtils.isEmpty(GoodsDetailFragment_.lastGoodsId)) {
                response = ApiClient.getApiService().payByTypeNoGroup(userId
                        ,addressIds, remarks, ittype, payType, password, groupId, skuIds, amounts, places,commissionType
                        ,fragment.couponId).execute();
            } else {
                response = ApiClient.getApiService().payByTypeWithId(userId, addressIds, remarks,
                        ittype, payType, password, groupId, skuIds, amounts, places, GoodsDetailFragment_.lastGoodsId,commissionType,fragment.couponId).execute();
            }
        }
        // isSuccessful means an HTTP 2xx status. A 2xx response with a null body completes without
        // any onNext, and a non-2xx one errors with a fixed message. An IOException from execute()
        // propagates to the caller.
        if (response.isSuccessful()){
            HttpResult<Object> result = response.body();
            if (result != null){
                resultEmitter.onNext(result);
            }

            resultEmitter.onComplete();
        }else {
            resultEmitter.onError(new Throwable("请求失败"));
        }
    }

    /**
     * Pays an existing order by id with a password and the fragment's coupon, blocking on
     * execute() like the other helpers.
     */
    public static void requestOrderPay(DaiFuFragment fragment,int orderId, int payType, String password,
                                       ObservableEmitter resultEmitter) throws IOException {
        Response<HttpResult<Object>> response;
        response = ApiClient.getApiService().payOrderByPassword(orderId, payType, password,fragment.couponId).execute();
        if (response.isSuccessful()) {
            HttpResult<Object> result = response.body();
            if (result != null) {
                resultEmitter.onNext(result);
            }

            resultEmitter.onComplete();
        } else {
            resultEmitter.onError(new Throwable("请求失败"));
        }
    }

    /**
     * Blocking order payment keyed by user and type, with the same emit-or-error handling as
     * requestPayByType.
     */
    public static void requestPay(DaiFuFragment fragment, String userId, int ittype, int payType, String remarks,
                                  int commissionType, ObservableEmitter resultEmitter) throws IOException {
        Response<HttpResult<Object>> response;
        response = ApiClient.getApiService()
                .payOrder(userId, ittype, payType, remarks,commissionType,fragment.couponId).execute();
        if (response.isSuccessful()){
            HttpResult<Object> result = response.body();
            if (result != null){
                resultEmitter.onNext(result);
            }

            resultEmitter.onComplete();
        } else {
            resultEmitter.onError(new Throwable("请求失败"));
        }
    }

    /**
     * Takes no request values as parameters: it reads userId, carIds, car2Ids, payType, payPwd,
     * remarks, commissionType and couponId from the fragment. Those are the fields initViews fills
     * for type 1.
     */
    public static void requestBalancePay(DaiFuFragment fragment, ObservableEmitter resultEmitter) throws IOException {
        Response<HttpResult<Object>> response;
        response = ApiClient.getApiService().transferBalance(fragment.userId, fragment.carIds, fragment.payType, fragment.payPwd, fragment.remarks,fragment.commissionType,fragment.car2Ids
        ,fragment.couponId).execute();
        if (response.isSuccessful()) {
            HttpResult<Object> result = response.body();
            if (result != null) {
                resultEmitter.onNext(result);
            }

            resultEmitter.onComplete();
        } else {
            resultEmitter.onError(new Throwable("请求失败"));
        }
    }

    /**
     * The request sends fragment.type, not a type parameter. doOnNext runs before
     * DaiFuStringDetailObserver sees each result.
     */
    static void requestTransfer(DaiFuFragment fragment,String userId,String addressIds,String remarks,int payType,
                                String password,String skuIds,String amounts,String places,int commissionType,double payMoney,int goUpstairs) {
        // This is called only from the type 3 branch, so fragment.type is always 3 here. Because
        // the API returns an Observable, there is no execute() and no emitter.
        ApiClient.getApiService().transfer(userId,addressIds,remarks,fragment.type,payType,password,skuIds,
                amounts,places,commissionType,goUpstairs,fragment.couponId)
                .doOnNext(NoOpResultConsumer.INSTANCE)
                .compose(new IoSchedulerTransformer<>())
                .subscribe(new DaiFuStringDetailObserver(fragment));
    }
}
