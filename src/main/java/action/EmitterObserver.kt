package action

import androidx.lifecycle.Observer
import io.reactivex.OooOo_2

/**
 * Forwards LiveData changes into the emitter, skipping null values so only non-null changes are
 * emitted.
 */
class EmitterObserver(val emitter: OooOo_2<Any>) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        if (any != null) {
            emitter.onNext(any)
        }
    }
}
