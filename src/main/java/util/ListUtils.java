package util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import java.util.Collection;
import java.util.Objects;

/**
 * The app's checks for lists and texts (empty, phone numbers, number input) and small text formats.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** True when the text holds more than blanks. */
    public static boolean isNotBlank(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }

    public static boolean equalsText(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Number input: digits with at most one decimal point, e.g. "12", "1.5" or ".5". */
    public static boolean isValidNumber(String text) {
        return !TextUtils.isEmpty(text) && text.matches("\\d*\\.?\\d*");
    }

    /** Hides the middle four digits of an 11-digit phone, e.g. 138****5678; other texts stay. */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The values joined with commas, e.g. ["10.0", "5.0"] gives "10.0,5.0". */
    public static String join(String[] values) {
        return TextUtils.join(",", values);
    }

    /** The first value, or "" when there is none. */
    public static String firstValue(String[] values) {
        return values.length > 0 ? values[0] : "";
    }

    /** The HTML explanation as plain text. */
    public static String formatExplain(String html) {
        return Html.fromHtml(html).toString();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void checkResult(Object value) {
        Objects.requireNonNull(value);
    }
}
