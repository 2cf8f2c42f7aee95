/*
 * Click listener that forwards a tap, with its captured row position and the clicked view, to a
 * static handler. Type 0 goes to the goods list adapter's item-click notifier; any other type goes
 * to the photo adapter's preview opener. The stored adapter is cast on every click, so it must
 * match the type.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.adapter.GoodsListAdapter2;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;

/** 商品列表/图片列表项点击处理 */
public final class GoodsPhotoClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int extra;

    public GoodsPhotoClickListener(RecyclerView.Adapter adapter, int position, int type) {
        kind = type;
        owner = adapter;
        extra = position;
    }

    /**
     * 按类型分发点击事件
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                GoodsListAdapter2.notifyItemClicked((GoodsListAdapter2) owner, extra, view);
                break;
            default:
                SelectPhotoAdapter.openPreview((SelectPhotoAdapter) owner, extra, view);
        }
    }
}
