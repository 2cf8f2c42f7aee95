/*
 * Click listener for a row button that also carries a text widget from the same row. Type 0 casts
 * the stored widget to TextView and the entity to order goods for the detail adapter's quantity
 * handler. Any other type casts the widget to EditText and the entity to a goods list entry for
 * the add handler.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderDetailGoodsAdapter;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.model.OrderGoodsEntity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.KaiGuanAdapter;

/** 商品项按钮点击处理 */
public final class OrderGoodsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object view;
    public final Object item;
    public final int position;

    public OrderGoodsClickListener(CommonAdapter commonAdapter, TextView textView, Object entity, int itemPosition, int type) {
        kind = type;
        owner = commonAdapter;
        view = textView;
        item = entity;
        position = itemPosition;
    }

    /**
     * 按类型分发点击事件
     */
    @Override
    public final void onClick(View view) {
        // The field named view holds the captured row widget and the parameter is the clicked
        // view, so the field has to be read as this.view.
        switch (kind) {
            case 0:
                OrderDetailGoodsAdapter.onQuantityClick((OrderDetailGoodsAdapter) owner, (TextView) this.view, (OrderGoodsEntity) item, position, view);
                return;
            default:
                KaiGuanAdapter.onAddClicked((KaiGuanAdapter) owner, (EditText) this.view, (GoodsListEntity) item, position, view);
        }
    }
}
