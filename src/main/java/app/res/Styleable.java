package app.res;

/**
 * Styleable of SignKeyWordTextView: 0 keyword, 1 keyword colour.
 * Attribute ids in index order; res/values/attrs.xml declares them and res/values/public.xml pins the ids.
 */
public final class Styleable {
    public static final int[] SignKeyWordTextView = {
            2130772791,
            2130772792
    };
}
