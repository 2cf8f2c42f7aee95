/*
 * A screen with two controls. Its submit button pushes BandingAccountFragment onto the fragment
 * stack, and its back image pops this fragment. Whenever the screen becomes visible it sets the
 * status bar light mode to false.
 */
package com.garretro.hm.hmyouzhu.ui.sy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.renvafen.fragmentation.BaseFragment;
import com.garretro.hm.hmyouzhu.R;

import app.toast.StatusBarHelper;

public class SyFragment extends BaseFragment {

    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.back)
    ImageView back;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sy;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // start keeps this fragment on the stack, so popping the pushed screen returns
                 // here.
                 SyFragment.this.start(new BandingAccountFragment());
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SyFragment.this.pop();
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // This runs each time the fragment becomes visible, so the status bar setting is applied
        // again after returning from a pushed screen.
        StatusBarHelper.setLightMode(activity,false);
    }
}
