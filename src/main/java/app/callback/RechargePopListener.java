/*
 * Click listener that calls pop() on the RechargeFragment it was built with, so a tap pops that
 * screen.
 */
package app.callback;

import android.view.View;

import com.garretro.hm.hmyouzhu.ui.wallet.RechargeFragment;

public final class RechargePopListener implements View.OnClickListener {

    public final RechargeFragment fragment;

    public RechargePopListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.pop();
    }
}
