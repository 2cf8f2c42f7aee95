/*
 * Forwards a click either to ShoppingCarAdapterGoods to raise a goods item's buy quantity, with
 * its EditText and detail entity, or to AutoFlowLayout_copy's child-click handler with the child
 * view and an Integer value, chosen by mode.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.garretro.hm.hmyouzhu.adapter.ShoppingCarAdapterGoods;
import com.garretro.hm.hmyouzhu.model.goods.GoodsDetailInfoEntity;
import com.garretro.hm.hmyouzhu.widget.AutoFlowLayout_copy;

public final class ShoppingCarClickListener implements View.OnClickListener {

    public final int mode;
    public final Object owner;
    /**
     * Holds the view given at construction; inside onClick the parameter of the same name is the
     * clicked view, so this.view is needed to reach the stored one.
     */
    public final Object view;
    public final Object payload;

    public ShoppingCarClickListener(Object self, View v, Object arg, int flag) {
        this.mode = flag;
        this.owner = self;
        this.view = v;
        this.payload = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                Integer flag;
                AutoFlowLayout_copy parent = (AutoFlowLayout_copy) this.owner;
                View child = (View) this.view;
                flag = (Integer) this.payload;
                AutoFlowLayout_copy.onChildClick(parent, child, flag, view);
                return;
            case 0:
                ShoppingCarAdapterGoods adapter = (ShoppingCarAdapterGoods) this.owner;
                EditText edt = (EditText) this.view;
                GoodsDetailInfoEntity detail = (GoodsDetailInfoEntity) this.payload;
                ShoppingCarAdapterGoods.increaseBuyNum(adapter, edt, detail, view);
        }
    }

}
