/*
 * Closes a wallet screen on click. The listener keeps a fragment with an int type code, and
 * onClick casts the fragment to the screen class that code selects and calls its pop().
 */
package app.callback;

import android.view.View;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.ui.wallet.BankCardFragment;
import com.garretro.hm.hmyouzhu.ui.wallet.CouponListFragment;
import com.garretro.hm.hmyouzhu.ui.wallet.MyWalletFragment_copy;
import com.garretro.hm.hmyouzhu.ui.wallet.QualityDetailFragment;

public final class CardPopListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public CardPopListener(BaseFragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    @Override
    public final void onClick(View v) {
        BaseFragment fragment;
        // Type 0 expects a BankCardFragment, 1 a CouponListFragment, 2 a MyWalletFragment_copy,
        // and any other value a QualityDetailFragment. If the fragment is of a different class,
        // the cast throws ClassCastException on click.
        switch (type) {
            case 0:
                fragment = ((BankCardFragment) target);
                fragment.pop();
                break;
            case 1:
                fragment = ((CouponListFragment) target);
                fragment.pop();
                break;
            case 2:
                fragment = ((MyWalletFragment_copy) target);
                fragment.pop();
                break;
            default:
                fragment = ((QualityDetailFragment) target);
                fragment.pop();
                break;
        }
    }
}
