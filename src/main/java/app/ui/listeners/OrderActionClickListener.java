package app.ui.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.adapter.AddressListAdapter;
import com.garretro.hm.hmyouzhu.adapter.IssueListAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter_copy;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.IssueBuyEntity;
import com.garretro.hm.hmyouzhu.model.OrderEntityListDetail;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;
import com.garretro.hm.hmyouzhu.model.UserInfoEntity;
import com.garretro.hm.hmyouzhu.ui.address.MyAddressFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.WDRZAdapter;
import com.garretro.hm.hmyouzhu.ui.newbyseven.RecordInfo;
import com.garretro.hm.hmyouzhu.ui.newbyseven.ShoppingCarDaiTiFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.ZXMAdapter;
import com.garretro.hm.hmyouzhu.ui.person.AuthenticationFragment;
import com.garretro.hm.hmyouzhu.ui.wallet.MyBalanceFragment;

import app.util3.PriceFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * kind picks the target and payload types and the action; a mismatched pair throws
 * ClassCastException on click.
 */
public final class OrderActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public OrderActionClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AddressListAdapter.confirmDelete((AddressListAdapter) target, (AddressListEntity) payload, view);
                return;
            case 1:
                // A spec row of SkuSpecAdapter: AutoFlowLayout sets its own click listener on the
                // row right after creating it, so the spec choice is handled there.
                return;
            case 2:
                IssueListAdapter.notifyBuyReply((IssueListAdapter) target, (IssueBuyEntity) payload, view);
                return;
            case 3: {
                // Measure goods: one more than the field shows; the text watcher stores it.
                EditText editText = (EditText) target;
                OrderGoodsEntity orderGoods = (OrderGoodsEntity) payload;
                String amount = editText.getText().toString().trim();
                try {
                    orderGoods.setNum((amount.isEmpty() ? 0 : Double.valueOf(amount)) + 1);
                } catch (NumberFormatException e) {
                    return;   // text that is no number stays, as the text watcher leaves it
                }
                editText.setText(PriceFormat.formatPlain(orderGoods.getNum()));
                editText.setSelection(editText.length());
                return;
            }
            case 4: {
                // Same record as the minus button of that row (QuantityClickListener), one up.
                EditText editText = (EditText) target;
                OrderEntityListDetail.ListBean item = (OrderEntityListDetail.ListBean) payload;
                String amount = editText.getText().toString().trim();
                try {
                    item.setNum((amount.isEmpty() ? 0 : Double.valueOf(amount)) + 1);
                } catch (NumberFormatException e) {
                    return;   // text that is no number stays, as the text watcher leaves it
                }
                editText.setText(PriceFormat.formatPlain(item.getNum()));
                editText.setSelection(editText.length());
                RecordInfo record = new RecordInfo();
                record.count = item.getId();
                record.title = String.valueOf(item.getSkuid());
                record.amount = item.getNum();
                EventBus.getDefault().post(record);
                return;
            }
            case 6:
                OrderListAdapter_copy.onShipOrder((OrderListAdapter_copy) target, (OrderListEntity) payload, view);
                return;
            case 7:
                MyAddressFragment.startEditAddress((MyAddressFragment) target, (AddressListEntity) payload, view);
                return;
            case 9:
                WDRZAdapter.onContentClick((WDRZAdapter) target, (ViewHolder) payload, view);
                return;
            case 10:
                ShoppingCarDaiTiFragment.deleteSelectedGoods((ShoppingCarDaiTiFragment) target, (StringBuilder) payload, view);
                return;
            case 11:
                ZXMAdapter.confirmDelete((ZXMAdapter) target, (ViewHolder) payload, view);
                return;
            default: {
                // Identity verification from the wallet, as the settings screen opens it.
                Bundle bundle = new Bundle();
                bundle.putInt("withType", ((UserInfoEntity) payload).getWithType());
                AuthenticationFragment fragment = new AuthenticationFragment();
                fragment.setArguments(bundle);
                ((MyBalanceFragment) target).start(fragment);
            }
        }
    }
}
