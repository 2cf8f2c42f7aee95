/*
 * Implements every WalletView callback with an empty body. A caller can pass it wherever a
 * WalletView is required and have each result ignored, or subclass it and override only the
 * callbacks it cares about.
 */
package app.callback;

import com.garretro.hm.hmyouzhu.model.BankCardEntity;
import com.garretro.hm.hmyouzhu.model.BillListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.PointListEntity;
import com.garretro.hm.hmyouzhu.model.QualityCardEntity;

import java.util.List;

/**
 * Not final and not abstract, so it works as a ready no-op view and also as a base whose methods a
 * subclass picks from.
 */
public class EmptyWalletView implements WalletView{

    @Override
    public void showQualityCards(List<QualityCardEntity> data) {

    }

    @Override
    public void showQualityCardError(String msg) {

    }

    @Override
    public void showBankCards(List<BankCardEntity> data) {

    }

    @Override
    public void showBankCardError(String msg) {

    }

    @Override
    public void onBindCardSuccess() {

    }

    @Override
    public void showBindCardError(String msg) {

    }

    @Override
    public void showBillList(MultiPageEntity<BillListEntity> data) {

    }

    @Override
    public void showBillError(String msg) {

    }

    @Override
    public void showPointList(MultiPageEntity<PointListEntity> data) {

    }

    @Override
    public void showPointError(String msg) {

    }

    @Override
    public void onWithdrawSuccess() {

    }

    @Override
    public void showWithdrawError(String msg) {

    }

    @Override
    public void onPasswordSuccess() {

    }

    @Override
    public void showPasswordError(String msg) {

    }

    /**
     * payType is dropped along with the order data.
     */
    @Override
    public void onOrderCreated(OrderPayEntity data, int payType) {

    }

    @Override
    public void showOrderError(String msg) {

    }

    /**
     * This callback and the four after it are not declared in WalletView, so they come from
     * BaseView. Here they are no-ops as well.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void showError(int type, String msg) {

    }
}
