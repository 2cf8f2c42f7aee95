package com.garretro.hm.hmyouzhu.base;

import android.view.View;

/**
 * The click and visibility handler that data-binding layouts call: onVisibilityChanged(true) on a
 * pull to refresh, onVisibilityChanged(false) when the list reaches its end.
 */
public interface VisibilityClickListener extends View.OnClickListener {

    void onVisibilityChanged(boolean visible);
}
