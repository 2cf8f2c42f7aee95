package com.garretro.hm.hmyouzhu.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Like ComputationSchedulerTransformer, but subscribes on the io scheduler, for blocking network
 * or disk work. Callers compose with a new instance, so the observable keeps its element type.
 */
public final class IoSchedulerTransformer<T> implements ObservableTransformer<T, T> {

    public static final IoSchedulerTransformer INSTANCE = new IoSchedulerTransformer();

    @Override
    public final ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public IoSchedulerTransformer() {
    }
}
