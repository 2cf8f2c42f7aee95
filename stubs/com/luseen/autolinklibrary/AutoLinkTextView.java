// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary, not served): a TextView whose text parts matching the
// added modes are coloured and clickable; a click reports the mode and the matched text.
package com.luseen.autolinklibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoLinkTextView extends TextView {
    private final List<AutoLinkMode> modes = new ArrayList<>();
    private String customRegex;
    private int customModeColor = Color.RED;
    private AutoLinkOnClickListener listener;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        modes.addAll(Arrays.asList(autoLinkModes));
    }

    public void setCustomRegex(String regex) {
        customRegex = regex;
    }

    public void setCustomModeColor(int color) {
        customModeColor = color;
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    public void setAutoLinkText(String text) {
        SpannableString spannable = new SpannableString(text);
        // Only MODE_CUSTOM is ever matched here, while the library also finds hashtags, mentions,
        // URLs, phone numbers and e-mail addresses for its other modes.
        if (modes.contains(AutoLinkMode.MODE_CUSTOM) && customRegex != null && !customRegex.isEmpty()) {
            Matcher matcher = Pattern.compile(customRegex).matcher(text);
            while (matcher.find()) {
                final String matched = matcher.group();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) listener.onAutoLinkTextClick(AutoLinkMode.MODE_CUSTOM, matched);
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        paint.setColor(customModeColor);
                        paint.setUnderlineText(false);
                    }
                }, matcher.start(), matcher.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
