/*
 * An RxJava Consumer that forwards each received value to a handler on target, chosen by kind.
 * Kind also decides how the value is cast: a LatLonPoint for kind 0, a String for kinds 2 and 3,
 * and a CharSequence otherwise. The stream feeding an instance must therefore emit that type, and
 * target must be of the class that the kind expects.
 */
package address2;

import com.amap.api.services.core.LatLonPoint;
import com.garretro.hm.hmyouzhu.ui.address.AddAddressActivity;
import com.garretro.hm.hmyouzhu.ui.home.WikiFragment;
import com.garretro.hm.hmyouzhu.ui.kf.LyActivity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuJinRuZhuActivity;
import com.garretro.hm.hmyouzhu.ui.wallet.RechargeFragment;
import com.garretro.hm.hmyouzhu.widget.OrderPayPwdDialog;

import io.reactivex.functions.Consumer;

public final class LocationEventDispatcher implements Consumer {
    public final int kind;
    public final Object target;

    public LocationEventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                ((AddAddressActivity) target).moveCameraToPoint((LatLonPoint) value);
                return;
            case 1:
                WikiFragment.onSearchTextChanged((WikiFragment) target, (CharSequence) value);
                return;
            case 2:
                LyActivity.uploadFromPath((LyActivity) target, (String) value);
                return;
            case 3:
                FuJinRuZhuActivity.setupDrawerAction3Images((FuJinRuZhuActivity) target, (String) value);
                return;
            case 4:
                RechargeFragment.updateSubmitText((RechargeFragment) target, (CharSequence) value);
                return;
            // Any kind above 4 lands here and requires an OrderPayPwdDialog target.
            default:
                OrderPayPwdDialog.advanceToBox4((OrderPayPwdDialog) target, (CharSequence) value);
        }
    }
}
