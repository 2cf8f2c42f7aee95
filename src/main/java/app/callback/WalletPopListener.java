/*
 * Closes one of six wallet screens on click. The listener is built with a fragment and an int
 * type, and onClick casts the stored fragment to the class that type names and calls its pop().
 */
package app.callback;

import android.view.View;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.ui.wallet.BankCardAddFragment;
import com.garretro.hm.hmyouzhu.ui.wallet.CouponDetailFragment;
import com.garretro.hm.hmyouzhu.ui.wallet.MyWalletFragment;
import com.garretro.hm.hmyouzhu.ui.wallet.PointsDetailFragment;
import com.garretro.hm.hmyouzhu.ui.wallet.WalletBillFragment;
import com.garretro.hm.hmyouzhu.ui.wallet.WithdrawFragment;

public final class WalletPopListener implements View.OnClickListener {

    public final int type;
    /**
     * Held as Object, so the constructor accepts any BaseFragment and a mismatch with type only
     * shows up as a cast failure when clicked.
     */
    public final Object target;

    public WalletPopListener(BaseFragment fragment, int type) {
        this.type = type;
        target = fragment;
    }

    @Override
    public final void onClick(View v) {
        BaseFragment fragment;
        // 0 is BankCardAddFragment, 1 CouponDetailFragment, 2 MyWalletFragment, 3
        // PointsDetailFragment, 4 WalletBillFragment, and any other value WithdrawFragment. The
        // fragment passed in must be of the class its type selects.
        switch (type) {
            case 0:
                fragment = ((BankCardAddFragment) target);
                fragment.pop();
                break;
            case 1:
                fragment = ((CouponDetailFragment) target);
                fragment.pop();
                break;
            case 2:
                fragment = ((MyWalletFragment) target);
                fragment.pop();
                break;
            case 3:
                fragment = ((PointsDetailFragment) target);
                fragment.pop();
                break;

            case 4:
                fragment = ((WalletBillFragment) target);
                fragment.pop();
                break;

            default:
                fragment = ((WithdrawFragment) target);
                fragment.pop();
                break;
        }
    }
}
