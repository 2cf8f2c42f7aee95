/*
 * Singleton transformer that subscribes an Observable on RxJava's computation scheduler and
 * delivers results on the Android main thread; it is raw-typed, so composing with it drops the
 * element type.
 */
package com.garretro.hm.hmyouzhu.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ComputationSchedulerTransformer implements ObservableTransformer {

    public static final ComputationSchedulerTransformer INSTANCE = new ComputationSchedulerTransformer();

    @Override
    public final ObservableSource apply(Observable upstream) {
        return upstream.subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private ComputationSchedulerTransformer() {
    }
}
