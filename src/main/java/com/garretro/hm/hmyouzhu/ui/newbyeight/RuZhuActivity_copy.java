/*
 * Shows a two-tab screen where tapping the left or right header swaps which content panel is
 * visible, recolors both tab labels and moves the underline indicator, while two submit controls
 * each open another activity. The layout comes from getLayoutId, and initViews dereferences the
 * bound view fields, so they must already be bound when it runs. All taps arrive through
 * onViewClicked, which branches on the tapped view's id.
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

import app.ui.callbacks.FinishOnClickListener;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;

import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

public class RuZhuActivity_copy extends BaseActivity {

    public static final int DEFAULT_TAB = 0;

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
    protected void initViews(Bundle state) {
        ScreenAdapter.adaptActivity(this);
        StatusBarHelper.setTranslucent(this);
        statusBarEnabled = StatusBarHelper.setLightMode(this, true);
        setStatusBarColor(R.color.title_bar_color);

        // The screen starts on the left tab. INVISIBLE rather than GONE keeps the hidden panel's
        // space in the layout, so switching tabs does not resize the screen.
        llContentZuo.setVisibility(View.VISIBLE);
        llContentYou.setVisibility(View.INVISIBLE);


        titleBar.setLeftLayoutClickListener(new FinishOnClickListener(this));
    }


    @OnClick({R.id.llZuo, R.id.llYou, R.id.btn_submit, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Only the four ids registered in the annotation reach this method; any other id falls
        // through the switch and does nothing.
        switch (view.getId()) {
            // Each tab case sets all six views outright instead of toggling them, so the result
            // never depends on the previous state and tapping the active tab again changes
            // nothing.
            case R.id.llZuo:
                viewZuo.setVisibility(View.VISIBLE);
                viewYou.setVisibility(View.INVISIBLE);
                tvZuo.setTextColor(Color.parseColor("#7596e3"));
                tvYou.setTextColor(Color.parseColor("#000000"));
                llContentZuo.setVisibility(View.VISIBLE);
                llContentYou.setVisibility(View.INVISIBLE);
                break;
            case R.id.llYou:
                viewYou.setVisibility(View.VISIBLE);
                viewZuo.setVisibility(View.INVISIBLE);
                tvZuo.setTextColor(Color.parseColor("#000000"));
                tvYou.setTextColor(Color.parseColor("#fde579"));
                llContentZuo.setVisibility(View.INVISIBLE);
                llContentYou.setVisibility(View.VISIBLE);
                break;
            // The two submit controls open different activities and pass no extras.
            case R.id.btn_submit:
                startActivity(new Intent(this, RuZhuNewActivity.class));
                break;
            case R.id.tv_submit:
                startActivity(new Intent(this, FuJinRuZhuActivity.class));
                break;
        }
    }
}
