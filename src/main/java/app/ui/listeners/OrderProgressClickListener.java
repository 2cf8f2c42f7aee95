package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.OrderProgressPagerAdapter;

/** 订单流程分页按钮点击 */
public final class OrderProgressClickListener implements View.OnClickListener {

    /**
     * 0 routes to clearOrderFlag and any other value to showReceiveConfirmDialog. Both
     * receive the same adapter and the clicked view.
     */
    public final int type;
    public final OrderProgressPagerAdapter adapter;

    public OrderProgressClickListener(OrderProgressPagerAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                OrderProgressPagerAdapter.clearOrderFlag(adapter, view);
                break;
            default:
                OrderProgressPagerAdapter.showReceiveConfirmDialog(adapter, view);
                break;
        }
    }


}
