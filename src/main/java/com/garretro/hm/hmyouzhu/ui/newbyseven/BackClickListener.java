/*
 * Each click switches on the type fixed at construction and casts target to the matching screen,
 * so a target of another class fails with ClassCastException only when clicked.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;

// Closes the fragment or activity selected by type.
public final class BackClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public BackClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Type 2 and every value other than 0 and 1 share the last branch and treat target as
        // XMXQActivity.
        switch (type) {
            case 0:
                ((BaiKeNewsFragment) target).pop();
                return;
            case 1:
                ((GZSearchActivity) target).finish();
                return;
            case 2:
            default:
                ((XMXQActivity) target).finish();
                return;
        }

    }
}
