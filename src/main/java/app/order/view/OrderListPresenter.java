/*
 * Presents order data to an OrderView. Paged order lists come through a cache-backed fetch.
 * Detail, repair-list and status requests run through an IO scheduler transformer. Each
 * subscription is registered with addDisposable. Several methods only forward an order entity to
 * one view callback with no network work.
 */
package app.order.view;

import android.content.Context;

import app.cache.CacheSource;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.toast.Logger2;

import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.RepairListEntity;

import com.google.gson.reflect.TypeToken;

public class OrderListPresenter extends BasePresenter<OrderView> {
    public OrderListPresenter(Context context, OrderView orderView) {
        super(context, orderView);
    }

    /**
     * Forwards the tab value straight to showTabCount.
     */
    public void updateOrderStatus(int tab) {
        view.showTabCount(tab);
    }

    public void loadOrderList(final String uid, int type, final int pageNo, String status) {
        // The key lists user, page, type and status; for uid "7", page 2, type 1 and status "0" it
        // is getOrderList?userId=7&pageNO=2&userType=1&status=0. Only uid and page go to the API
        // call below.
        final String cacheKey = String.format("getOrderList?userId=%1$s&pageNO=%2$s&userType=%3$s&status=%4$s",
                uid, pageNo, type, status);
        Logger2.logWarn("获取订单列表的参数" + cacheKey);
        addDisposable(CacheSource.fetchWithCache(cacheKey,
                new TypeToken<HttpResult<MultiPageEntity<OrderListEntity>>>() {}.getType(),
                ApiClient.getApiService().getOrderList(uid, pageNo))
                .subscribeWith(new ApiObserver<MultiPageEntity<OrderListEntity>>(pageNo == 1, cacheKey) {
                    @Override public void onFailure(Throwable e) {
                        OrderListPresenter.this.handleError(e);
                    }

                    @Override public void onApiError(String code, String msg) {
                        view.showSaleNote(code);
                    }

                    @Override public void onSuccess(MultiPageEntity<OrderListEntity> data) {
                        if (data == null) {
                            view.showSaleNote("data is empty");
                        } else {
                            //请求页超出最后一页时清空列表
                            if (data.isIsLastPage() && pageNo > data.getLastPage()) {
                                data.setList(null);
                            }
                            // The page is passed with getTotal() as the total count argument.
                            view.showOrderPage(data, data.getTotal());
                        }
                    }

                    // Records whether the data came from cache before running the same success
                    // path, so cached and network data render alike.
                    @Override public void onDataReceived(MultiPageEntity<OrderListEntity> data, boolean cache) {
                        if (data != null) {
                            data.setCache(cache);
                        }
                        onSuccess(data);
                    }
                }));
    }

    public void loadOrderDetail(String uid, int orderId, int type) {
        addDisposable(ApiClient.getApiService().getOrderDetail(uid, orderId, type)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override public void onFailure(Throwable e) {
                        OrderListPresenter.this.handleError(e);
                    }

                    @Override public void onApiError(String code, String msg) {
                        view.showAddress(code);
                    }

                    // The detail payload is ignored; success only dismisses the dialog.
                    @Override public void onSuccess(Object data) {
                        view.dismissDialog();
                    }
                }));
    }

    public void loadRepairList(String userId, int reqType) {
        addDisposable(ApiClient.getApiService().getRepairList(userId, reqType)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<MultiPageEntity<RepairListEntity>>() {
                    @Override public void onFailure(Throwable e) {
                        OrderListPresenter.this.handleError(e);
                    }

                    @Override public void onApiError(String code, String msg) {
                        view.showAreaName(code);
                    }

                    // The repair page is not shown; success only resets the form.
                    @Override public void onSuccess(MultiPageEntity<RepairListEntity> data) {
                        view.resetForm();
                    }
                }));
    }

    public void fetchOrderStatus(String userId, final int state) {
        addDisposable(ApiClient.getApiService().getOrderStatus(userId, state)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override public void onFailure(Throwable e) {
                        OrderListPresenter.this.handleError(e);
                    }

                    @Override public void onApiError(String code, String msg) {
                        view.showRefundResult(code);
                    }

                    @Override public void onSuccess(Object data) {
                        // The view receives the requested state, not the response body.
                        view.showCount(state);
                    }
                }));
    }

    /**
     * Through rateOrder, each entity method calls one view method with no request or state change,
     * so what happens depends entirely on the view implementation.
     */
    public void requestRefund(OrderListEntity orderEntity) {
        view.showOrderCancel(orderEntity);
    }

    public void payOrder(OrderListEntity entity) {
        view.showOrderDetail(entity);
    }

    public void confirmOrder(OrderListEntity entity) {
        view.showInvoice(entity);
    }

    public void cancelOrder(OrderListEntity entity) {
        view.showOrderSettle(entity);
    }

    public void refreshOrder(OrderListEntity entity, boolean refreshable) {
        view.showOrderFlag(entity, refreshable);
    }

    public void deleteOrder(OrderListEntity entity) {
        view.showCarryOrder(entity);
    }

    public void rateOrder(OrderListEntity entity) {
        view.showOrderRemark(entity);
    }
}
