package com.renvafen.adapter.recyclerview.wrapper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvafen.adapter.recyclerview.base.ViewHolder;

/**
 * Wraps a list adapter and adds a footer row below a non-empty list. The footer follows the load
 * state: 0 loading the next page (showing it asks the listener for the next page), 1 no more
 * pages, 2 the last load failed (a click on it asks the listener to load again).
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int STATE_LOADING = 0;
    public static final int STATE_NO_MORE = 1;
    public static final int STATE_FAILED = 2;
    private static final int ITEM_TYPE_FOOTER = Integer.MAX_VALUE - 2;

    /** Asked for the next page. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** Asked for the next page, or to load the failed one again. */
    public interface LoadDispatchListener {
        void loadNext(int loadIndex);

        void reLoad(int loadIndex);
    }

    private final Context mContext;
    private final RecyclerView.Adapter mInnerAdapter;
    private final RecyclerView recyclerView;
    private int loadMoreLayoutId;
    private int noMoreLayoutId;
    private int loadFailedLayoutId;
    private int loadState = STATE_LOADING;
    private int loadIndex;
    private boolean retry;
    private OnLoadMoreListener onLoadMoreListener;
    private LoadDispatchListener dispatchListener;

    public LoadMoreWrapper(Context context, RecyclerView.Adapter adapter, RecyclerView recyclerView) {
        mContext = context;
        mInnerAdapter = adapter;
        this.recyclerView = recyclerView;
    }

    public void setLoadMoreView(int layoutId) {
        loadMoreLayoutId = layoutId;
    }

    public void setNoMoreView(int layoutId) {
        noMoreLayoutId = layoutId;
    }

    public void setLoadFailedView(int layoutId) {
        loadFailedLayoutId = layoutId;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        dispatchListener = null;
    }

    public void setLoadDispatchListener(LoadDispatchListener listener) {
        onLoadMoreListener = null;
        dispatchListener = listener;
    }

    /**
     * STATE_LOADING, STATE_NO_MORE or STATE_FAILED; the footer is redrawn, or added or removed
     * when only one of the two states has a footer layout.
     */
    public void setLoadState(int state) {
        boolean hadFooter = hasFooter();
        loadState = state;
        if (hadFooter && hasFooter()) {
            notifyItemChanged(getItemCount() - 1);
        } else if (hadFooter) {
            notifyItemRemoved(getItemCount());
        } else if (hasFooter()) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private int footerLayoutId() {
        switch (loadState) {
            case STATE_NO_MORE:
                return noMoreLayoutId;
            case STATE_FAILED:
                return loadFailedLayoutId;
            default:
                return loadMoreLayoutId;
        }
    }

    private boolean hasFooter() {
        return mInnerAdapter.getItemCount() > 0 && footerLayoutId() != 0;
    }

    private boolean isFooter(int position) {
        return hasFooter() && position == mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) return ITEM_TYPE_FOOTER - loadState;
        return mInnerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType <= ITEM_TYPE_FOOTER && viewType >= ITEM_TYPE_FOOTER - STATE_FAILED) {
            View view = LayoutInflater.from(mContext).inflate(footerLayoutId(), parent, false);
            return new ViewHolder(mContext, view);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isFooter(position)) {
            mInnerAdapter.onBindViewHolder(holder, position);
            return;
        }
        if (loadState == STATE_LOADING) {
            holder.itemView.setOnClickListener(null);
            // The listener may change the adapter, which is not allowed while binding.
            recyclerView.post(this::loadNext);
        } else if (loadState == STATE_FAILED) {
            holder.itemView.setOnClickListener(v -> {
                retry = true;
                setLoadState(STATE_LOADING);
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    private void loadNext() {
        if (retry) {
            retry = false;
            if (dispatchListener != null) {
                dispatchListener.reLoad(loadIndex);
                return;
            }
        } else {
            loadIndex++;
        }
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        } else if (dispatchListener != null) {
            dispatchListener.loadNext(loadIndex);
        }
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (hasFooter() ? 1 : 0);
    }
}
