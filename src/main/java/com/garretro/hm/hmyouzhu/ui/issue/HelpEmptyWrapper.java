/*
 * Wraps a list adapter so that its empty view shows 暂无数据 as its title.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.garretro.hm.hmyouzhu.R;

class HelpEmptyWrapper extends EmptyWrapper {
    HelpEmptyWrapper(IssueHelpFragment fragment, Context context, RecyclerView.Adapter adapterWrapper) {
        super(context, adapterWrapper);
    }

    /**
     * The empty layout passed in must contain a tv_empty_title TextView.
     */
    @Override
    public void onBindEmptyView(View view) {
        ((TextView)view.findViewById(R.id.tv_empty_title)).setText("暂无数据");
    }
}
