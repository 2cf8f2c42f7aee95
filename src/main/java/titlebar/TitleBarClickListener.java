package titlebar;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.adapter.OrderCarRootAdapter;
import com.garretro.hm.hmyouzhu.ui.friend.InviteFriendFragment;
import com.garretro.hm.hmyouzhu.ui.person.ChangeNameFragment;
import com.garretro.hm.hmyouzhu.ui.person.ChangeValueFragment;
import com.garretro.hm.hmyouzhu.ui.person.MyCollectFragment;
import com.garretro.hm.hmyouzhu.ui.person.SelectExperienceFragment;
import com.renvafen.fragmentation.BaseFragment;

/**
 * Title bar (and dialog button) clicks of many screens; kind picks the action and the type target
 * is cast to: 0 logs out from HMApplication's login-conflict dialog, 1 picks the order address, 4
 * shares the invite, 10 and 11 save the edited name or value, 14 toggles collect management, 15
 * submits the experience, 20 closes the dialog; the other kinds are back buttons (a fragment pops,
 * an activity finishes).
 */
public final class TitleBarClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public TitleBarClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                HMApplication.logout((HMApplication) target, view);
                break;
            case 1:
                OrderCarRootAdapter.onAddressClicked((OrderCarRootAdapter) target, view);
                break;
            case 4:
                InviteFriendFragment.shareInvite((InviteFriendFragment) target, view);
                break;
            case 10:
                ChangeNameFragment.onConfirmClick((ChangeNameFragment) target, view);
                break;
            case 11:
                ChangeValueFragment.saveValue((ChangeValueFragment) target, view);
                break;
            case 14:
                MyCollectFragment.onManageClick((MyCollectFragment) target, view);
                break;
            case 15:
                SelectExperienceFragment.submitExperience((SelectExperienceFragment) target, view);
                break;
            case 20:
                ((Dialog) target).dismiss();
                break;
            default:
                if (target instanceof Activity) {
                    ((Activity) target).finish();
                } else {
                    ((BaseFragment) target).pop();
                }
                break;
        }
    }
}
