/*
 * Click handler for a group's select box in the shopping cart. It flips the group entity's
 * selection and copies the new value to every MallCarBean in the child adapter and into
 * ShoppingCarAdapter.expandStates. It then redraws the clicked row and posts an event to refresh
 * the cart money.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.adapter.ShoppingCarAdapter;
import com.garretro.hm.hmyouzhu.adapter.ShoppingCarGroupAdapter;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.ShoppingCarEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class ShoppingCarSelectListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        RecyclerView.Adapter cartAdapter = adapter;
        ShoppingCarEntity childEntity = entity;
        boolean isSelected = selected;
        MultiItemTypeAdapter childrenAdapter = groupAdapter;
        int clickPosition = position;

        HashMap<Integer, Boolean> hashMap = ShoppingCarAdapter.checkedStates;
        // A null adapter throws here, before any selection state is changed.
        Objects.requireNonNull(cartAdapter);
        // The new state negates selected as captured at construction, not the entity's current
        // state. For example, a listener built with selected false sets true on every click.
        childEntity.setSelected(!isSelected);
        boolean b = childEntity.isSelected();
        List<MallCarBean> destList = childrenAdapter.getData();
        for (MallCarBean item : destList) {
            item.setSelected(b);
            List<MallCarBean.CarGoodsBean> goodsBeans = item.getGoodsList();
            // expandStates is keyed by the id of each bean's first goods item, so a bean with a
            // null or empty goods list gets no entry.
            if (goodsBeans != null && goodsBeans.size() > 0) {
                ShoppingCarAdapter.expandStates.put(goodsBeans.get(0).getId(), b);
            }
        }
        cartAdapter.notifyItemChanged(clickPosition);
        // Posted after the row is redrawn, as a plain String event.
        EventBus.getDefault().post("refresh_shopping_cart_money");
    }

    /**
     * All five values are fixed when the listener is built and are read on every click.
     */
    public final ShoppingCarAdapter adapter;
    public final ShoppingCarEntity entity;
    public final boolean selected;
    public final ShoppingCarGroupAdapter groupAdapter;
    public final int position;

    public ShoppingCarSelectListener(ShoppingCarAdapter adapter, ShoppingCarEntity entity,
                                     boolean selected, ShoppingCarGroupAdapter groupAdapter,
                                     int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.selected = selected;
        this.groupAdapter = groupAdapter;
        this.position = position;
    }
}
