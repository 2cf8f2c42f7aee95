/*
 * View contract for the order screens, extending BaseView. Every method returns void, so each call
 * pushes data or a state change to the view, and nothing flows back to the caller. Methods fall
 * into three kinds. Some show values or entities. Some are on…Success or onFailure callbacks.
 * Others are state toggles such as showEmpty/hideEmpty and finishRefresh/finishLoadMore. None has
 * a default body.
 */
package app.order.view;

import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.OrderBackEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.OrderProgressEntity;
import com.garretro.hm.hmyouzhu.model.RepairListEntity;
import com.garretro.hm.hmyouzhu.model.SaleIssueEntity;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;

import java.util.List;

/**
 * An implementing class must supply every method below plus BaseView's, because none is given a
 * default.
 */
public interface OrderView extends BaseView {
    void clearSaleIssues();

    void dismissDialog();

    void finishLoadMore();

    void finishRefresh();

    void onAreaDataLoaded();

    void hideEmpty();

    void hideLoading();

    void resetForm();

    void showAddress(String str);

    /**
     * Two lists arrive with two single strings. The interface ties no text to either list, so
     * callers and implementations must agree on their order.
     */
    void showAreaChoices(List<String> firstList, List<String> secondList, String firstText, String secondText);

    void showAreaName(String str);

    void showBackOrders(MultiPageEntity<OrderBackEntity> multiPageEntity);

    void showBrand(String str);

    void showCarNo(String str);

    void showCarryOrder(OrderListEntity orderListEntity);

    void showCart(MallCarBean mallCarBean);

    void showContactInfo(String name, String phone, String address);

    /**
     * showCount, showTabCount and showTabIndex share the same int-only shape, so a call routed to
     * the wrong one still compiles.
     */
    void showCount(int count);

    void showCouponMessage(String str);

    void showDate(String str);

    void showEmpty();

    /**
     * showError here and onFailure below both take a single String; an implementation must handle
     * each, since either may be the one invoked.
     */
    void showError(String str);

    void showGoodsGroup(GoodsGroupEntity goodsGroupEntity);

    void showGoodsList(List<GoodsListEntity> list);

    void showInstallResult(String str);

    void showInvoice(OrderListEntity orderListEntity);

    /**
     * Three ints and a double are separated only by position; swapping two of the ints still
     * compiles, so argument order must match on both sides.
     */
    void showMeasureFee(int first, int second, int third, double fee);

    void showModel(String str);

    void showNoRepair();

    void showNotice(String str);

    void showOrderCancel(OrderListEntity orderListEntity);

    void showOrderDetail(OrderListEntity orderListEntity);

    void showOrderFlag(OrderListEntity orderListEntity, boolean flag);

    /**
     * An int travels with the page, and the interface puts no bounds on its values.
     */
    void showOrderPage(MultiPageEntity<OrderListEntity> multiPageEntity, int type);

    void showOrderReceipt(OrderListEntity orderListEntity);

    void showOrderRemark(OrderListEntity orderListEntity);

    void showOrderSettle(OrderListEntity orderListEntity);

    void showOrderStatus(OrderListEntity orderListEntity);

    void showOrderUpdate(OrderListEntity orderListEntity);

    void showPayResult(String str);

    void showPhone(String str);

    void showProgressList(List<OrderProgressEntity> list);

    /**
     * The interface does not require start to be at most end; any check belongs to the
     * implementation.
     */
    void showRange(int start, int end);

    void showRefundResult(String str);

    void showRepairNote(String str);

    void showRepairPage(MultiPageEntity<RepairListEntity> multiPageEntity);

    void showSaleIssues(List<SaleIssueEntity> list);

    void showSaleNote(String str);

    void showShoppingCar(ShoppingCarEntity shoppingCarEntity);

    void showSuccess(String str);

    void showTabCount(int count);

    void showTabIndex(int index);

    void toggleFilter();

    void displayOrder(OrderListEntity orderListEntity);

    void onCancelOrderSuccess();

    void onCommentSuccess();

    void onDeleteOrderSuccess(OrderListEntity orderListEntity);

    void onFailure(String msg);

    void onLoadGoodsDetailSuccess();

    void onOperateOrderSuccess(int position);

    void onSaveEvaluationSuccess();

    void onSaveRecordSuccess();

    void onSubmitOrderOptionsSuccess();

    void onSubmitSuccess();

    void onUpdateOrderStatusSuccess();

    void onUseCoupon(MallCarBean mallCarBean);

    /**
     * setLoadingState and showLoadingState have identical signatures yet are separate methods, so
     * each needs its own implementation.
     */
    void setLoadingState(int state);

    void showLoadingState(int state);

    void showOrderEntity(OrderListEntity orderListEntity);

    void showOrderInfo(OrderListEntity orderListEntity);

    void showOrderPayment(OrderListEntity orderListEntity);

    void showOrderRecord(OrderListEntity orderListEntity);

    void showOrderRefund(OrderListEntity orderListEntity);

    /**
     * Two ints in fixed order; transposing total and serverNum still compiles.
     */
    void showOrderTotal(int total, int serverNum);

    /**
     * Three Strings distinguished only by position, so a misordered call still compiles.
     */
    void showWorkMoney(String title, String map, String amount);
}
