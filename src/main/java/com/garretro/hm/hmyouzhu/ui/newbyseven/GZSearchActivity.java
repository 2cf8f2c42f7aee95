/*
 * Search screen whose title bar goes back, whose search field passes keyboard editor actions to an
 * UploadOrSearchConsumer, and whose type label flips between two search modes when tapped.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;

import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;

public class GZSearchActivity extends BaseActivity {

    public static final int STATE_DEFAULT=0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gzsearch;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        ScreenAdapter.adaptActivity(this);
        StatusBarHelper.setTranslucent(this);
        // Keeps the boolean returned by setLightMode.
        statusBarEnabled = StatusBarHelper.setLightMode(this, true);
        setStatusBarColor(R.color.title_bar_color);

        titleBar.setLeftLayoutClickListener(new BackClickListener(this, 1));

        // The returned Disposable is not kept, which is why the CheckResult warning is suppressed.
        RxTextView.editorActionEvents(etSearch).subscribe(new UploadOrSearchConsumer(this, 1));
    }

    @OnClick(R.id.tv_type)
    public void onViewClicked() {
        // TextUtils.equals tolerates null, and any label other than "找项目", an empty one included,
        // is set to it, so the label only ever cycles between the two values.
        if (TextUtils.equals(tvType.getText().toString(),"找项目")){
            tvType.setText("找施工");
        }else {
            tvType.setText("找项目");
        }
    }
}
