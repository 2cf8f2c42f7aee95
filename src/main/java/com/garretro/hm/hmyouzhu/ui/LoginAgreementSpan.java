/*
 * Clickable span for the login screen's agreement text; a tap opens WebViewActivity with the
 * notice URL plus suffix 13 as the "data" extra, and the text is drawn in color c437DFF with no
 * underline.
 */
package com.garretro.hm.hmyouzhu.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.util3.AppConfig;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.newbyseven.WebViewActivity;

class LoginAgreementSpan extends ClickableSpan {
    final LoginActivity2 activity;

    LoginAgreementSpan(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(this.activity, WebViewActivity.class);
        intent.putExtra("data", AppConfig.noticeUrl + "13");
        this.activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // The super call applies the default link style first, so the color and underline set
        // after it take precedence.
        ds.setColor(this.activity.getResources().getColor(R.color.c437DFF));
        ds.setUnderlineText(false);
    }
}
