package app.util3;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Number and rich-text helpers: amounts without needless decimals, regex-safe keywords, and the
 * images of the rich-text (HTML) editor content.
 */
public final class NumberFormatter {

    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG_SRC = Pattern.compile("src\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    private NumberFormatter() {
    }

    /**
     * At most two decimals and no trailing zeros: 12.0 gives "12", 3.50 gives "3.5", 1.005 gives
     * "1.01" (half up).
     */
    public static String format(double value) {
        BigDecimal decimal = new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return decimal.scale() < 0 ? decimal.setScale(0).toPlainString() : decimal.toPlainString();
    }

    /**
     * The boxed form that the data-binding layouts pass: a value not yet set counts as 0.
     */
    public static String format(Double value) {
        return format(value == null ? 0 : value.doubleValue());
    }

    public static String formatNumber(double value) {
        return format(value);
    }

    /**
     * The text as a regex that matches it literally: each regex metacharacter escaped with a
     * backslash, plain text unchanged.
     */
    public static String toRegex(String text) {
        return text.replaceAll("[\\\\$()*+.\\[\\]?^{}|]", "\\\\$0");
    }

    /**
     * The src of the first img tag in the html, or "" without one.
     */
    public static String getImageSrc(String html) {
        Matcher tag = IMG_TAG.matcher(html);
        if (tag.find()) {
            Matcher src = IMG_SRC.matcher(tag.group());
            if (src.find()) {
                return src.group(1);
            }
        }
        return "";
    }

    /**
     * The srcs of all img tags in order; with skipEmpty, tags without a src are left out,
     * otherwise they give "".
     */
    public static ArrayList<String> extractImagePaths(String html, boolean skipEmpty) {
        ArrayList<String> paths = new ArrayList<>();
        Matcher tag = IMG_TAG.matcher(html);
        while (tag.find()) {
            String src = getImageSrc(tag.group());
            if (!skipEmpty || !src.isEmpty()) {
                paths.add(src);
            }
        }
        return paths;
    }

    /**
     * Splits html into its text runs and img tags, in order, dropping blank text between them:
     * "a<img src='x'>b" gives ["a", "<img src='x'>", "b"].
     */
    public static List<String> splitHtml(String html) {
        List<String> parts = new ArrayList<>();
        Matcher tag = IMG_TAG.matcher(html);
        int last = 0;
        while (tag.find()) {
            String text = html.substring(last, tag.start());
            if (!text.trim().isEmpty()) {
                parts.add(text);
            }
            parts.add(tag.group());
            last = tag.end();
        }
        String rest = html.substring(last);
        if (!rest.trim().isEmpty()) {
            parts.add(rest);
        }
        return parts;
    }
}
