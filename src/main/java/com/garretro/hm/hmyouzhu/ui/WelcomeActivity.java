package com.garretro.hm.hmyouzhu.ui;

import android.content.Intent;
import android.os.Bundle;

import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.newbyseven.WebViewActivity;
import com.garretro.hm.hmyouzhu.widget.SplashAgreementDialog;

import app.util3.AppConfig;
import app.util3.UserPrefs;

/**
 * First run: the user agreement and privacy policy must be accepted before the app is used.
 * Agreeing ends the first run and opens the main screen; leaving closes the app and asks again next
 * time.
 */
public class WelcomeActivity extends BaseActivity implements SplashAgreementDialog.AgreementListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // After a restore the fragment manager brings the dialog back by itself.
        if (savedInstanceState == null) {
            SplashAgreementDialog dialog = new SplashAgreementDialog();
            dialog.setAgreementListener(this);
            dialog.show(getSupportFragmentManager(), "agreement");
        } else {
            SplashAgreementDialog dialog = (SplashAgreementDialog) getSupportFragmentManager().findFragmentByTag("agreement");
            if (dialog != null) {
                dialog.setAgreementListener(this);
            }
        }
    }

    @Override
    public void onAgreeContinue() {
        UserPrefs.getInstance().put("is_first_run", false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onExitApp() {
        finish();
    }

    @Override
    public void onUserAgreementClick() {
        openNotice("11");
    }

    @Override
    public void onPrivacyPolicyClick() {
        openNotice("13");
    }

    /** The same notice pages as the login screen's agreement links. */
    private void openNotice(String id) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("data", AppConfig.noticeUrl + id);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The agreement dialog takes the back key; the screen behind it has nothing to go back to.
    }
}
