/*
 * Click listener for another group of order screens, with the int chosen at construction selecting
 * both the branch and the fragment type of the target. Kind 0 opens a new order list fragment from
 * MyOrderFragment. Kind 2 calls the static fetchOrderInfo with the clicked view. Kind 3 starts
 * contact selection for a result. Kinds 1 and 4 to 6, and any other value by default, pop their
 * fragment.
 */
package app.order.view;

import android.os.Bundle;
import android.view.View;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.ui.address.SelectContactFragment;
import com.garretro.hm.hmyouzhu.ui.order.MyOrderFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderBackFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderDetailFragment_copy;
import com.garretro.hm.hmyouzhu.ui.order.OrderListFragment_all;
import com.garretro.hm.hmyouzhu.ui.order.OrderProgressFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderRefundFragment;
import com.garretro.hm.hmyouzhu.ui.order.RefundDetailFragment;
import com.garretro.hm.hmyouzhu.ui.order.RepairListFragment;
import com.garretro.hm.hmyouzhu.ui.order.SaleRepairFragment;

import java.util.Objects;

public final class OrderFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OrderFragmentClickListener(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.target = baseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MyOrderFragment myOrderFragment = (MyOrderFragment) this.target;
                // Fails with NullPointerException before any Bundle or fragment is built if no
                // fragment was given.
                Objects.requireNonNull(myOrderFragment);
                Bundle bundle = new Bundle();
                // All three arguments are set to 1 and become the new list fragment's arguments;
                // that fragment sees only these keys.
                bundle.putInt("user_type", 1);
                bundle.putInt("type", 1);
                bundle.putInt("pageType", 1);
                OrderListFragment_all orderListFragment_all = new OrderListFragment_all();
                orderListFragment_all.setArguments(bundle);
                myOrderFragment.start(orderListFragment_all);
                return;
            case 1:
                ((OrderBackFragment) this.target).pop();
                return;
            case 2:
                // Passes the clicked view along with the fragment instead of popping.
                OrderDetailFragment_copy.fetchOrderInfo((OrderDetailFragment_copy) this.target, view);
                return;
            case 3:
                OrderProgressFragment orderProgressFragment = (OrderProgressFragment) this.target;
                Objects.requireNonNull(orderProgressFragment);
                // The contact comes back through the Fragmentation result mechanism tagged with
                // request code 18. The handling side must test that same number.
                orderProgressFragment.startForResult(new SelectContactFragment(), 18);
                return;
            case 4:
                ((OrderRefundFragment) this.target).pop();
                return;
            case 5:
                ((RefundDetailFragment) this.target).pop();
                return;
            case 6:
                ((RepairListFragment) this.target).pop();
                return;
            // Values outside 0–6 land here, so the target must then be a SaleRepairFragment.
            default:
                ((SaleRepairFragment) this.target).pop();
                return;
        }
    }
}
