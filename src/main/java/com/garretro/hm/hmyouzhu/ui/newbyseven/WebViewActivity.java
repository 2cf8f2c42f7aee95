/*
 * Opens a web page in a LollipopFixedWebView under a title bar whose left area closes the
 * activity. It uses the same screen scaling and light status bar setup as the other screens.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.LollipopFixedWebView;

import app.util3.AppConfig;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;

public class WebViewActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //屏幕适配
        ScreenAdapter.adaptActivity(this);
        //透明状态栏
        StatusBarHelper.setTranslucent(this);
        statusBarEnabled = StatusBarHelper.setLightMode(this, true);
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(v -> finish());
        Intent intent = getIntent();
        String url = "";
        url = AppConfig.inviteUrl;
        String tmp = intent.getStringExtra("data");
        // The loaded address is the string the caller put in the data extra.
        webView.loadUrl(tmp);
    }
}
