/*
 * Assigns the title bar, card image and goods list found in the root view to the quality-detail
 * fragment's fields, and unbind sets them back to null.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class QualityDetailFragment_ViewBinding implements Unbinder {
    private QualityDetailFragment target;

    @UiThread
    public QualityDetailFragment_ViewBinding(QualityDetailFragment target, View source) {
        this.target = target;
        // The quoted field name goes into the exception thrown when the id is missing or the view
        // has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.ivCardAvatar = Utils.findRequiredViewAsType(source, R.id.iv_card_avatar, "field 'ivCardAvatar'", ImageView.class);
        target.rvCardGoods = Utils.findRequiredViewAsType(source, R.id.rv_card_goods, "field 'rvCardGoods'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QualityDetailFragment target = this.target;
        // target is non-null only between construction and the first unbind, so a repeat call ends
        // in the IllegalStateException.
        if (target != null) {
            this.target = null;
            target.titleBar = null;
            target.ivCardAvatar = null;
            target.rvCardGoods = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
