/*
 * Detaches an observer from its LiveData when disposed, and MainThreadDisposable makes sure
 * removeObserver runs on the main thread.
 */
package action

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.android.MainThreadDisposable

class LiveDataDisposable internal constructor(private val data:LiveData<Any>,private val observer:Observer<Any>) : MainThreadDisposable() {
    override fun onDispose() {
        data.removeObserver(observer);
    }
}
