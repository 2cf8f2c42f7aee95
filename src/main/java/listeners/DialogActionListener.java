package listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.model.GoodsListEntity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListFragment_copy;

/**
 * The confirm button of an input dialog; the view it gets is the dialog's input field. kind picks
 * the screen: 6 is the quantity dialog of GoodsListFragment_copy, whose payload is the goods.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int kind;

    public DialogActionListener(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        GoodsListFragment_copy.onQuantityConfirm((GoodsListFragment_copy) target, (GoodsListEntity) payload, view);
    }
}
