/*
 * Implements every OrderView callback as an empty body, so a presenter can be handed a view that
 * silently absorbs all updates. No method reads its arguments, keeps state or returns anything.
 * Any call order and any null argument is therefore accepted without effect.
 */
package app.order.view;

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
 * A subclass can override only the callbacks it needs and inherit empty bodies for the rest.
 */
public class EmptyOrderListView implements OrderView {
    @Override public void showSaleNote(String note) {

    }

    /**
     * Paging results, including the total page count, are dropped here, so nothing is rendered
     * when this view is used.
     */
    @Override public void showOrderPage(MultiPageEntity<OrderListEntity> listEntity, int totalPage) {

    }

    /**
     * Refresh and load-more completion do nothing, so any spinner driven elsewhere is not stopped
     * through this view.
     */
    @Override public void finishRefresh() {

    }

    @Override public void finishLoadMore() {

    }

    /**
     * Errors reach no one through this view: this overload and the code-plus-message overload
     * further down both ignore their input.
     */
    @Override public void showError(String errorMessage) {

    }

    @Override public void showOrderSettle(OrderListEntity orderEntity) {

    }

    @Override public void showOrderUpdate(OrderListEntity entity) {

    }

    @Override public void showRefundResult(String ok) {

    }

    @Override public void dismissDialog() {

    }

    @Override public void showOrderReceipt(OrderListEntity entity) {

    }

    @Override public void showOrderRemark(OrderListEntity entity) {

    }

    @Override public void showOrderDetail(OrderListEntity entity) {

    }

    @Override public void showOrderCancel(OrderListEntity orderEntity) {

    }

    @Override public void showOrderFlag(OrderListEntity orderEntity, boolean refresh) {

    }

    @Override public void showCarryOrder(OrderListEntity entity) {

    }

    @Override public void showEmpty() {

    }

    @Override public void hideEmpty() {

    }

    @Override public void showPhone(String mobile) {

    }

    @Override public void showSaleIssues(List<SaleIssueEntity> dataList) {

    }

    @Override public void clearSaleIssues() {

    }

    @Override public void showInvoice(OrderListEntity entity) {

    }

    @Override public void showCouponMessage(String message) {

    }

    /**
     * The counts and the expense value are discarded without any range check.
     */
    @Override public void showMeasureFee(int repair, int wall, int code, double expense) {

    }

    @Override public void showInstallResult(String msg) {

    }

    @Override public void showPayResult(String msg) {

    }

    @Override public void showDate(String dateText) {

    }

    @Override public void showAddress(String addressText) {

    }

    @Override public void showContactInfo(String mobile, String name, String area) {

    }

    @Override public void showRepairNote(String errMessage) {

    }

    @Override public void showNoRepair() {

    }

    @Override public void showRepairPage(MultiPageEntity<RepairListEntity> page) {

    }

    @Override public void showAreaName(String areaText) {

    }

    @Override public void resetForm() {

    }

    @Override public void showGoodsList(List<GoodsListEntity> dataList) {

    }

    @Override public void showCart(MallCarBean bean) {

    }

    @Override public void showCount(int count) {

    }

    @Override public void onNoNetwork() {

    }

    @Override public void hideLoading() {

    }

    @Override public void showGoodsGroup(GoodsGroupEntity data) {

    }

    @Override public void showNotice(String text) {

    }

    @Override public void showTabIndex(int index) {

    }

    @Override public void showTabCount(int type) {

    }

    @Override public void showBackOrders(MultiPageEntity<OrderBackEntity> page) {

    }

    /**
     * Both area lists and the selected ids are ignored, so an empty or null list causes no
     * failure.
     */
    @Override public void showAreaChoices(List<String> protours, List<String> countyTours, String provinceId, String countyId) {

    }

    @Override public void onAreaDataLoaded() {

    }

    @Override public void showBrand(String brandId) {

    }

    @Override public void toggleFilter() {

    }

    @Override public void showRange(int rangeMin, int rangeMax) {

    }

    @Override public void showModel(String model) {

    }

    @Override public void showProgressList(List<OrderProgressEntity> progressEntities) {

    }

    @Override public void showCarNo(String carNo) {

    }

    @Override public void showOrderStatus(OrderListEntity entity) {

    }

    @Override public void showSuccess(String message) {

    }

    @Override public void showShoppingCar(ShoppingCarEntity data) {

    }

    /**
     * Loading-state callbacks, including setLoadingState and showLoadingState, are ignored
     * whatever the state value.
     */
    @Override public void showLoading() {

    }

    @Override public void onRequestError() {

    }

    @Override public void showError(int code, String msg) {

    }

    @Override public void displayOrder(OrderListEntity orderListEntity) {

    }

    @Override public void onCancelOrderSuccess() {

    }

    @Override public void onCommentSuccess() {

    }

    @Override public void onDeleteOrderSuccess(OrderListEntity orderListEntity) {

    }

    @Override public void onFailure(String msg) {

    }

    @Override public void onLoadGoodsDetailSuccess() {

    }

    /**
     * The position is unused, so a negative or out-of-range index is harmless here.
     */
    @Override public void onOperateOrderSuccess(int position) {

    }

    @Override public void onSaveEvaluationSuccess() {

    }

    @Override public void onSaveRecordSuccess() {

    }

    @Override public void onSubmitOrderOptionsSuccess() {

    }

    @Override public void onSubmitSuccess() {

    }

    @Override public void onUpdateOrderStatusSuccess() {

    }

    @Override public void onUseCoupon(MallCarBean mallCarBean) {

    }

    @Override public void setLoadingState(int state) {

    }

    @Override public void showLoadingState(int state) {

    }

    @Override public void showOrderEntity(OrderListEntity orderListEntity) {

    }

    @Override public void showOrderInfo(OrderListEntity orderListEntity) {

    }

    @Override public void showOrderPayment(OrderListEntity orderListEntity) {

    }

    @Override public void showOrderRecord(OrderListEntity orderListEntity) {

    }

    @Override public void showOrderRefund(OrderListEntity orderListEntity) {

    }

    @Override public void showOrderTotal(int total, int serverNum) {

    }

    @Override public void showWorkMoney(String title, String map, String amount) {

    }
}
