/*
 * Activity whose only behavior is naming its layout resource; its initViews does nothing.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import android.os.Bundle;

import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.R;

public class CompliteActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_complite;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }
}
