/*
 * Places the added header views as the first rows and shifts every other position down by the
 * header count before passing it to the inner adapter. Header rows get view types counted up from
 * a base value, so onCreateViewHolder can tell them apart.
 */
package com.renvafen.adapter.recyclerview.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and shows the added header views above its rows.
 */
public class HeaderFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header i has type 100000 + i, so inner types must stay outside that range.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> headerViews = new ArrayList<>();

    public HeaderFooterWrapper(Context context, RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // Keeps an inner MultiItemTypeAdapter's headerCount in step, so its clicks report inner
        // positions: with two headers, a click on wrapper position 5 reports 3.
        if (mInnerAdapter instanceof MultiItemTypeAdapter) ((MultiItemTypeAdapter) mInnerAdapter).headerCount = headerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) return BASE_ITEM_TYPE_HEADER + position;
        // With two headers, wrapper position 2 is inner position 0.
        return mInnerAdapter.getItemViewType(position - headerViews.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inner types below the base give a negative index and fall through to the inner adapter.
        int index = viewType - BASE_ITEM_TYPE_HEADER;
        if (index >= 0 && index < headerViews.size()) {
            return new RecyclerView.ViewHolder(headerViews.get(index)) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows show the views as added; there is nothing to bind.
        if (position < headerViews.size()) return;
        mInnerAdapter.onBindViewHolder(holder, position - headerViews.size());
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + mInnerAdapter.getItemCount();
    }
}
