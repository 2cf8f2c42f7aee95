package com.garretro.hm.hmyouzhu.base;

import io.reactivex.Observable;

/**
 * Runs an observable on the io scheduler and delivers on the main thread.
 */
public final class RxSchedulers {

    @SuppressWarnings("unchecked")
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.compose(IoSchedulerTransformer.INSTANCE);
    }

    private RxSchedulers() {
    }
}
