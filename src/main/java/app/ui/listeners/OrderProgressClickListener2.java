package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.adapter.OrderProgressPagerAdapter;

/**
 * caseIndex 0 calls onPreviousClick and any other value calls onNextClick. Both are static
 * OrderProgressPagerAdapter handlers given this adapter.
 */
public final class OrderProgressClickListener2 implements View.OnClickListener {
    public final OrderProgressPagerAdapter adapter;

    public final int caseIndex;

    public OrderProgressClickListener2(OrderProgressPagerAdapter adapter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                OrderProgressPagerAdapter.onPreviousClick(
                        adapter, view);
                break;
            default:
                OrderProgressPagerAdapter.onNextClick(
                        this.adapter, view);
        }
    }
}
