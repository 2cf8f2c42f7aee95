/*
 * Wraps a list adapter so that an empty list shows the wrapper's empty view, whose title is set to
 * a fixed "no data yet" message each time it is bound.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.garretro.hm.hmyouzhu.R;

class JCXGEmptyWrapper extends EmptyWrapper {

    JCXGEmptyWrapper(JCXGFragment fragment, Context context, RecyclerView.Adapter adapter) {
        super(context, adapter);
    }

    @Override
    public void onBindEmptyView(View emptyView) {
        ((TextView) emptyView.findViewById(R.id.tv_empty_title)).setText("暂无数据");
    }
}
