// Stand-in for EasyAdapter (com.lxj.easyadapter, not served): a RecyclerView adapter over a list, reporting row clicks.
package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /** Told of a click on a row. */
    public static class SimpleOnItemClickListener {
        /**
         * Only plain clicks reach this listener here, and the library's listener also has an
         * onItemLongClick that this stub never calls.
         */
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        }
    }

    private final List<T> data;
    protected SimpleOnItemClickListener onItemClickListener;

    public MultiItemTypeAdapter(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(SimpleOnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (onItemClickListener != null && at != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(v, holder, at);
        });
    }
}
