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
 * OrderView where every callback does nothing. It can stand in wherever a view is required but
 * nothing on screen should react. Subclasses override only the callbacks they need.
 */
public class EmptyOrderListView implements OrderView {
    @Override public void showSaleNote(String note) {

    }

    /**
     * The presenter passes the list's total here as totalPage.
     */
    @Override public void showOrderPage(MultiPageEntity<OrderListEntity> listEntity, int totalPage) {

    }

    @Override public void finishRefresh() {

    }

    @Override public void finishLoadMore() {

    }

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

    @Override public void showListData(List<GoodsListEntity> dataList) {

    }

    @Override public void showMallCar(MallCarBean bean) {

    }

    @Override public void showCount(int count) {

    }

    @Override public void onNoNetwork() {

    }

    @Override public void hideLoading6() {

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

    @Override public void showAreaChoices(List<String> protours, List<String> countyTours, String provinceId, String countyId) {

    }

    @Override public void hideAreaChoices() {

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

    @Override public void showCart() {

    }

    @Override public void showCarNo(String carNo) {

    }

    @Override public void showOrderStatus(OrderListEntity entity) {

    }

    @Override public void showSuccess(String message) {

    }

    @Override public void showShoppingCar(ShoppingCarEntity data) {

    }
}
