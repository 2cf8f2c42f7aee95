/*
 * Shows one BeanZhaoShiGong.Entity, received as the serializable data extra, in read-only form by
 * reusing the activity_gzfb form layout. initViews copies each field into its text view, stops the
 * edit texts taking focus and removes the selector drawables. It also disables every radio button,
 * hides the submit button and shows the record's images in a four-column grid.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.PictureAdapter;

import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;

public class XMXQActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPerson)
    EditText etPerson;
    @BindView(R.id.etType)
    EditText etType;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_select_money)
    TextView tvSelectMoney;
    @BindView(R.id.etZiZhi)
    EditText etZiZhi;
    @BindView(R.id.etXingZhi)
    EditText etXingZhi;
    @BindView(R.id.etMark)
    EditText etMark;
    @BindView(R.id.etCaiLiao)
    EditText etCaiLiao;
    @BindView(R.id.ivMark)
    ImageView ivMark;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gzfb;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //屏幕适配
        ScreenAdapter.adaptActivity(this);
        //透明状态栏
        StatusBarHelper.setTranslucent(this);
        statusBarEnabled = StatusBarHelper.setLightMode(this, true);
        setStatusBarColor(R.color.title_bar_color);
        // Everything after the status bar setup sits in one try whose catch is empty. A missing
        // extra (NullPointerException at entity.name) or a wrong type (ClassCastException) leaves
        // the form blank, with no title and no back action on the title bar.
        try {
            BeanZhaoShiGong.Entity entity = (BeanZhaoShiGong.Entity) getIntent().getSerializableExtra("data");
            etName.setText(entity.name);
            // setFocusable(false) keeps the text visible but stops the field from taking focus or
            // the keyboard, which is how each edit text is made read-only.
            etName.setFocusable(false);
            etType.setText(entity.type);
            etType.setFocusable(false);
            etPerson.setText(entity.contacts);
            etPerson.setFocusable(false);
            etPhone.setText(entity.phone);
            etPhone.setFocusable(false);
            etAddress.setText(entity.address);
            etAddress.setFocusable(false);
            tvSelectArea.setText(entity.district);
            // Passing null for all four compound drawables removes the indicator icons these
            // selector text views would otherwise show.
            tvSelectArea.setCompoundDrawables(null, null, null, null);
            tvSelectTime.setText(entity.deadlineStr);
            tvSelectTime.setCompoundDrawables(null, null, null, null);
            tvSelectMoney.setText(entity.budget);
            tvSelectMoney.setCompoundDrawables(null, null, null, null);
            etZiZhi.setText(entity.requirement);
            etZiZhi.setFocusable(false);
            etXingZhi.setText(entity.projectNature);
            etXingZhi.setFocusable(false);
            etMark.setText(entity.remarks);
            etMark.setFocusable(false);
            etCaiLiao.setText(entity.requiredMaterials);
            etCaiLiao.setFocusable(false);
            titleBar.setLeftLayoutClickListener(v -> finish());
            titleBar.setTitle("项目详情");
            btnSubmit.setText("联系此项目");
            btnSubmit.setVisibility(View.GONE);
            // Each child of the RadioGroup is disabled individually, so the shown selection cannot
            // be changed.
            for (int i = 0; i < rg.getChildCount(); i++) {
                rg.getChildAt(i).setEnabled(false);
            }
            //展示图片列表
            PictureAdapter adapter = new PictureAdapter(context,
                    entity.getImageList(),
                    R.layout.recycler_item_order_record_image);
            // Four image cells per row; the list comes from entity.getImageList() and uses the
            // recycler_item_order_record_image layout.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            rvSelectPhoto.setLayoutManager(gridLayoutManager);
            rvSelectPhoto.setAdapter(adapter);
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
    }
}
