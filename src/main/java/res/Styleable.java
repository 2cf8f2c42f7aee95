package res;

/**
 * Styleables of IndicatorDotView (0 count, 1 height, 2 margin, 3 selected, 4 dot background, 5 width) and VerificationCodeEditText (0 item height, 1 cursor, 2 item background, 3 text colour, 4 text size).
 * Attribute ids in index order; res/values/attrs.xml declares them and res/values/public.xml pins the ids.
 */
public final class Styleable {
    public static final int[] IndicatorDotView = {
            2130772785,
            2130772786,
            2130772787,
            2130772788,
            2130772789,
            2130772790
    };
    public static final int[] VerificationCodeEditText = {
            2130772793,
            2130772794,
            2130772795,
            2130772796,
            2130772797
    };
}
