/*
 * Reports whether the calling thread is Android's main thread by comparing its Looper with the
 * main Looper.
 */
package app.util2;

import android.os.Looper;

import androidx.annotation.RestrictTo;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.BooleanSupplier;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MainThreadCheck {
    private static final BooleanSupplier mainThreadCheck = new BooleanSupplier() {
        @Override
        public boolean getAsBoolean() {
            // A thread with no Looper gets null here, so it reads as false.
            return Looper.myLooper() == Looper.getMainLooper();
        }
    };

    public static boolean isMainThread(){
        try {
           return mainThreadCheck.getAsBoolean();
        } catch (Exception e) {
            // Exceptions.propagate rethrows the exception as unchecked.
            throw Exceptions.propagate(e);
        }
    }
}
