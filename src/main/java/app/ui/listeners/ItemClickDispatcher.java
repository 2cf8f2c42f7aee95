/*
 * Item-click callback that forwards a click to a static handler on the adapter that created it. It
 * carries that adapter's holder and row position, captured at construction, and passes them on
 * with the clicked view and the position the click reports, so the handler sees both. Type 0
 * targets the refund adapter, 1 the order list adapter, and any other value the shopping-cart
 * group adapter.
 */
package app.ui.listeners;

import android.view.View;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.adapter.OrderBackAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter_copy;
import com.garretro.hm.hmyouzhu.adapter.ShoppingCarGroupAdapter;

public final class ItemClickDispatcher implements MultiItemTypeAdapter.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final ViewHolder holder;
    public final int position;

    public ItemClickDispatcher(CommonAdapter commonAdapter, ViewHolder viewHolder, int itemPosition, int type) {
        kind = type;
        owner = commonAdapter;
        holder = viewHolder;
        position = itemPosition;
    }

    /**
     * 列表项点击事件处理
     * @param view 被点击的视图
     * @param position 点击位置
     */
    @Override
    public final void onItemClick(View view, int position) {
        // The parameter position shadows the field, so each branch reads the captured row as
        // this.position and the reported one by the bare name.
        switch (kind) {
            case 0:
                // 订单退款项点击处理
                OrderBackAdapter.onItemClick((OrderBackAdapter) owner, holder, this.position, view, position);
                return;
            case 1:
                // 订单商品项点击处理
                OrderListAdapter_copy.onGoodsItemClick((OrderListAdapter_copy) owner, holder, this.position, view, position);
                return;
            default:
                // 购物车项点击处理
                ShoppingCarGroupAdapter.dispatchItemClick((ShoppingCarGroupAdapter) owner, holder, this.position, view, position);
        }
    }
}
