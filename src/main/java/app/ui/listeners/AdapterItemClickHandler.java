/*
 * Routes click callbacks from two list widgets into static handlers that receive the captured
 * target, items and extra. The kind set at construction picks the handler for the recycler-style
 * onItemClick(View, int). It also fixes the runtime types expected of target and extra. The
 * flow-layout onItemClick(int, View) ignores kind.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.adapter.IssueListAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderCommentMarkAdapter;
import com.garretro.hm.hmyouzhu.adapter.RepairListAdapter;
import com.garretro.hm.hmyouzhu.model.goods.AttrKeySkuEntity;
import com.garretro.hm.hmyouzhu.ui.order.OrderCommentFragment;
import com.garretro.hm.hmyouzhu.widget.AutoFlowLayout;
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow;

import java.util.List;

/**
 * Wrapper that delegates item click callbacks to a pre-configured target object.
 */
public final class AdapterItemClickHandler implements MultiItemTypeAdapter.OnItemClickListener, AutoFlowLayout.FlowItemClickListener {

    /**
     * 0 routes to IssueListAdapter, 1 to RepairListAdapter, and any other value to
     * OrderCommentFragment. It only affects the View-first overload.
     */
    public final int kind;
    public final Object target;
    public final List items;
    /**
     * Must be a GridLayoutManager for kinds 0 and 1 and an OrderCommentMarkAdapter otherwise. A
     * mismatch throws ClassCastException when a click arrives, not at construction.
     */
    public final Object extra;

    public AdapterItemClickHandler(Object target, List items, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 0:
                IssueListAdapter.previewPublishedBuyImages(
                        (IssueListAdapter) target,
                        items,
                        (GridLayoutManager) extra,
                        view, position);
                break;
            case 1:
                RepairListAdapter.openImagePreview(
                        (RepairListAdapter) target,
                        items,
                        (GridLayoutManager) extra,
                        view, position);
                break;
            default:
                OrderCommentFragment.onInstallItemClick(
                        (OrderCommentFragment) target,
                        items,
                        (OrderCommentMarkAdapter) extra,
                        view, position);
                break;
        }
    }

    /**
     * The (position, view) order marks this as the AutoFlowLayout callback. It always goes to
     * ShoppingCarPopupWindow, so here target and extra must have those types whatever kind holds.
     */
    @Override
    public void onItemClick(int position, View view) {
        ShoppingCarPopupWindow.onThirdSpecClick(
                (ShoppingCarPopupWindow) target,
                items,
                (AttrKeySkuEntity) extra,
                position, view);
    }
}
