package app.task;

import android.util.Log;

import io.reactivex.o000000_2;
import io.reactivex.o000OOo_2;

import app.util3.ImageCompressor;

/**
 * 订阅时发射对路径处理后的结果
 *
 */
public final class ContentLoader implements o000000_2 {
    public final int mode;
    public final String text;

    public ContentLoader(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final void subscribe(o000OOo_2 emitter) {
        // Mode 0 passes the compress result through unchanged, null included; every other mode
        // emits an empty string in place of null.
        switch (mode) {
            case 0:
                Log.d("TAG", "subscribe:" + Thread.currentThread().getName());
                emitter.onNext(ImageCompressor.compress(this.text));
                break;
            default:
                Log.d("TAG", "subscribe:" + Thread.currentThread().getName());
                String result = ImageCompressor.compress(this.text);
                emitter.onNext(result == null ? "" : result);
                break;
        }
    }
}
