package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.listeners.MultiEventListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Gives a LiveData its first value; call it on the main thread.
 */
fun <T> initLiveData(liveData: MutableLiveData<T>, value: T) {
    liveData.value = value
}

/**
 * Emits every non-null value of the LiveData, the current one first; disposing removes the
 * observer. Subscribe on the main thread.
 */
@Suppress("UNCHECKED_CAST")
fun <T> toObservable(liveData: LiveData<T>): Observable<T> =
        Flowable.create(MultiEventListener(liveData, 0), BackpressureStrategy.LATEST).toObservable() as Observable<T>
