/*
 * Sets all four transition animations to 0, so fragments change with no animation at all.
 */
package com.renvafen.fragmentation.anim;

/**
 * No transition animation.
 */
public class DefaultNoAnimator extends FragmentAnimator {
    public DefaultNoAnimator() {
        super(0, 0, 0, 0);
    }
}
