/*
 * Wraps another adapter and, when that adapter has no rows and an empty layout id is set, reports
 * a single row of its own type instead. Every call either goes to the inner adapter or, while
 * empty, builds and binds the empty row, and each step re-checks isEmpty, so no state beyond the
 * layout id is kept.
 */
package com.renvafen.adapter.recyclerview.wrapper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.base.ViewHolder;

/**
 * Wraps a list adapter: while the list is empty and an empty layout is set, one row with that
 * layout is shown instead; onBindEmptyView(View) lets a subclass fill it in.
 */
public class EmptyWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A type far above the small delegate-index types MultiItemTypeAdapter returns.
     */
    private static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    protected final Context mContext;
    private final RecyclerView.Adapter mInnerAdapter;
    private int mEmptyLayoutId;

    public EmptyWrapper(Context context, RecyclerView.Adapter adapter) {
        mContext = context;
        mInnerAdapter = adapter;
    }

    private boolean isEmpty() {
        // With no layout id set (0) an empty inner list simply shows no rows.
        return mEmptyLayoutId != 0 && mInnerAdapter.getItemCount() == 0;
    }

    public void setEmptyView(int layoutId) {
        mEmptyLayoutId = layoutId;
    }

    /** Called when the empty row is shown, with its view. */
    public void onBindEmptyView(View emptyView) {
    }

    @Override
    public int getItemViewType(int position) {
        // While empty the count is 1, so only position 0 is asked for here.
        return isEmpty() ? ITEM_TYPE_EMPTY : mInnerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_EMPTY) {
            View view = LayoutInflater.from(mContext).inflate(mEmptyLayoutId, parent, false);
            return new ViewHolder(mContext, view);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isEmpty()) {
            // The holder's itemView is the inflated empty layout; the inner adapter is not asked
            // to bind.
            onBindEmptyView(holder.itemView);
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return isEmpty() ? 1 : mInnerAdapter.getItemCount();
    }
}
