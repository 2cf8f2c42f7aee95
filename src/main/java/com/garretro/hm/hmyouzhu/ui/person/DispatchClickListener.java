/*
 * One click listener class serves several screens. The int type fixed at construction decides
 * which class target is cast to and what onClick does, so target must be of the class that type
 * expects or the cast throws ClassCastException.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import android.content.Intent;
import android.view.View;

import com.garretro.hm.hmyouzhu.ui.LoginActivity2;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 starts the login screen and then pops the log-off activity twice. Types 1 to 3
        // pop the named fragment, and any other value treats the target as a
        // SelectExperienceFragment.
        switch (this.type) {
            case 0:
                LogOffCallback callback = (LogOffCallback) this.target;
                callback.activity.context.startActivity(new Intent(callback.activity.context, LoginActivity2.class));
                callback.activity.pop();
                callback.activity.pop();
                return;
            case 1:
                ((ChangeNameFragment) this.target).pop();
                return;
            case 2:
                ((ChangeValueFragment) this.target).pop();
                return;
            case 3:
                ((ForgetPwdFragment) this.target).pop();
                return;
            default:
                ((SelectExperienceFragment) this.target).pop();
                return;
        }
    }
}
