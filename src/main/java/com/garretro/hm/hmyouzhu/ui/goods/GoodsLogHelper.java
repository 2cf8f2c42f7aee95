package com.garretro.hm.hmyouzhu.ui.goods;

import android.util.Log;

import io.reactivex.ObservableEmitter;
import app.util3.ImageCompressor;

public final class GoodsLogHelper {

    /**
     * 日志和应答
     */
    public static void logAndEmit(StringBuilder stringBuilder, String TAG, String path, ObservableEmitter e) {
        // Appends the thread name to the caller's builder in place, so the log line shows which
        // thread runs the compression.
        stringBuilder.append(Thread.currentThread().getName());

        Log.d(TAG, stringBuilder.toString());
        e.onNext(ImageCompressor.compressImage(path));
    }
}
