/*
 * Lets the user pick coupons for an order and hands the choice back to the caller. initTitleBar
 * reads the arguments: amounts, fees, deposit, agency, category, flag and optional exclusion ids.
 * It then starts loadPage, which requests a coupon page, replaces or extends the coupons list and
 * calls showCoupons. showCoupons sets the empty view, builds a copy without excluded ids, marks
 * preselected or first coupons, and gives the adapter the right list. The confirm button sums the
 * value of each selected coupon, joins their ids, and returns both with the last coupon type
 * before popping this fragment.
 */
package com.garretro.hm.hmyouzhu.coupon;

import app.toast.Logger2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.coupon.bean.CouponBean;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.net.ApiClient;
import app.net.ApiSubscriber;
import util.ListUtils;
import app.ui.listeners.ActionClickListener;

import app.util3.AppConfig;
import app.util3.PriceFormat;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class UseCouponFragment extends BaseFragment {
    /**
     * Fallback for orderId when the argument is absent.
     */
    public static final int defaultValue = 0;
    @BindView(R.id.appbar)
    AppTitleBar appTitleBar;
    @BindView(R.id.tv_coupon_sle)
    TextView tv_coupon_sle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.but_coupon_sure)
    Button but_coupon_sure;
    @BindView(R.id.tv_coupon_epty)
    TextView tv_coupon_epty;
    private UseCouponAdapter adapter;
    /**
     * Holds every loaded page. The adapter may get this list or a filtered copy, but the copy
     * holds the same bean objects, so selection flags are shared.
     */
    private List<CouponBean> coupons = new ArrayList<>();
    private ClassicsFooter footer;
    private int agencyId;
    private int parentCategoryId;
    private String money;
    private String couponIds;
    /**
     * Decides whether a successful response appends to the list or replaces it; set by the
     * load-more gesture and cleared when its response is handled.
     */
    private boolean loadingMore = false;
    /**
     * Next page to request; reset to 1 on refresh and otherwise taken from the server's
     * getLoadMorePage after a non-empty page.
     */
    private int page = 1;
    /**
     * These defaults are replaced in initTitleBar by getString, which yields null for an absent
     * argument.
     */
    private String freight = "0";
    private String processFee = "0";
    private String deposit = "0";
    private MultiPageEntity<CouponBean> pageEntity;
    private int type;
    private int orderId;
    /**
     * String form of a double argument, so 0.0 becomes "0.0". It is compared to deposit by string
     * equality, so "0" and "0.0" count as different.
     */
    private String payDeposit;
    /**
     * Defaults to -1. Flag 1 applies discount coupons to the deposit instead of money, and flags 0
     * and 1 both skip subtracting deposit from money on confirm.
     */
    private int flag = -1;

    public static UseCouponFragment newInstance(Bundle params) {
        UseCouponFragment fragment = new UseCouponFragment();
        fragment.setArguments(params);
        return fragment;
    }

    /**
     * Ids of coupons to hide from the list; stays null when the argument is absent.
     */
    @Nullable
    private HashSet<String> shopcarCouponIds;

    /**
     * 参与优惠券的排序
     */
    private void addCoupons(List list) {
        // Each incoming page is sorted before it is appended, so pages are not re-sorted against
        // each other.
        Collections.sort(list, new CouponAmountComparator(this));
        coupons.addAll(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_use_coupon;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        appTitleBar.setLeftLayoutClickListener(new ActionClickListener(this, 4));
        footer = new ClassicsFooter(context, null);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context, null));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadingMore = true;
                android.support.v4.media.CommonHelpers.logWithNumber(android.support.v4.media.CommonHelpers.newBuilder("正在加载第: "), page, "页数据.........");
                // After the last page has been seen, load more only shows no-more-data and sends
                // no request; loadingMore stays true until a refresh resets it.
                if (pageEntity != null && pageEntity.isIsLastPage()) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    loadPage();
                }
            }
        });

        //可刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Refresh restarts at page 1, and onSuccess clears coupons for page-1 responses.
                page = 1;
                loadingMore = false;
                loadPage();
            }
        });

        but_coupon_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder sureCoupon = new StringBuilder();
                //如果订单和预存款都支付了就不需要减去预存款的费用了
                if (!deposit.equals(payDeposit) && flag != 1 && flag != 0) {
                    money = PriceFormat.formatMoney(Double.valueOf(money) - Double.valueOf(deposit));
                }
                double MONEY = 0;
                // Ends as the type of the last selected coupon in list order, or -1 when none is
                // selected.
                int couponType = -1; //，默认值为-1
                for (int j = 0; j < coupons.size(); j++) {
                    CouponBean bean = coupons.get(j);
                    if (bean.isSelected()) {
                        double temMoney = 0.0;
                        int id = bean.getId();
                        CouponBean.DiscountDOBean disCount = bean.getDiscountDO();
                        if (flag == 1) {
                            // With flag 1, a discount coupon is applied to the deposit: deposit
                            // 200 with discount 85 saves 200 - 200*0.85 = 30.
                            if (disCount.getCouponType() == 2) {
                                //折扣券
                                double depositValue = Double.valueOf(deposit);
                                double renM = disCount.getCouponDiscount() / 100.0;
                                temMoney = PriceFormat.parseMoney(depositValue - Double.valueOf(deposit) * renM);
                            } else {
                                //抵用券，抵用券金额的求法
                                temMoney = disCount.getCouponAmount();
                            }
                        } else {
                            //折扣券
                            if (disCount.getCouponType() == 2) {
                                //如果订单没有预存款支付
                                if (!deposit.equals(payDeposit)) {
                                    // The saving is the cut from money: money 100 with discount 80
                                    // gives 100 - 100*0.80 = 20.
                                    double moneyValue = Double.valueOf(money);
                                    double renM = disCount.getCouponDiscount() / 100.0;
                                    temMoney = PriceFormat.parseMoney(moneyValue - Double.valueOf(money) * renM);
                                } else {
                                    double moneyValue = Double.valueOf(money);
                                    double renM = disCount.getCouponDiscount() / 100.0;
                                    temMoney = PriceFormat.parseMoney(moneyValue - Double.valueOf(money) * renM);

                                }
                            } else {
                                //抵用券，抵用券金额的求法
                                temMoney = disCount.getCouponAmount();
                            }
                        }
                        //开始拼接字符串
                        MONEY = MONEY + temMoney;
                        // Ids are comma-separated with no trailing comma, for example 12,34.
                        if (sureCoupon.toString().isEmpty()) {
                            sureCoupon.append(id);
                        } else {
                            //添加逗号
                            sureCoupon.append(",");
                            sureCoupon.append(id);
                        }
                        couponType = disCount.getCouponType();
                    }
                }
                // With nothing selected, the Bundle carries an empty couponId, money 0 and
                // couponType -1.
                Bundle result = new Bundle();
                result.putString("couponId", sureCoupon.toString());
                result.putDouble("money", MONEY);
                result.putInt("couponType", couponType);

                // The result is set before pop so it already exists when this fragment is removed.
                UseCouponFragment.this.setFragmentResult(RESULT_OK, result);
                UseCouponFragment.this.pop();
            }
        });
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        agencyId = getArguments().getInt("agencyid");
        parentCategoryId = getArguments().getInt("pCategoryId");
        money = getArguments().getString("money");
        couponIds = getArguments().getString("couponId");
        freight = getArguments().getString("freight");
        processFee = getArguments().getString("processFee");
        deposit = getArguments().getString("deposit");
        type = getArguments().getInt("type");
        payDeposit = getArguments().getDouble("payDeposit", 0.0) + "";
        // The cast expects the serialized value to be a HashSet<String>.
        Serializable shopcarCouponId = getArguments().getSerializable("shopcarCouponId");
        if (shopcarCouponId != null) {
            shopcarCouponIds = (HashSet<String>) shopcarCouponId;
        }
        orderId = getArguments().getInt("orderId", defaultValue);
        flag = getArguments().getInt("flag", -1);
        Logger2.logDebug(agencyId + "=======" + parentCategoryId + "=======" + money);

        // The dialog is dismissed in onSuccess, onError or onComplete.
        activity.showLoading("请稍等...");

        loadPage();
    }

    /**
     * 获取优惠券
     */
    public void loadPage() {
        // Every filter read in initTitleBar goes into the request, with payDeposit parsed back to
        // a double.
        ApiClient.getApiService().getCouponList(page, money, agencyId, parentCategoryId, freight, processFee, deposit, type, Double.valueOf(payDeposit), orderId, 9999)
                .compose(new IoSchedulerTransformer<>())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(Object json) {
                        HttpResult<MultiPageEntity<CouponBean>> data = (HttpResult<MultiPageEntity<CouponBean>>) json;
                        activity.dismissLoading();
                        // Only a load started by a refresh gesture needs finishRefresh.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        // Page-1 responses start from an empty list, whether they come from a
                        // refresh or the first load.
                        if (page == 1) {
                            coupons.clear();
                        }
                        pageEntity = data.getData();
                        //说明当前页是空,就不应该有数据
                        if (pageEntity != null && pageEntity.isIsLastPage() && page > pageEntity.getLastPage()) {
                            // Dropping the list sends a page past the end into the no-data
                            // branches below.
                            pageEntity.setList(null);
                        }
                        if (pageEntity != null) {
                            List<CouponBean> list = pageEntity.getList();
                            if (ListUtils.isNotEmpty(list)) {
                                // The next page number comes from the server, not from page + 1.
                                page = pageEntity.getLoadMorePage();
                                if (loadingMore) {
                                    addCoupons(list);
                                    loadingMore = false;
                                    refreshLayout.finishLoadMore();
                                } else {
                                    // A response that was not a load more replaces the list, even
                                    // when page is past 1.
                                    coupons.clear();
                                    addCoupons(list);
                                }
                                showCoupons(coupons);
                            } else {//当前页没有数据
                                //加载更多时
                                if (loadingMore) {
                                    // An empty load-more page leaves the list as it is and marks
                                    // the footer as having no more data.
                                    refreshLayout.finishLoadMore();
                                    footer.setNoMoreData(true);
                                    loadingMore = false;
                                } else {
                                    //没有数据
                                    coupons.clear();
                                    // Showing an empty list brings up the empty view and hides the
                                    // confirm button.
                                    showCoupons(coupons);
                                }
                            }
                        } else {
                            if (loadingMore) {
                                //加载更多时
                                refreshLayout.finishLoadMore();
                                footer.setNoMoreData(true);
                                loadingMore = false;
                            } else {
                                //没有数据
                                coupons.clear();
                                showCoupons(coupons);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No retry is made; the flags and gestures are reset so the next pull or
                        // load more can start.
                        super.onError(e);
                        activity.dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        loadingMore = false;
                    }

                    @Override
                    public void onComplete() {
                        activity.dismissLoading();
                    }
                });
    }

    public void showCoupons(List<CouponBean> coupons) {
        // These checks use the full list before exclusion, so the confirm button can show even
        // when every coupon is filtered out.
        if (coupons == null || coupons.size() == 0) {
            tv_coupon_epty.setVisibility(View.VISIBLE);
            but_coupon_sure.setVisibility(View.GONE);
        } else {
            tv_coupon_epty.setVisibility(View.GONE);
            but_coupon_sure.setVisibility(View.VISIBLE);
        }
        List<CouponBean> shopcarCouponList = null;
        //首先判断是否传入了shopcarCouponId,如果有就从coupons里面把其中包含的优惠券剔除
        if (shopcarCouponIds != null && !shopcarCouponIds.isEmpty()) {
            shopcarCouponList = new ArrayList<>();
            for (int ii = 0; ii < coupons.size(); ii++) {
                CouponBean tempBean = coupons.get(ii);
                boolean canAdd = true;
                for (String couponId : shopcarCouponIds) {
                    if (couponId.equals(tempBean.getId() + "")) {
                        canAdd = false;
                    }
                }
                if (canAdd) {
                    shopcarCouponList.add(tempBean);
                }
            }
        }
        if (coupons != null) {
            //标记当前已经使用的优惠券
            if (!TextUtils.isEmpty(couponIds)) {
                for (int j = 0; j < coupons.size(); j++) {
                    CouponBean couponBean = coupons.get(j);
                    // Commas on both sides stop id 1 from matching inside 12: ",12," does not
                    // contain ",1,".
                    if (("," + couponIds + ",").contains("," + couponBean.getId() + ",")) {
                        couponBean.setSelected(true);
                    }
                }
            } else {
                //将最优优惠券选中
                if (!coupons.isEmpty()) {
                    // With no preselected ids, the first remaining coupon is marked; that is the
                    // first coupon of the filtered copy when exclusions exist.
                    if (shopcarCouponList != null) {
                        if (!shopcarCouponList.isEmpty()) {
                            shopcarCouponList.get(0).setSelected(true);
                        }
                    } else {
                        coupons.get(0).setSelected(true);
                    }
                }
            }
        }
        // The adapter is created once, with whichever list applies; later calls swap its data list
        // and notify.
        if (adapter == null) {
            if (shopcarCouponList != null) {
                adapter = new UseCouponAdapter(context, shopcarCouponList, R.layout.use_coupon_item, UseCouponFragment.this);
            } else {
                adapter = new UseCouponAdapter(context, coupons, R.layout.use_coupon_item, UseCouponFragment.this);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            // The filtered list is shown whenever it exists, even when empty.
            if (shopcarCouponList != null) {
                adapter.setDataList(shopcarCouponList);
            } else {
                adapter.setDataList(coupons);
            }
            adapter.notifyDataSetChanged();
        }

    }


}
