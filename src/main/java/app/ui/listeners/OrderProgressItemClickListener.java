/*
 * Forwards each photo-grid item click, with the captured adapter, data list and GridLayoutManager,
 * to one of two OrderProgressPagerAdapter preview methods.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderProgressPagerAdapter;

import java.util.List;

/**
 * Wrapper that delegates item click callbacks to a pre-configured target object.
 */
public final class OrderProgressItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    /**
     * 0 selects previewGridPhotos5 and any other value selects previewGridPhotos2.
     */
    public final int kind;
    public final OrderProgressPagerAdapter adapter;
    public final List data;
    public final GridLayoutManager layoutManager;

    public OrderProgressItemClickListener(OrderProgressPagerAdapter adapter, List data,
                                          GridLayoutManager layoutManager, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = data;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The fields are declared with their real types, so a wrong argument fails at compile time
        // where the listener is built, not when a click arrives.
        switch (kind) {
            case 0:
                OrderProgressPagerAdapter.previewGridPhotos5(
                        adapter, data, layoutManager, view, position);
                break;
            default:
                OrderProgressPagerAdapter.previewGridPhotos2(
                        adapter, data, layoutManager, view, position);
                break;
        }
    }
}
