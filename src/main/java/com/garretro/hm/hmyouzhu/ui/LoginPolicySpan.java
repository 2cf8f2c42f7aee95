/*
 * Clickable span for the login screen's policy text; a tap opens WebViewActivity with the notice
 * URL plus suffix 11 as the "data" extra, and the text keeps color c437DFF without an underline.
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

class LoginPolicySpan extends ClickableSpan {
    final LoginActivity2 activity;

    LoginPolicySpan(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(this.activity, WebViewActivity.class);
        intent.putExtra("data", AppConfig.noticeUrl + "11");
        this.activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Set after the super call so the default link color and underline are replaced.
        ds.setColor(this.activity.getResources().getColor(R.color.c437DFF));
        ds.setUnderlineText(false);
    }
}
