package app.ui.callbacks;

import com.garretro.hm.hmyouzhu.ui.goods.GoodsLogHelper;
import com.garretro.hm.hmyouzhu.ui.newbyeight.FuJinRuZhuActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * As a source, target is a path that is logged and emitted. As a consumer, kind 3 uploads the
 * received path as one of FuJinRuZhuActivity's detail photos.
 */
public final class TextObservable implements ObservableOnSubscribe, Consumer {
    final Object target;
    final int kind;

    public TextObservable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        GoodsLogHelper.logAndEmit(android.support.v4.media.CommonHelpers.newBuilder("subscribe:"), "TAG", (String) target, emitter);
    }

    @Override
    public void accept(Object path) {
        FuJinRuZhuActivity.setupDrawerAction3Images((FuJinRuZhuActivity) target, (String) path);
    }
}
