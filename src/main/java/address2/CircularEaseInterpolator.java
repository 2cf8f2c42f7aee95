package address2;

import android.view.animation.Interpolator;

/**
 * Rises from 0 to 0.5 over the first half and falls back to 0 over the second half.
 */
public final class CircularEaseInterpolator implements Interpolator {

    public static final CircularEaseInterpolator INSTANCE = new CircularEaseInterpolator();

    @Override
    public final float getInterpolation(float input) {
        // A parabola peaking at input = 0.5; for example, input = 0.25 gives 0.375.
        if (input <= 0.5d) {
            double distance = 0.5d - input;
            return (float) (0.5f - 2 * distance * distance);
        }
        // A circle arc centred at (1, 0.5); for example, input = 0.75 gives about 0.067, and input = 1
        // gives 0.
        return (float) (0.5f - Math.sqrt((double) (input - 0.5f) * (1.5f - input)));
    }

    private CircularEaseInterpolator() {
    }
}
