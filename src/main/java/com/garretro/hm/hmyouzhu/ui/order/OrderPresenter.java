/*
 * Connects an order screen's OrderView to the remote API and to a local cache. Each request method
 * builds a call from ApiClient.getApiService() and subscribes an ApiObserver whose onFailure hands
 * the throwable to handleError, whose onApiError passes the server message to a view error method,
 * and whose onSuccess calls a view result method. Every subscription except the one in payOrder is
 * registered through addDisposable. Some list loaders go through CacheSource.fetchWithCache with a
 * string key, so cached and network results reach the same observer, and paged loaders null the
 * list once the requested page is past the last one. Many methods only forward their arguments to
 * the view without any request.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.content.Context;
import android.text.TextUtils;

import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.OrderBackEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.OrderProgressEntity;
import com.garretro.hm.hmyouzhu.model.RepairListEntity;
import com.garretro.hm.hmyouzhu.model.SaleIssueEntity;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;
import com.garretro.hm.hmyouzhu.model.TabModelsBean;

import java.util.List;

import app.cache.CacheSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.order.view.GoodsGroupConsumer;
import app.order.view.GoodsInfoToGroupMapper;
import app.order.view.OrderView;
import com.google.gson.reflect.TypeToken;
import app.toast.UiHelper;
import util.ListUtils;

/**
 * Holds no fields of its own and works only through the view and context it inherits. Only
 * loadRecommendList and loadOrderPage check view or context for null inside their callbacks. Every
 * other callback dereferences view directly, so view must be set whenever a response can arrive.
 */
public class OrderPresenter extends BasePresenter<OrderView> {
    /**
     * Passes context and view up to BasePresenter, which provides the view, context, addDisposable
     * and handleError members used throughout this class.
     */
    public OrderPresenter(Context context, OrderView view) {
        super(context, view);
    }


    public void showOrderEntity(OrderListEntity orderListEntity) {
        view.showOrderEntity(orderListEntity);
    }

