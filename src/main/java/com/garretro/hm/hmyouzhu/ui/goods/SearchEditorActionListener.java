/*
 * Forwards search-field editor actions to the editorActionListener of the wrapped fragment, which
 * must be a GoodsListFragment or the cast throws.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.view.KeyEvent;
import android.widget.TextView;

import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final Object fragment;

    public SearchEditorActionListener(MVPBaseFragment fragment2, int requestCode) {
        fragment = fragment2;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled;
        // Returning false leaves the action unconsumed, so the platform's default handling still
        // runs.
        handled = false;
        ((GoodsListFragment) fragment).editorActionListener.onEditorAction(v, actionId, event);
        return handled;
    }

}
