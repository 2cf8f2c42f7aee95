/*
 * Callbacks a payment screen implements to show the order number, price, status, pay payloads,
 * errors and success, plus hideLoading3, on top of BaseView.
 */
package order;

import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;

public interface OrderPayView extends BaseView {
    void showAlipayOrder(String text);

    void showOrderNumber(String text);

    void showOrderPrice(String text, double amount);

    void showOrderStatus(String text);

    void showPayError(String text);

    void showPayOrder(OrderPayEntity orderPayEntity, int type);

    void showPaySuccess();

    void hideLoading3();
}
