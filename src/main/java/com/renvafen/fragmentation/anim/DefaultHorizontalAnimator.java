package com.renvafen.fragmentation.anim;

import com.garretro.hm.hmyouzhu.R;

/**
 * The new screen slides in from the right; on pop it slides back out to the right.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(R.anim.renvafen_h_fragment_enter, R.anim.renvafen_h_fragment_exit,
                R.anim.renvafen_h_fragment_pop_enter, R.anim.renvafen_h_fragment_pop_exit);
    }
}
