/*
 * Empty-state wrapper for the issue list that fills the empty layout's title with a "no data" text
 * whenever the wrapped adapter has nothing to show.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.garretro.hm.hmyouzhu.R;

/**
 * The EmptyWrapper for displaying Text 显示文本空布局
 */
class IssueListEmptyWrapper extends EmptyWrapper {

    IssueListEmptyWrapper(IssueListFragment fragment, Context context, RecyclerView.Adapter adapter) {
        super(context, adapter);
    }

    @Override
    public void onBindEmptyView(View holder) {
        // The empty layout bound here must contain tv_empty_title; otherwise findViewById returns
        // null and setText throws.
        TextView tvEmptyTitle = holder.findViewById(R.id.tv_empty_title);
        tvEmptyTitle.setText("暂无数据");
    }

}
