/*
 * InputFilter that caps weighted text length. Each character from U+4E00 to U+9FA5 counts as two
 * and every other char as one, and incoming text is trimmed from its end until the total fits
 * maxLength.
 */
package app.util3;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseLengthFilter implements InputFilter {
    int maxLength;

    public ChineseLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    private int chineseCharCount(String text) {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher matcher = pattern.matcher(text);
        // 统计汉字个数
        int sum = 0;
        while (matcher.find()) {
            // 查找匹配的个数
            for (int temp = 0; temp <= matcher.groupCount(); temp++) {
                sum++;
            }
        }
        return sum;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 已有内容长度,汉字计为两个字符
        String kept = dest.toString().substring(0, dstart) + dest.toString().substring(dend);
        // Weight of the text that survives the edit, that is dest with the replaced range
        // dstart..dend removed.
        int renetrategewlen = kept.length() + chineseCharCount(kept);
        // 计算输入后的总长度
        int keplen = source.toString().length() + chineseCharCount(source.toString()) + renetrategewlen;
        // 超出最大长度
        if (keplen > maxLength) {
            // 计算最大可输入的字符数
            int commitlen = maxLength - renetrategewlen;
            // Example with maxLength 10, kept "ab中" (weight 4) and source "你好吗啊" (weight 8): 12
            // exceeds 10 and commitlen is 6. One trailing char is dropped and "你好吗" (weight 6) is
            // returned. A commitlen of 0 or less rejects the input with an empty string.
            if (commitlen > 0) {
                StringBuilder builder = new StringBuilder(source.toString());
                while (builder.toString().length()+chineseCharCount(builder.toString()) > commitlen) {
                    // 删除后面一个字符
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            } else {
                return "";
            }
        }
        return source;
    }
}
