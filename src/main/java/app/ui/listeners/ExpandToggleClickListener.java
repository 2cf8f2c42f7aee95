/*
 * Click listener that flips the expanded state of a list row. Type 0 passes the adapter, entity,
 * captured flag and position to the refund adapter's static handler. Any other type toggles the
 * shopping-cart entity inline. The new state is the inverse of the flag captured at construction,
 * not of the entity's current value.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderBackAdapter;
import com.garretro.hm.hmyouzhu.adapter.ShoppingCarAdapter;
import com.garretro.hm.hmyouzhu.model.OrderBackEntity;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;

import java.util.HashMap;
import java.util.Objects;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final boolean flag;
    public final int extraId;

    public ExpandToggleClickListener(CommonAdapter commonAdapter, Object entity, boolean expanded, int position, int type) {
        kind = type;
        owner = commonAdapter;
        extra = entity;
        flag = expanded;
        extraId = position;
    }

    /**
     * 点击事件处理
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                OrderBackAdapter.onExpandClick((OrderBackAdapter) owner, (OrderBackEntity) extra, flag, extraId, view);
                return;
            default:
                RecyclerView.Adapter adapter = (ShoppingCarAdapter) owner;
                ShoppingCarEntity shoppingCarEntity = (ShoppingCarEntity) extra;
                boolean expanded = flag;
                int position = extraId;
                HashMap<Integer, Boolean> hashMap = ShoppingCarAdapter.checkedStates;
                Objects.requireNonNull(adapter);
                // The inverse is written to the entity, then the static checkedStates map, which
                // is shared by every ShoppingCarAdapter instance, records it under the entity id;
                // e.g. id 7 with a captured false stores 7 → true.
                shoppingCarEntity.setExpand(!expanded);
                ShoppingCarAdapter.checkedStates.put(shoppingCarEntity.getId(), shoppingCarEntity.isExpand());
                // The redraw comes last so the row is rebound with both the entity and the map
                // already updated.
                adapter.notifyItemChanged(position);
                return;
        }
    }
}
