/*
 * One object serves as item-click, area-option and load-more listener for several screens, with
 * kind choosing the screen. Load-more uses ZSGActivity for 0 and GongZhuangActivity otherwise.
 * Item clicks go to BaiKeFragment for 1, GCZSFragment for 2, SJFAFragment for 5 and ZXGLFragment
 * otherwise. An area pick always goes to GSRZActivity.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;

import picker.AddressPickerBuilder;

public final class MultiActionListener implements MultiItemTypeAdapter.OnItemClickListener, AddressPickerBuilder.OnOptionsSelectListener, LoadMoreWrapper.OnLoadMoreListener {

    public final int kind;
    public final Object target;

    /**
     * Every branch casts the target, so its class must match what the kind selects in each
     * callback the listener is registered for.
     */
    public MultiActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoadMore() {
        switch (this.kind) {
            case 0:
                ((ZSGActivity) target).loadNextPage();
                return;
            default:
                GongZhuangActivity.loadNextPage((GongZhuangActivity) target);
                return;
        }
    }

    @Override
    public void onOptionsSelect(int position, int count, int total) {
        // kind is ignored here, so a listener used for area picks must hold a GSRZActivity.
        GSRZActivity.resolveArea((GSRZActivity) target, position, count, total);
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 1:
                BaiKeFragment.openDetail((BaiKeFragment) target, view, position);
                return;
            case 2:
                GCZSFragment.openNewsDetail((GCZSFragment) target, view, position);
                return;
            case 5:
                SJFAFragment.openArticle((SJFAFragment) target, view, position);
                return;
            default:
                // Every kind not listed, including 0, 3 and 4, ends up here.
                ZXGLFragment.onBaikeItemClick((ZXGLFragment) target, view, position);
        }
    }
}
