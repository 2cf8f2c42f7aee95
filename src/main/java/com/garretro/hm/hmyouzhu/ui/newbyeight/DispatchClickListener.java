/*
 * One listener object serves three callback interfaces: RxJava subscription, list load-more and
 * add-photo clicks. The constructor stores an untyped target, and each callback casts it to the
 * type that kind selects. Because of this, the caller must pair kind with a target of the matching
 * class, or the cast throws ClassCastException.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsLogHelper;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

// Shared callback; kind selects which target it acts on.
public final class DispatchClickListener implements LoadMoreWrapper.OnLoadMoreListener, ObservableOnSubscribe, SelectPhotoAdapter.OnAddPhotoListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        String tag = (String) target;
        int type = FuJinRuZhuActivity.DEFAULT_TYPE;
        GoodsLogHelper.logAndEmit(android.support.v4.media.CommonHelpers.newBuilder("subscribe:"), "TAG", tag, emitter);
    }

    @Override
    public void onLoadMore() {
        // Only kind 0 is routed to WDCGActivity; every other kind, including 3, is cast to
        // WDRZActivity.
        switch (kind) {
            case 0: // WDCGActivity
                ((WDCGActivity) target).loadMore();
                return;
            default: // WDRZActivity
                ((WDRZActivity) target).loadMore();
                return;
        }
    }

    @Override
    public void onAddPhoto() {
        // Here kind 3 selects FuJinRuZhuActivity, and every other kind, including 0, is treated as
        // QuPaiZhaoFragment, so the meaning of kind differs per callback.
        switch (kind) {
            case 3: // FuJinRuZhuActivity
                FuJinRuZhuActivity.onAddPhotoClicked((FuJinRuZhuActivity) target);
                return;
            default: // QuPaiZhaoFragment
                QuPaiZhaoFragment.showImageSourceDialog((QuPaiZhaoFragment) target);
                return;
        }
    }

}
