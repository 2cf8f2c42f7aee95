package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.R;
import com.renvafen.adapter.recyclerview.base.ViewHolder;

/**
 * "View price" in an add-to-cart row: hides the button and shows the price layout. kind names the
 * adapter (0 AddCarGoodsAdapter, 1 AddCarGoodsAdapter_); both rows have the same two views.
 */
public final class ShowGoodsPriceListener implements View.OnClickListener {
    public final ViewHolder holder;
    public final int kind;

    public ShowGoodsPriceListener(ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        holder.setVisible(R.id.layout_view_price1, false);
        holder.setVisible(R.id.ll_goods_price1, true);
    }
}
