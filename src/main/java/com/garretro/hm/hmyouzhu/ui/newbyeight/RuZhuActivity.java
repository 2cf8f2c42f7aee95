/*
 * Shows two switchable panels, Zuo and You, selected by tapping llZuo or llYou. Each tap shows one
 * indicator and content block, hides the other, and recolours both labels. Two buttons open
 * RuZhuNewActivity or FuJinRuZhuActivity, and this screen stays open underneath them. The back
 * button on the title bar is handled by an ActionClickListener built with this activity.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;
import app.ui.listeners.ActionClickListener;

public class RuZhuActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.viewZuo)
    View viewZuo;
    @BindView(R.id.viewYou)
    View viewYou;
    @BindView(R.id.tvZuo)
    TextView tvZuo;
    @BindView(R.id.tvYou)
    TextView tvYou;
    @BindView(R.id.llContentZuo)
    LinearLayout llContentZuo;
    @BindView(R.id.llContentYou)
    LinearLayout llContentYou;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruzhu;
    }

    @Override
    protected void initViews( Bundle savedInstanceState) {
        // Screen adaptation and the translucent status bar are applied before the light-mode call
        // that sets statusBarEnabled.
        ScreenAdapter.adaptActivity(this);
        StatusBarHelper.setTranslucent(this);
        // statusBarEnabled is set from StatusBarHelper after the status bar is applied and before
        // the title bar colour.
        statusBarEnabled = StatusBarHelper.setLightMode(this,true);
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new ActionClickListener(this, 11));
    }

    @OnClick({R.id.llZuo, R.id.llYou, R.id.btn_submit, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llZuo:
                // INVISIBLE rather than GONE keeps the hidden indicator and content in the layout,
                // so the space they take stays reserved.
                viewZuo.setVisibility(View.VISIBLE);
                viewYou.setVisibility(View.INVISIBLE);
                // Each panel has its own highlight colour for its label, and the unselected label
                // goes back to black.
                tvZuo.setTextColor(Color.parseColor("#7596e3"));
                tvYou.setTextColor(Color.parseColor("#000000"));
                llContentZuo.setVisibility(View.VISIBLE);
                llContentYou.setVisibility(View.INVISIBLE);
                break;
            case R.id.llYou:
                viewZuo.setVisibility(View.INVISIBLE);
                viewYou.setVisibility(View.VISIBLE);
                tvZuo.setTextColor(Color.parseColor("#000000"));
                tvYou.setTextColor(Color.parseColor("#fde579"));
                llContentZuo.setVisibility(View.INVISIBLE);
                llContentYou.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_submit:
                // Neither button calls finish, so this activity remains on the back stack.
                startActivity(new Intent(this,RuZhuNewActivity.class));
                break;
            case R.id.tv_submit:
                startActivity(new Intent(this,FuJinRuZhuActivity.class));
                break;
        }
    }
}
