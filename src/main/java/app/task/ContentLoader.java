/*
 * Observable source that, on subscription, passes its stored string to
 * ImageCompressor.compressImage and emits what comes back; mode decides how a null return is
 * handled.
 */
package app.task;

import android.util.Log;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import app.util3.ImageCompressor;

/**
 * 订阅时发射对路径处理后的结果
 *
 */
public final class ContentLoader implements ObservableOnSubscribe {
    public final int mode;
    public final String text;

    public ContentLoader(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (mode) {
            case 0:
                // Logging the thread name shows which scheduler the subscribe call runs on.
                Log.d("TAG", "subscribe:" + Thread.currentThread().getName());
                emitter.onNext(ImageCompressor.compressImage(this.text));
                break;
            default:
                Log.d("TAG", "subscribe:" + Thread.currentThread().getName());
                String result = ImageCompressor.compressImage(this.text);
                // Any mode other than 0 swaps a null return for an empty string, since RxJava 2
                // rejects null in onNext.
                emitter.onNext(result == null ? "" : result);
                break;
        }
    }
}
