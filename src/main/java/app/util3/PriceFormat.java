/*
 * Static helpers that format and round money values with DecimalFormat and BigDecimal.
 */
package app.util3;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PriceFormat {
    public static String formatMoney(double money) {   //保留2位小数点文本
        // Uses the default locale and DecimalFormat's HALF_EVEN rounding, so 3.14159 becomes
        // "3.14".
        DecimalFormat format = new DecimalFormat("######0.00");
        return format.format(money);
    }

    public static Double roundTwoDecimals(double d) {    //保留2位小数(直接舍去)
        BigDecimal bd = BigDecimal.valueOf(d);
        // Truncates toward zero, so 1.999 becomes 1.99 and -1.999 becomes -1.99.
        return bd.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public static Double parseMoney(double money) {
        // Locale.US forces a '.' separator, which Double.valueOf can parse back.
        DecimalFormat format = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(format.format(money));
    }

    public static String formatPlain(double money) {     //将数值转为简单的字符串
        // Drops trailing zeros and keeps up to 11 fraction digits, so 2.50 becomes "2.5".
        DecimalFormat format = new DecimalFormat("###################.###########");
        return format.format(money);
    }
    @NonNull
    public static String formatYuan(Double money) {

        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
        // Always prefixes "-¥", whatever the sign of the value.
        return "-¥" + df.format(money);
    }
}
