/*
 * Hosts the map point picker screen and only supplies its layout; initViews does no further setup.
 */
package com.garretro.hm.hmyouzhu.ui.map;

import android.os.Bundle;

import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.R;

public class SelectMapPointActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_map;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

}
