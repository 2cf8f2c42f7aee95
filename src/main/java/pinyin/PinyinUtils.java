package pinyin;

import java.nio.charset.Charset;

/**
 * First letter of a name for alphabetical indexes: a Latin letter stands for itself, a Chinese
 * character gives the first letter of its pinyin (from its place in GB2312, whose first-level
 * characters are ordered by pinyin), anything else gives "#".
 */
public final class PinyinUtils {

    private static final Charset GB2312 = Charset.forName("GB2312");
    /** GB2312 area * 100 + position where each letter's characters begin; the last value ends Z. */
    private static final int[] LETTER_STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private PinyinUtils() {
    }

    public static String getFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        char c = text.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length == 2) {
            int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= LETTER_STARTS[i] && code < LETTER_STARTS[i + 1]) {
                    return String.valueOf(LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }
}
