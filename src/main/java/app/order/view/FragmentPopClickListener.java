/*
 * Click listener shared by several order screens, where the int chosen at construction picks the
 * branch and the fragment type the stored target is cast to. Kind 1 asks OrderDetailFragment to
 * request an order cancel, passing the clicked view. Every other kind, from 0 to 6 and anything
 * higher by default, pops its fragment.
 */
package app.order.view;

import android.view.View;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.ui.order.CustomPayFragment_copy;
import com.garretro.hm.hmyouzhu.ui.order.OrderDetailFragment;
import com.garretro.hm.hmyouzhu.ui.order.OrderDetailFragment_copy;
import com.garretro.hm.hmyouzhu.ui.order.OrderInvoiceFragment;
import com.garretro.hm.hmyouzhu.ui.order.RepairDetailFragment;
import com.garretro.hm.hmyouzhu.ui.order.SaleBackFragment;
import com.garretro.hm.hmyouzhu.ui.order.ToInstallFragment;
import com.garretro.hm.hmyouzhu.ui.order.ToMeasureFragment;

public final class FragmentPopClickListener implements View.OnClickListener {
    /**
     * Values outside 0–6 fall to the default branch, which treats the target as a
     * ToMeasureFragment.
     */
    public final int kind;
    public final Object target;

    public FragmentPopClickListener(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        // Kept as Object and cast only on click, so a target that does not match its kind fails at
        // click time with ClassCastException.
        this.target = baseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((CustomPayFragment_copy) this.target).pop();
                return;
            case 1:
                // Unlike the other branches this does not pop; the static call gets both the
                // fragment and the clicked view.
                OrderDetailFragment.requestOrderCancel((OrderDetailFragment) this.target, view);
                return;
            case 2:
                ((OrderDetailFragment_copy) this.target).pop();
                return;
            case 3:
                ((OrderInvoiceFragment) this.target).pop();
                return;
            case 4:
                ((RepairDetailFragment) this.target).pop();
                return;
            case 5:
                ((SaleBackFragment) this.target).pop();
                return;
            case 6:
                ((ToInstallFragment) this.target).pop();
                return;
            default:
                ((ToMeasureFragment) this.target).pop();
                return;
        }
    }
}
