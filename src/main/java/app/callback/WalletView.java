/*
 * Callbacks WalletPresenter uses to report results to the wallet screens. Each feature has a pair:
 * a success method that takes the parsed data or nothing, and an error method that takes the
 * server's message. The loading and network callbacks come from BaseView.
 */
package app.callback;

import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.BankCardEntity;
import com.garretro.hm.hmyouzhu.model.BillListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.PointListEntity;
import com.garretro.hm.hmyouzhu.model.QualityCardEntity;

import java.util.List;

public interface WalletView extends BaseView {
    void showQualityCards(List<QualityCardEntity> data);

    void showQualityCardError(String msg);

    void showBankCards(List<BankCardEntity> data);

    void showBankCardError(String msg);

    void onBindCardSuccess();

    void showBindCardError(String msg);

    void showBillList(MultiPageEntity<BillListEntity> data);

    void showBillError(String msg);

    void showPointList(MultiPageEntity<PointListEntity> data);

    void showPointError(String msg);

    void onWithdrawSuccess();

    void showWithdrawError(String msg);

    /**
     * Called when the points exchange sent by verifyPayPassword succeeds.
     */
    void onPasswordSuccess();

    void showPasswordError(String msg);

    /**
     * payType is the type value that was passed to createRechargeOrder.
     */
    void onOrderCreated(OrderPayEntity data, int payType);

    void showOrderError(String msg);
}
