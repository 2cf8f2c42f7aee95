package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.R;
import com.renvafen.adapter.recyclerview.base.ViewHolder;

/**
 * A tap on the shown price layout of an add-to-cart row hides it again and brings back the "view
 * price" button. kind names the adapter as in ShowGoodsPriceListener.
 */
public final class HidePriceLayoutListener implements View.OnClickListener {
    public final ViewHolder holder;
    public final int kind;

    public HidePriceLayoutListener(ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        holder.setVisible(R.id.ll_goods_price1, false);
        holder.setVisible(R.id.layout_view_price1, true);
    }
}
