/*
 * The int given at construction picks which screen class target is cast to on click. The fragment
 * case calls pop() and the activity cases call finish().
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;

// Closes the fragment or activity selected by type.
public final class NavigateBackClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavigateBackClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Values 0 to 3 each pick one class; 4 and any out-of-range value fall through to
        // ZXMActivity, so target is cast to that class.
        switch (type) {
            case 0:
                ((DaiFuFragment) target).pop();
                return;
            case 1:
                ((GSXQActivity) target).finish();
                return;
            case 2:
                ((NewsActivity) target).finish();
                return;
            case 3:
                ((ZSGActivity) target).finish();
                return;
            case 4:
            default:
                ((ZXMActivity) target).finish();
                return;
        }

    }
}
