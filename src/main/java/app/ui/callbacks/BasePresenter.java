/*
 * On subscription, logs the current thread's name and emits one item, the result of
 * ImageCompressor.compressImage for text, without calling onComplete.
 */
package app.ui.callbacks;

import android.util.Log;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import app.util3.ImageCompressor;

/** Emits the result of {@link ImageCompressor#compressImage} for {@code text} on subscription. */
public record BasePresenter(String text, int i) implements ObservableOnSubscribe {

  @Override
  public void subscribe(ObservableEmitter t) {
    // Both branches run the same steps, so every value of i emits the same result.
    switch (i) {
      case 0 -> {
        String type = text;
        Log.d("TAG", "subscribe:" + Thread.currentThread().getName());
        t.onNext(ImageCompressor.compressImage(type));
      }
      default -> {
        String type = text;
        Log.d("TAG", "subscribe:" + Thread.currentThread().getName());
        t.onNext(ImageCompressor.compressImage(type));
      }
    }
  }
}
