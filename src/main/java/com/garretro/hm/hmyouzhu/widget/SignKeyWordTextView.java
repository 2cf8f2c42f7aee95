/*
 * A text view that colours a keyword inside whatever text it shows. Each setText stores the plain
 * text. The keyword is passed through NumberFormatter.toRegex, and the first match in the stored
 * text gets a colour span. If nothing matches and the resulting regex string is longer than one
 * character, each of its characters is tried on its own. Changing the keyword or the colour
 * re-runs setText on the stored text, so the highlight is rebuilt.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.Styleable;
import app.util3.NumberFormatter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignKeyWordTextView extends AppCompatTextView {

    public SignKeyWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are read by position: index 0 is the keyword, and index 1 is the colour,
        // which falls back to the view's default text colour.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.SignKeyWordTextView);
        signText = typedArray.getString(0);
        signTextColor = typedArray.getColor(1, getTextColors().getDefaultColor());
        typedArray.recycle();
    }

    /**
     * 识别关键字并高亮显示
     *
     * @param sb        原始spannableStringBuilder
     * @param signOneKeyWord 要高亮的关键字
     */
    private void highlightSignText(SpannableStringBuilder sb, String signOneKeyWord) {
        // Each call makes its own span object. Reusing one span in the recursive calls would move
        // an earlier highlight instead of adding a new one.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(signTextColor);
        boolean hasFindSign = false;
        String signOneKeyWordRegex = NumberFormatter.toRegex(signOneKeyWord);
        Pattern pattern = Pattern.compile(signOneKeyWordRegex);
        Matcher matcher = pattern.matcher(currentText);
        // Only the first occurrence is coloured. Matching runs on currentText, whose indices match
        // sb because sb is built from it.
        if (matcher.find()) {
            hasFindSign = true;
            int start = matcher.start();
            int end = matcher.end();
            sb.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 如果没找到
        if (!hasFindSign && signOneKeyWordRegex.length()>1) {
            for (int i = 0; i < signOneKeyWordRegex.length(); i++) {
                highlightSignText(sb,String.valueOf(signOneKeyWordRegex.charAt(i)));
            }
        }
    }

    private String signText;
    private int signTextColor;
    private String currentText = "";

    /**
     * setText(CharSequence) goes through the overridden setText below, which rebuilds the spans
     * from the stored plain text.
     */
    public void setSignText(String signText) {
        this.signText = signText;
        setText(currentText);
    }

    public void setSignTextColor(int color) {
        this.signTextColor = color;
        setText(currentText);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Any previous spans are lost here, because only the string form is kept. Null becomes "",
        // so the branches below never see null.
        currentText = text == null ? "" : text.toString();
        SpannableStringBuilder sb;
        if (TextUtils.isEmpty(currentText)) {
            sb = new SpannableStringBuilder("");
        } else if (TextUtils.isEmpty(signText)) {
            sb = new SpannableStringBuilder(currentText);
        } else {
            sb = new SpannableStringBuilder(currentText);
            highlightSignText(sb, signText);
        }
        super.setText(sb, type);
    }
}
