/*
 * Click listener that toggles selection or expansion state for order-cart rows. The selected flag
 * and position are captured when the listener is built, so a click writes the inverse of that
 * captured value, not of the bean's current one. Type 0 handles the cart item inline. Other types
 * delegate everything to the order list adapter's static expand handler.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderCarGroupAdapter_copy_order;
import com.garretro.hm.hmyouzhu.adapter.OrderListAdapter_copy;
import com.garretro.hm.hmyouzhu.model.OrderEntityListDetail;
import com.garretro.hm.hmyouzhu.model.OrderListEntity;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/** 选择状态切换处理 */
public final class CartSelectClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object root;
    public final boolean flag;
    public final int extra;

    public CartSelectClickListener(CommonAdapter adapter, Object item, boolean selected, int position, int type) {
        this.kind = type;
        this.target = adapter;
        this.root = item;
        this.flag = selected;
        this.extra = position;
    }

    /**
     *  按类型分发点击事件
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // 点击后反转选中标志，刷新该项并发送刷新总金额事件
                RecyclerView.Adapter adapter = (OrderCarGroupAdapter_copy_order) target;
                OrderEntityListDetail.ListBean bean = (OrderEntityListDetail.ListBean) root;
                boolean selected = flag;
                int position = extra;
                // Fails with NullPointerException on a null adapter before the bean is changed, so
                // the flag is never toggled without the matching redraw.
                Objects.requireNonNull(adapter);
                bean.setSelected(!selected);
                adapter.notifyItemChanged(position);
                // Posted after the row update so any subscriber listening for this string can
                // recompute the cart total from the new selection, e.g. a captured true leaves the
                // bean unselected before the event goes out.
                EventBus.getDefault().post("refresh_shopping_cart_money");
                return;
            default:
                OrderListAdapter_copy.onExpandClick((OrderListAdapter_copy) target, (OrderListEntity) root, flag, extra, view);
                return;
        }
    }
}
