/*
 * On cancel, removes the observer from the LiveData by disposing a new LiveDataDisposable that
 * wraps both.
 */
package action

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.functions.Cancellable

class LiveDataCancellable(val data: LiveData<Any>,  val observer: Observer<Any>) : Cancellable {


    override fun cancel() {
        LiveDataDisposable(data, observer).dispose()
    }
}
