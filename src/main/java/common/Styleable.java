package common;

/**
 * Styleable of MainTabView: 0 show text, 1 icon, 2 title, 3 title colour.
 * Attribute ids in index order; res/values/attrs.xml declares them and res/values/public.xml pins the ids.
 */
public final class Styleable {
    public static final int[] MainTabView = {
            2130772781,
            2130772782,
            2130772783,
            2130772784
    };
}
