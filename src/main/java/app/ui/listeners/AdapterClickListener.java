/*
 * Forwards a quantity-button click to one of four static adapter handlers. The stored adapter and
 * the two arguments are cast to the types that handler expects. The casts run only on click, so a
 * mismatched construction fails there with ClassCastException.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garretro.hm.hmyouzhu.adapter.AddCarGoodsAdapter;
import com.garretro.hm.hmyouzhu.adapter.AddCarGoodsAdapter_;
import com.garretro.hm.hmyouzhu.adapter.OrderCarGoodsAdapter_fucai;
import com.garretro.hm.hmyouzhu.adapter.ShoppingCarGoodsAdapter;
import com.garretro.hm.hmyouzhu.model.GoodsGroupEntity;
import com.garretro.hm.hmyouzhu.model.MallCarBean;
import com.garretro.hm.hmyouzhu.model.goods.GoodsSkuEntity;

/**
 * The quantity buttons of the goods adapters. kind picks the adapter; first and second must be
 * the types that adapter's handler takes.
 */
public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Kinds 0, 1 and 2 have their own cases. Any other value falls to the shopping-car minus
     * handler.
     */
    public final int kind;
    public final Object adapter;
    public final Object first;
    public final Object second;

    /**
     * The argument order (adapter, first, second, kind) differs from the field order.
     */
    public AdapterClickListener(Object adapter, Object first, Object second, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Each numbered case returns right away, so only one handler runs per click.
        switch (kind) {
            case 0:
                AddCarGoodsAdapter.increaseBuyNum((AddCarGoodsAdapter) adapter, (EditText) first, (GoodsGroupEntity.GoodsSkuBean) second, view);
                return;
            case 1:
                AddCarGoodsAdapter_.increaseBuyNum((AddCarGoodsAdapter_) adapter, (EditText) first, (GoodsSkuEntity) second, view);
                return;
            case 2:
                OrderCarGoodsAdapter_fucai.onAddClicked((OrderCarGoodsAdapter_fucai) adapter, (EditText) first, (MallCarBean.CarGoodsBean) second, view);
                return;
            default:
                // Here first is the goods bean and second is a TextView, the reverse of the other
                // cases, where first is an EditText.
                ShoppingCarGoodsAdapter.onMinusClick((ShoppingCarGoodsAdapter) adapter, (MallCarBean.CarGoodsBean) first, (TextView) second, view);
        }
    }
}