    /**
     * id, remark and status go to cancelOrder unchanged. A server error message goes to
     * showRepairNote instead of showError, and a success reaches onCancelOrderSuccess with the
     * response body ignored.
     */
    public void cancelOrder(String id, String remark, int status) {
        addDisposable(
                ApiClient.getApiService().cancelOrder(id,remark,status)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showRepairNote(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.onCancelOrderSuccess();
                            }
                        })
        );
    }

    public void showOrderStatus(OrderListEntity o) {
        view.showOrderStatus(o);
    }

    /**
     * The request actually issued is deleteSale with goodsId. Nothing from the response body is
     * used: a success only triggers onLoadGoodsDetailSuccess, and a server message goes to
     * showError.
     */
    public void loadGoodsDetail(int goodsId) {
        addDisposable(
                ApiClient.getApiService().deleteSale(goodsId)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showError(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.onLoadGoodsDetailSuccess();
                            }
                        })
        );
    }

    /**
     * All eight strings are forwarded to saveSale in the order they are declared, with no check or
     * trimming here. A success only triggers onSaveEvaluationSuccess and ignores the body.
     */
    public void saveEvaluation(String orderNo, String desc, String attitude, String speed, String technology, String img, String prepay, String card) {
        addDisposable(
                ApiClient.getApiService().saveSale(orderNo,desc,attitude,speed,technology,img,prepay,card)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showError(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.onSaveEvaluationSuccess();
                            }
                        })
        );
    }

    /**
     * Fifteen values go to addBill in the same order as the parameter list, so any change to the
     * parameters must be mirrored in the service call. A success calls showEmpty, and a server
     * message goes to showRefundResult rather than showError.
     */
    public void saveOrderDetail(String orderNo, int orderDetailType, String orderNum, int lineStatus, String distributor, String doctorCode, String stockPic1, String reason, String refundPic, String orderPayTime, String orderSendTime, String orderLogisticsName, String logisticsNumber, String signedTime, String zdys) {
        addDisposable(
                ApiClient.getApiService().addBill(orderNo,orderDetailType,orderNum,lineStatus,distributor,doctorCode,stockPic1,reason,refundPic,orderPayTime,orderSendTime,orderLogisticsName,logisticsNumber,signedTime,zdys)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showRefundResult(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.showEmpty();
                            }
                        })
        );
    }

    /**
     * position is final because the anonymous observer captures it. The same value is sent to the
     * server as the second argument and handed back to onOperateOrderSuccess, so the view gets
     * back exactly the value it passed in.
     */
    public void operateOrder(String orderId, final int position) {
        addDisposable(
                ApiClient.getApiService().operateOrder(orderId, position)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showError(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.onOperateOrderSuccess(position);
                            }
                        })
        );
    }

    /**
     * Makes no request: the three ints and the double orderMoney reach showMeasureFee in the same
     * order.
     */
    public void showPriceSummary(int targetMoney, int orderNum, int fare, double  orderMoney) {
        view.showMeasureFee(targetMoney,orderNum,fare,orderMoney);
    }

    /**
     * orderType plays two roles. It is sent as the second argument of getOrderPageList, and in
     * onSuccess it is also compared with getLastPage and passed on to showOrderPage.
     */
    public void loadOrderPageList(String url, final int orderType) {
        addDisposable(ApiClient.getApiService().getOrderPageList(url, orderType)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<MultiPageEntity<OrderListEntity>>() {
                    @Override
                    public void onFailure(Throwable t) {
                        handleError(t);
                    }

                    @Override
                    public void onApiError(String msg, String code) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(MultiPageEntity<OrderListEntity> data) {
                        // A null body becomes the literal message "data is empty" on showError,
                        // and showOrderPage is not called.
                        if (data == null) {
                            view.showError("data is empty");
                        } else {
                            // Example: with isIsLastPage true and getLastPage 3, an orderType of 4
                            // clears the list, so the view receives the page with a null list. An
                            // orderType of 3 keeps the list.
                            if (data.isIsLastPage() && orderType > data.getLastPage()) {
                                data.setList(null);
                            }
                            view.showOrderPage(data, orderType);
                        }
                    }

                    @Override
                    public void onDataReceived(MultiPageEntity<OrderListEntity> data, boolean isCache) {
                        if (data != null) {
                            data.setCache(isCache);
                        }
                        onSuccess(data);
                    }
                }));
    }

    public void displayOrder(OrderListEntity orderListEntity) {
        view.displayOrder(orderListEntity);
    }

    public void showOrderDetail(OrderListEntity entity) {
        view.showOrderDetail(entity);
    }

    /**
     * entity must be non-null, because its id is read before the request is built. On success the
     * view reports the deletion and reloads its list.
     */
    public void deleteOrder(final OrderListEntity entity) {
        // Only entity.getId() is sent. A success calls resetForm and ignores the response body,
        // and a server message goes to showError.
        addDisposable(
                ApiClient.getApiService().deleteOrder(entity.getId())
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showError(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.resetForm();
                            }
                        })
        );
    }

    /**
     * Both confirm and delete report server errors through showNotice, so the view cannot
     * tell from the callback which of the two failed.
     */
    public void confirmOrder(String userId, final int orderId) {
        // orderId is final so the observer can pass it to showCount after checkMallBigOrder
        // succeeds. The response body itself is not read.
        addDisposable(
                ApiClient.getApiService().checkMallBigOrder(userId, orderId)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showNotice(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.showCount(orderId);
                            }
                        })
        );
    }

    public void removeOrderItem(String userId, int orderId) {
        // Has the same shape as confirmOrder but calls deleteMallOrder. A success calls resetForm,
        // which is the same view call deleteOrder ends in.
        addDisposable(
                ApiClient.getApiService().deleteMallOrder(userId, orderId)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showNotice(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.resetForm();
                            }
                        })
        );
    }

    public void showOrderPayment(OrderListEntity orderListEntity) {
        view.showOrderPayment(orderListEntity);
    }

    public void showOrderRefund(OrderListEntity entity) {
        view.showOrderRefund(entity);
    }

    public void showOrderRecord(OrderListEntity entity) {
        view.showOrderRecord(entity);
    }

    public void showOrderInfo(OrderListEntity entity) {
        view.showOrderInfo(entity);
    }

    /**
     * setLoadingState and showLoadingState forward the same int to two different view methods.
     * Neither makes a request.
     */
    public void setLoadingState(int state) {
        view.setLoadingState(state);
    }
    public void showLoadingState(int state) {
        view.showLoadingState(state);
    }

    public void showShoppingCar(ShoppingCarEntity entity) {
        view.showShoppingCar(entity);
    }

    /**
     * Forwards the bean to the view's showCart.
     */
    public void showMallCar(MallCarBean bean) {
        view.showCart(bean);
    }

    /**
     * Thirteen values are forwarded in order to addOrderRecord. A success calls
     * onSaveRecordSuccess, the same callback updateOrderRecord uses.
     */
    public void addOrderRecord(String orderId, int num, int status, String name, String age, String sex, String icCode,
                               String tel, String full, String contactName, String contactTel, String why, String doName) {
        addDisposable(ApiClient.getApiService().addOrderRecord(orderId,num,status,name,age,sex,icCode,tel,full,contactName,contactTel,why,doName)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showError(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.onSaveRecordSuccess();
                            }
                        })
        );
    }

    /**
     * As in addOrderRecord, every record field is forwarded, here together with the record id and
     * record status.
     */
    public void updateOrderRecord(String orderId, int num, int status, String name, String age, String sex, String icCode,
                                  String tel, String full, String contactName, String contactTel, String why, String doName,int recordId,String recordStatus) {
        // Because a success here also calls onSaveRecordSuccess, the view cannot tell an update
        // from an add through that callback alone.
        addDisposable(ApiClient.getApiService().updateOrderRecord(orderId,num,status,name,age,sex,icCode,tel,full,contactName,contactTel,why,doName,recordId,recordStatus)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(Throwable t) {
                        handleError(t);
                    }

                    @Override
                    public void onApiError(String msg, String code) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        view.onSaveRecordSuccess();
                    }
                })
        );
    }

    /**
     * The three int ratings go to evaluateMallOrder together with userId and orderId.
     * onCommentSuccess receives nothing from the response.
     */
    public void submitComment(String userId, int orderId, int ruler, int installation, int customer) {
        addDisposable(ApiClient.getApiService().evaluateMallOrder(userId,orderId,ruler,installation,customer)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showError(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.onCommentSuccess();
                            }
                        })
        );
    }

    /**
     * The four ints are sent in the order first to fourth, with no range check in this method. A
     * success only triggers onSubmitOrderOptionsSuccess.
     */
    public void submitOrderOptions(String orderId, int first, int second, int third, int fourth) {
        addDisposable(ApiClient.getApiService().submitOrderOptions(orderId,first,second,third,fourth)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showError(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.onSubmitOrderOptionsSuccess();
                            }
                        })
        );
    }

    // 拼接工费说明与金额，多项时以逗号分隔
    static void showWorkMoneySummary(OrderPresenter presenter, List<TabModelsBean> list) {
        // Each of the three finals is assigned exactly once on every branch, which Java's
        // definite-assignment rule requires. map and amount both carry the amounts, and title
        // carries the comments.
        final String map;
        final String title;
        final String amount;
        // When ListUtils.isEmpty reports the list empty, all three values become empty strings.
        // showWorkMoney is still called, so the view is updated even when there is nothing to
        // show.
        if (!ListUtils.isEmpty(list)) {
            int size = list.size();
            // A single entry skips the builders. amount is its money as text, map is that same
            // string, and title is its comment with no separator.
            if (1 == size) {
                amount = String.valueOf(list.get(0).getMoney());
                title = list.get(0).getWorkMoneyComment();
                map = amount;
            } else {
                StringBuilder titleBuilder = new StringBuilder();
                StringBuilder amountBuilder = new StringBuilder();
                String[] tempArray = new String[size];
                // The loop stops before lastIndex, so every entry except the last is followed by a
                // comma, and the last is appended after the loop without one. Example: comments
                // "A", "B" and "C" give the title "A,B,C" with no trailing comma.
                int lastIndex = size - 1;
                for (int i = 0; i < lastIndex; i++) {
                    double money = list.get(i).getMoney();
                    titleBuilder.append(list.get(i).getWorkMoneyComment()).append(",");
                    amountBuilder.append(money).append(",");
                    // tempArray holds each amount as its own string so that ListUtils.join can
                    // produce amount, while amountBuilder produces map with explicit commas.
                    tempArray[i] = String.valueOf(money);
                }
                tempArray[lastIndex] = String.valueOf(list.get(lastIndex).getMoney());
                amountBuilder.append(list.get(lastIndex).getMoney());
                titleBuilder.append(list.get(lastIndex).getWorkMoneyComment());
                map = amountBuilder.toString();
                amount = ListUtils.join(tempArray);
                title = titleBuilder.toString();
            }
        } else {
            amount = "";
            map = "";
            title = "";
        }
        // Because the method is static, it reaches the view through the presenter argument, so
        // presenter must be non-null.
        presenter.view.showWorkMoney(title, map, amount);
    }
    public void loadSaleIssueList(){
        // The same key, "getSaleIssueList", is given to CacheSource and to the ApiObserver
        // constructor, together with true. Gson's TypeToken subclass captures the full generic
        // type HttpResult<List<SaleIssueEntity>>, which erasure would otherwise lose, for
        // fetchWithCache. No IoSchedulerTransformer is composed in this chain.
        addDisposable(
                CacheSource.fetchWithCache("getSaleIssueList", new TypeToken<HttpResult<List<SaleIssueEntity>>>() {
                        }.getType(),
                        ApiClient.getApiService().getSaleIssueList()
                ).subscribeWith(new ApiObserver<List<SaleIssueEntity>>(true, "getSaleIssueList") {
                    @Override
                    public void onFailure(Throwable t) {
                        handleError(t);
                    }

                    @Override
                    public void onSuccess(List<SaleIssueEntity> data) {
                        view.showSaleIssues(data);
                    }

                    @Override
                    public void onApiError(String msg, String code) {
                        view.showError(msg);
                    }
                })
        );
    }

    /**
     * entity must be non-null, because its group id is read before the request is built. The
     * GoodsGroupConsumer runs on each emitted item before the scheduler switch, so it acts before
     * onSuccess sees the data.
     */
    public void loadGoodsGroup(String id, OrderListEntity entity) {
        // entity.getGroupId() is sent as the second argument alongside id.
        addDisposable(
                ApiClient.getApiService().getGoodsGroup(id, entity.getGroupId())
                        .doOnNext(new GoodsGroupConsumer(entity, 4))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<GoodsGroupEntity>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showError(msg);
                            }

                            @Override
                            public void onSuccess(GoodsGroupEntity data) {
                                // A null group is reported as "data is empty"; any other group
                                // goes to showGoodsGroup.
                                if (data == null) {
                                    view.showError("data is empty");
                                } else {
                                    view.showGoodsGroup(data);
                                }
                            }
                        })
        );
    }

    /**
     * map with GoodsInfoToGroupMapper.INSTANCE turns the getGoodsInfo response into a
     * GoodsGroupEntity, so the rest of the chain matches loadGoodsGroup. The consumer here is
     * built with 1, where loadGoodsGroup uses 4, and entity is not read in this method itself,
     * only handed to the consumer.
     */
    public void loadGoodsInfo(String id, int type, OrderListEntity entity) {
        addDisposable(
                ApiClient.getApiService().getGoodsInfo(id, type)
                        .map(GoodsInfoToGroupMapper.INSTANCE)
                        .doOnNext(new GoodsGroupConsumer(entity, 1))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<GoodsGroupEntity>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showError(msg);
                            }

                            @Override
                            public void onSuccess(GoodsGroupEntity data) {
                                if (data == null) {
                                    view.showError("data is empty");
                                } else {
                                    view.showGoodsGroup(data);
                                }
                            }
                        })
        );
    }

    public void loadRecommendList(String cityId, String id) {
        // A cityId of "0" returns before any cache lookup or request, so the view receives
        // nothing. Writing "0".equals(cityId) also lets a null cityId continue instead of
        // throwing.
        if ("0".equals(cityId)) {
            return;
        }
        // Only page "1" is ever requested. Example: cityId "12" and id "5" give
        // "getGoodsRecommendList?cityId=12&categoryId=5&page=1", so each city and category pair
        // has a distinct key.
        String cacheKey = String.format("getGoodsRecommendList?cityId=%1$s&categoryId=%2$s&page=%3$s", cityId, id, "1");

        // The cast applies to the result of subscribeWith. AmountCallback is built from the same
        // cacheKey and 0, and its map turns the fetched data into the List<GoodsListEntity> that
        // the observer is typed for.
        addDisposable((Disposable)
                CacheSource.fetchWithCache(cacheKey,
                        new TypeToken<HttpResult<List<GoodsGroupEntity>>>() {
                        }.getType(),
                        ApiClient.getApiService().getGoodsRecommendList(cityId, id, "1"))
                        .map(new AmountCallback(cacheKey, 0))
                        .subscribeWith(new ApiObserver<List<GoodsListEntity>>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                // A server error is shown as a toast through the inherited context
                                // rather than through the view. It is dropped when context is
                                // null.
                                if (context != null) {
                                    UiHelper.showToast(context, msg);
                                }
                            }

                            @Override
                            public void onSuccess(List<GoodsListEntity> data) {
                                // Skips showGoodsList when view is null, so a late response does
                                // nothing.
                                if (view != null) {
                                    view.showGoodsList(data);
                                }
                            }
                        })
        );
    }

    public void loadRepairList(String userId, int pageNo) {
        // Example: userId "u1" and pageNo 2 give "getRepairList?userId=u1&pageNO=2", so each page
        // of each user has a distinct key.
        String cacheKey = String.format("getRepairList?userId=%1$s&pageNO=%2$s", userId, pageNo);
        // The observer is built with pageNo == 1, which is true only for the first page, and with
        // the same key used for the cache.
        addDisposable(
                CacheSource.fetchWithCache(cacheKey,
                        new TypeToken<HttpResult<MultiPageEntity<RepairListEntity>>>() {
                        }.getType(),
                        ApiClient.getApiService().getRepairList(userId, pageNo))
                        .subscribeWith(new ApiObserver<MultiPageEntity<RepairListEntity>>(pageNo == 1, cacheKey) {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onSuccess(MultiPageEntity<RepairListEntity> data) {
                                if (data == null) {
                                    view.showError("data is empty");
                                } else {
                                    // Applies the last-page rule against the real page number.
                                    // Example: with getLastPage 2, a pageNo of 3 nulls the list
                                    // before showRepairPage.
                                    if (data.isIsLastPage() && pageNo > data.getLastPage()) {
                                        data.setList(null);
                                    }
                                    view.showRepairPage(data);
                                }
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showError(msg);
                            }

                            @Override
                            public void onDataReceived(MultiPageEntity<RepairListEntity> data, boolean isCache) {
                                if (data != null) {
                                    data.setCache(isCache);
                                }
                                onSuccess(data);
                            }
                        })
        );
    }

    /**
     * userId, orderId and type go to cautionMallOrder. A success only calls
     * onUpdateOrderStatusSuccess.
     */
    public void updateOrderStatus(String userId, int orderId, int type) {
        addDisposable(ApiClient.getApiService().cautionMallOrder(userId,orderId,type)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(Throwable t) {
                        handleError(t);
                    }

                    @Override
                    public void onApiError(String msg, String code) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        view.onUpdateOrderStatusSuccess();
                    }
                })
        );
    }
    public void showOrderTotal(int total, int serverNum) {
        view.showOrderTotal(total,serverNum);
    }
    public void updateOrderFlag(OrderListEntity entity, boolean autoNotice) {
        view.showOrderFlag(entity,autoNotice);
    }
    /**
     * goMeasure forwards to showOrderSettle, and goInstall forwards to showOrderRemark. Neither
     * makes a request.
     */
    public void goMeasure(OrderListEntity entity) {
        view.showOrderSettle(entity);
    }
    public void goInstall(OrderListEntity entity) {
        view.showOrderRemark(entity);
    }
    /**
     * Only the id reaches showTabCount.
     */
    public void goEvaluate(int orderId) {
        view.showTabCount(orderId);
    }
    /**
     * viewProgress and payOtherMoney both call showInvoice with the entity, so the view cannot
     * tell them apart from this call.
     */
    public void viewProgress(OrderListEntity entity) {
        view.showInvoice(entity);
    }
    public void payOtherMoney(OrderListEntity entity) {
        view.showInvoice(entity);
    }
    public void openOrder(OrderListEntity entity) {
        view.showCarryOrder(entity);
    }
    /**
     * Forwards orderId and type to showRange unchanged.
     */
    public void editOtherMoney(int orderId, int type) {
        view.showRange(orderId, type);
    }
    /**
     * Unlike every other request here, the subscription is neither passed to addDisposable nor
     * handled by an ApiObserver. An AddListener built from this presenter and the activity
     * receives the result instead.
     */
    public void payOrder(String id, int type, String proCode, String proTime, String doctorCode, String nurseCode, String buyMoney, String orderMoney, BaseActivity activity) {
        ApiClient.getApiService().saveReturnOrder(id,type,proCode,proTime,doctorCode,nurseCode,buyMoney,orderMoney)
                .compose(new IoSchedulerTransformer<>())
                .subscribe(new AddListener(this,activity));
    }

    /**
     * Loads the progress records of the order with this id for showProgressList.
     */
    public void loadOrderCount(int status) {
        // The int status is the only argument to listOrderProgress. The list goes to
        // showProgressList as returned, with no null check in this method.
        addDisposable(ApiClient.getApiService().listOrderProgress(status)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<List<OrderProgressEntity>>() {
                    @Override
                    public void onFailure(Throwable t) {
                        handleError(t);
                    }

                    @Override
                    public void onApiError(String msg, String code) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<OrderProgressEntity> data) {
                        view.showProgressList(data);
                    }
                }));
    }
    public  void loadOrderPage(String status, final int page, final int pageNo, String pageSize){
        // TextUtils.isEmpty is true for both null and "", so either value returns before any
        // request is made.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        // Switches threads with subscribeOn(Schedulers.io()) and
        // observeOn(AndroidSchedulers.mainThread()) directly instead of IoSchedulerTransformer, so
        // the callbacks below run on the Android main thread.
        addDisposable(ApiClient.getApiService().listMallOrders(status, page,pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<MultiPageEntity<OrderListEntity>>() {
                    @Override
                    public void onFailure(Throwable t) {
                        handleError(t);
                    }

                    @Override
                    public void onApiError(String msg, String code) {
                        // A server message reaches showSaleNote only when view is non-null;
                        // otherwise it is dropped.
                        if (view != null) {
                            view.showSaleNote(msg);
                        }
                    }

                    @Override
                    public void onSuccess(final MultiPageEntity<OrderListEntity> data) {
                        if (data == null) {
                            // A null page is routed through this observer's own onApiError with
                            // code "-1", so it ends at showSaleNote with "data is empty".
                            onApiError("data is empty","-1");
                        } else {
                            // Both page and pageNo are sent, but only pageNo is compared with
                            // getLastPage. Example: with getLastPage 5, a pageNo of 6 nulls the
                            // list.
                            if (data.isIsLastPage() && pageNo > data.getLastPage()) {
                                // 没有后续数据，置空列表
                                data.setList(null);
                            }
                            if (view != null) {
                                // The second argument is data.getTotal(), whereas
                                // loadOrderPageList passes orderType to the same view method.
                                view.showOrderPage(data,data.getTotal());
                            }
                        }
                    }

                    @Override
                    public void onDataReceived(MultiPageEntity<OrderListEntity> data, boolean isCache) {
                        // A non-null page is stamped with isCache before onSuccess, and a null
                        // page goes through onSuccess to the "-1" path.
                        if (data != null) {
                            data.setCache(isCache);
                        }
                        onSuccess(data);
                    }
                }));
    }

    public void selectCoupon(MallCarBean bean) {
        view.onUseCoupon(bean);
    }

    /**
     * userId and page are sent. showBackOrders receives the page as returned, with no null or
     * last-page check.
     */
    public void getOrderBackList(String userId, int page) {
        addDisposable(
                ApiClient.getApiService().listReturnOrders(userId, page)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<MultiPageEntity<OrderBackEntity>>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.showError(msg);
                            }

                            @Override
                            public void onSuccess(MultiPageEntity<OrderBackEntity> data) {
                                view.showBackOrders(data);
                            }
                        })
        );
    }

    /**
     * A server message goes to view.onFailure, the view's own method. This is separate from the
     * observer's onFailure, which passes thrown errors to handleError.
     */
    public void submitDissent(String userId, int orderId, String dissent, String images) {
        addDisposable(
                ApiClient.getApiService().checkDissent(userId, orderId, dissent, images)
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new ApiObserver<Object>() {
                            @Override
                            public void onFailure(Throwable t) {
                                handleError(t);
                            }

                            @Override
                            public void onApiError(String msg, String code) {
                                view.onFailure(msg);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                view.onSubmitSuccess();
                            }
                        })
        );
    }

}
