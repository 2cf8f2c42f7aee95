package com.garretro.hm.hmyouzhu.ui;

import android.view.View;

/**
 * "同意" of the agreement dialog: ticks the agreement box and submits the login again.
 */
class AgreementClickListener implements View.OnClickListener {
    final LoginActivity2 activity;

    AgreementClickListener(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cbAgreement.setChecked(true);
        activity.onViewClicked(activity.tvLogin);
    }
}
