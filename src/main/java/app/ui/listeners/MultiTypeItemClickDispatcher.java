/*
 * Item-click callback that forwards a click to one of five static handlers, chosen by the type
 * code. 0 goes to the order-cart group adapter, 1 and 2 to the two order goods adapters, 3 to the
 * order list adapter, and any other value to the shopping-cart group adapter. Each handler gets
 * the holder and row position captured at construction, together with the clicked view and the
 * position the click reports.
 */
package app.ui.listeners;

import android.view.View;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.adapter.OrderCarGroupAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderGoodsAdapter_copy;
import com.garretro.hm.hmyouzhu.adapter.OrderGoodsAdapter_copy_order_refund;
import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter_copy;
import com.garretro.hm.hmyouzhu.adapter.ShoppingCarGroupAdapter;

public final class MultiTypeItemClickDispatcher implements MultiItemTypeAdapter.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final ViewHolder holder;
    public final int position;

    /**
     * The adapter is stored as Object and cast according to the type code on each click, so a
     * mismatch only shows up then, as ClassCastException.
     */
    public MultiTypeItemClickDispatcher(CommonAdapter commonAdapter, ViewHolder viewHolder, int itemPosition, int type) {
        kind = type;
        owner = commonAdapter;
        holder =viewHolder;
        position =itemPosition;
    }

    /**
     * 按不同表类型的点击分发
     */
    @Override
    public final void onItemClick(View view, int position) {
        // The parameter position shadows the field, so the captured row must be read as
        // this.position; using the bare name in both slots would lose it.
        switch (kind) {
            case 0:
                OrderCarGroupAdapter.onGoodsItemClicked((OrderCarGroupAdapter) owner, holder, this.position, view, position);
                return;
            case 1:
                OrderGoodsAdapter_copy.onGroupItemClick((OrderGoodsAdapter_copy) owner, holder, this.position, view, position);
                return;
            case 2:
                OrderGoodsAdapter_copy_order_refund.onGoodsItemClick((OrderGoodsAdapter_copy_order_refund) owner, holder, this.position, view, position);
                return;
            case 3:
                OrderListAdapter_copy.onGroupItemClick((OrderListAdapter_copy) owner, holder, this.position, view, position);
                return;
            default:
                // 购物车子项点击分发
                ShoppingCarGroupAdapter.dispatchChildClick((ShoppingCarGroupAdapter) owner, holder, this.position, view, position);
                return;
        }
    }
}
