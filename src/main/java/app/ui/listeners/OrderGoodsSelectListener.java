/*
 * Flips one order line's selection, redraws its row, and posts a fixed string on the default
 * EventBus so another part can react.
 */
package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.OrderDetailGoodsAdapter;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;

import org.greenrobot.eventbus.EventBus;

public final class OrderGoodsSelectListener implements View.OnClickListener {
    public final OrderDetailGoodsAdapter adapter;
    public final OrderGoodsEntity entity;
    /**
     * Selection state at the time the listener was built. onClick writes its opposite rather than
     * reading the entity again.
     */
    public final boolean selected;
    public final int position;

    @Override
    public final void onClick(View view) {
        // Toggle the selection and have the cart total recalculated
        entity.setSelected(!selected);
        adapter.notifyItemChanged(position);
        EventBus.getDefault().post("refresh_shopping_cart_money");
    }

    public OrderGoodsSelectListener(OrderDetailGoodsAdapter adapter, OrderGoodsEntity entity, boolean selected, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.selected = selected;
        this.position = position;
    }
}
