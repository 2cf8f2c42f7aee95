/*
 * On subscription, compresses the image at the given path and emits the one String that
 * ImageCompressor returns, which uploadImage treats as a file path. Logging the thread name shows
 * which scheduler the compression runs on.
 */
package com.garretro.hm.hmyouzhu.ui.person.viewmodel

import android.util.Log
import app.util3.ImageCompressor
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class StringOnSubscribe(val text: String, val kind: Int) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        // Both branches do the same work, so kind never changes the result; an exception thrown
        // here becomes onError, since Observable.create catches it.
        when (kind) {
            0 -> {
                Log.d("TAG", "subscribe:" + Thread.currentThread().name)
                val compressBitmap = ImageCompressor.compressImage(text)
                emitter.onNext(compressBitmap)
            }
            else -> {
                Log.d("TAG", "subscribe:" + Thread.currentThread().name)
                val compressBitmap = ImageCompressor.compressImage(text)
                emitter.onNext(compressBitmap)
            }
        }
    }
}
