/*
 * One click listener shared by three fragments, with kind choosing which to pop: 0 pops
 * GCZSFragment, 1 pops SJFAFragment and any other value pops ZXGLFragment.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;

import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

public final class FragmentPopClickListener implements View.OnClickListener {

    /**
     * Held as Object and cast in onClick, so the kind given must match this fragment's class or
     * the click throws a ClassCastException.
     */
    public final Object fragment;
    public final int kind;

    public FragmentPopClickListener(MVPBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((GCZSFragment) fragment).pop();
                return;
            case 1:
                ((SJFAFragment) fragment).pop();
                return;
            default:
                ((ZXGLFragment) fragment).pop();
        }
    }
}
