/*
 * Connects the title bar, card list and refresh layout of the quality-card screen to the
 * fragment's fields in the constructor, and unbind resets them to null.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class QualityCardFragment_ViewBinding implements Unbinder {
    private QualityCardFragment target;

    @UiThread
    public QualityCardFragment_ViewBinding(QualityCardFragment target, View source) {
        this.target = target;
        // The lookup throws with the quoted field name if the id is missing or the view is not of
        // the requested type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
        target.rvQualityCard = Utils.findRequiredViewAsType(source, R.id.rv_quality_card, "field 'rvQualityCard'", RecyclerView.class);
        target.prLayout = Utils.findRequiredViewAsType(source, R.id.pr_layout, "field 'prLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QualityCardFragment target = this.target;
        // target is non-null only between construction and the first unbind, so a repeated call
        // falls through to the exception.
        if (target != null) {
            this.target = null;
            target.titleBar = null;
            target.rvQualityCard = null;
            target.prLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
