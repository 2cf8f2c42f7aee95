/*
 * Popup of one filter column's options. onCreate builds a white vertical list over the given
 * categories in code and hands click routing to NewbySevenAdapterDispatcher with this popup and
 * the adapter. When onFilterItemClick receives a position, it dismisses the popup and passes the
 * listener that position and the matching category.
 */
package com.garretro.hm.hmyouzhu.widget.pupwin;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.ui.newbyeight.FuCaiSxBean;
import com.garretro.hm.hmyouzhu.ui.newbyseven.NewbySevenAdapterDispatcher;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

/**
 * The options of one filter column, under the filter bar. A tap marks the option, tells the
 * listener and closes the popup; the popup is kept, so the mark shows when it opens again.
 */
public class CategorySelectPopup extends BasePopupView implements PopupAdapterClickListener {

    /**
     * The same list is given to the adapter, so a row position is also an index into this list.
     */
    private final List<FuCaiSxBean.MallCategoryEntitiesBean> categories;
    private final OnItemSelectListener listener;

    public CategorySelectPopup(Context context, List<FuCaiSxBean.MallCategoryEntitiesBean> categories, OnItemSelectListener listener) {
        super(context);
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        RecyclerView list = new RecyclerView(getContext());
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        PopAdapterSx adapter = new PopAdapterSx(getContext(), categories);
        adapter.setOnItemClickListener(new NewbySevenAdapterDispatcher(this, adapter, 6));
        list.setAdapter(adapter);
        // The list wraps its content height, so the popup is only as tall as its options.
        getPopupContentView().addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onFilterItemClick(int position) {
        // The popup is dismissed before the listener runs, so it is already closing when the
        // listener acts. The listener is called without a null check, so one must be given.
        dismiss();
        listener.onSelected(position, categories.get(position));
    }

    public interface OnItemSelectListener {
        void onSelected(int position, FuCaiSxBean.MallCategoryEntitiesBean categoryEntitiesBean);
    }
}
