/*
 * Pushes each non-null LiveData value into an RxJava Flowable emitter and drops null values.
 */
package action

import androidx.lifecycle.Observer
import io.reactivex.FlowableEmitter

class EmitterObserver(val emitter: FlowableEmitter<Any>) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        if (any != null) {
            emitter.onNext(any)
        }
    }
}
