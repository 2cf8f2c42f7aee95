package com.garretro.hm.hmyouzhu.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Like ComputationSchedulerTransformer, but subscribes on the io scheduler, for blocking network
 * or disk work.
 */
public final class IoSchedulerTransformer implements ObservableTransformer {

    public static final IoSchedulerTransformer INSTANCE = new IoSchedulerTransformer();

    @Override
    public final ObservableSource apply(Observable upstream) {
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private IoSchedulerTransformer() {
    }
}
