/*
 * Shows a BeanZXM record from the launching intent's "data" extra: its name, phone, address,
 * service and district fill the form, its images appear in a grid, and the remark field and submit
 * button are hidden. The intent is stored in onSaveInstanceState and put back at the start of
 * initViews, so a recreated activity reads the same extra. When the extra is missing the activity
 * finishes.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.PictureAdapter;

public class RZZXGSActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etService)
    EditText etService;
    @BindView(R.id.etMark)
    EditText etMark;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    private BeanZXM bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gsrz_rz;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Restoring the saved intent must come before the extra is read below, because the record
        // is taken from whatever getIntent returns.
        if (savedInstanceState!=null){
            Intent intent = savedInstanceState.getParcelable("intent");
            setIntent(intent);
        }


        bean = (BeanZXM) getIntent().getSerializableExtra("data");
        // A missing record ends the screen, though the title bar listener below is still set.
        if (bean==null){
            finish();
        }else {
            etName.setText(bean.name);
            etPhone.setText(bean.phone);
            etAddress.setText(bean.address);
            etService.setText(bean.service);
            tvSelectArea.setText(bean.district);
            etMark.setVisibility(View.GONE);

            PictureAdapter pictureAdapter = new PictureAdapter(context, bean.getImg(), R.layout.recycler_item_order_record_image);
            // Four images per row, each drawn with the recycler_item_order_record_image layout.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            rvSelectPhoto.setLayoutManager(layoutManager);
            rvSelectPhoto.setAdapter(pictureAdapter);

            btn_submit.setVisibility(View.GONE);
        }





        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("intent",getIntent());
    }
}
