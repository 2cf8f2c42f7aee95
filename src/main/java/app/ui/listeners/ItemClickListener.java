/*
 * Sends an item click from an inner list to the handler for its kind. The handler receives the
 * owner, the list behind the inner adapter, a helper object, the clicked view and its position.
 * Kinds 0, 1, 2 and 4, and the default, call static methods on the owner's class; kind 6 builds
 * the image preview itself. All state is set in the constructor and never changes.
 */
package app.ui.listeners;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.IssueBuyAdapter;
import com.garretro.hm.hmyouzhu.adapter.IssueListAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderCommentMarkAdapter;
import com.garretro.hm.hmyouzhu.adapter.ReplyListAdapter;
import com.garretro.hm.hmyouzhu.adapter.ShoppingCarAdapter;
import com.garretro.hm.hmyouzhu.adapter.ShoppingCarGroupAdapter;
import com.garretro.hm.hmyouzhu.ui.order.OrderCommentFragment;

import java.util.ArrayList;
import java.util.List;

import com.renvafen.images.preview.impl.DefaultViewInfo;
import preview.ImagePreviewBuilder;

/**
 * Item clicks of nested lists. kind picks the owner, list and helper types; a mismatch throws
 * ClassCastException on click.
 */
public final class ItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Kinds 3 and 5, and any value besides 0, 1, 2, 4 and 6, land in the default branch, which
     * needs an OrderCommentFragment owner.
     */
    public final int kind;
    public final Object owner;
    /**
     * Raw List; kind 6 casts each element to String.
     */
    public final List list;
    /**
     * An adapter or a layout manager, depending on kind.
     */
    public final Object helper;

    /**
     * Nothing checks that the three objects fit kind; a wrong pairing only shows up on the first
     * click.
     */
    public ItemClickListener(Object owner, List list, Object helper, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.list = list;
        this.helper = helper;
    }

    /** A cart row's goods groups: kind 0. */
    public ItemClickListener(ShoppingCarAdapter owner, ShoppingCarGroupAdapter groupAdapter, List mallCarList) {
        // The argument order changes here: the group adapter becomes helper and the cart list
        // becomes list.
        this(owner, mallCarList, groupAdapter, 0);
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 0:
                ShoppingCarAdapter.postGoodsDetailEvent((ShoppingCarAdapter) owner, (ShoppingCarGroupAdapter) helper, list, view, position);
                return;
            case 1:
                IssueBuyAdapter.previewImages((IssueBuyAdapter) owner, list, (GridLayoutManager) helper, view, position);
                return;
            case 2:
                IssueListAdapter.previewFollowedHelpImages((IssueListAdapter) owner, list, (GridLayoutManager) helper, view, position);
                return;
            case 4:
                ReplyListAdapter.openImagePreview((ReplyListAdapter) owner, list, (GridLayoutManager) helper, view, position);
                return;
            case 6: {
                // The company's images, previewed from where each one shows on screen.
                LinearLayoutManager manager = (LinearLayoutManager) helper;
                ArrayList infos = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Rect rect = new Rect();
                    // findViewByPosition gives null for a row that is not laid out, e.g. scrolled
                    // away, so its Rect stays 0,0,0,0. The image is still added, which keeps infos
                    // index-aligned with list and with position.
                    View itemView = manager.findViewByPosition(i);
                    if (itemView != null) {
                        itemView.getGlobalVisibleRect(rect);
                    }
                    infos.add(new DefaultViewInfo((String) list.get(i), rect));
                }
                // For kind 6 the owner must be an Activity.
                ImagePreviewBuilder preview = ImagePreviewBuilder.from((Activity) owner);
                preview.setData(infos);
                preview.setCurrentIndex(position);
                preview.setPlaceholder(R.drawable.icon_placeholder);
                preview.start();
                return;
            }
            default:
                OrderCommentFragment.onServiceItemClick((OrderCommentFragment) owner, list, (OrderCommentMarkAdapter) helper, view, position);
        }
    }
}
