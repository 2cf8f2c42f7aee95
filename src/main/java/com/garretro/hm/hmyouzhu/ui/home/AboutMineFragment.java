/*
 * Shows the installed app's version name and a title bar whose left area closes the page. The
 * status bar mode is set each time the page becomes visible.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

import app.toast.AppInstallChecker;
import app.toast.StatusBarHelper;

public class AboutMineFragment extends BaseFragment {
    @BindView(R.id.about_tv_vertion)
    TextView about_tv_vertion;
    @BindView(R.id.title_bar)
    AppTitleBar title_bar;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The version name is shown as returned, with no prefix added.
        String versionName = AppInstallChecker.getVersionName(context);
        about_tv_vertion.setText(versionName);

        title_bar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment off the fragment stack, returning to the previous page.
                pop();
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every onSupportVisible, so the status bar setting is reapplied whenever the page
        // returns to view, even if another page changed it.
        StatusBarHelper.setLightMode(activity, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_mine_fragment;
    }
}
