package address2;

import android.view.animation.Interpolator;

/**
 * Rises from 0 to 0.5 over the first half and falls back to 0 over the second half.
 */
public final class CircularEaseInterpolator implements Interpolator {

    public static final CircularEaseInterpolator INSTANCE = new CircularEaseInterpolator();

    @Override
    public final float getInterpolation(float f) {
        // A parabola peaking at f = 0.5; for example, f = 0.25 gives 0.375.
        if (f <= 0.5d) {
            double distance = 0.5d - f;
            return (float) (0.5f - 2 * distance * distance);
        }
        // A circle arc centred at (1, 0.5); for example, f = 0.75 gives about 0.067, and f = 1
        // gives 0.
        return (float) (0.5f - Math.sqrt((double) (f - 0.5f) * (1.5f - f)));
    }

    private CircularEaseInterpolator() {
    }
}
