/*
 * Shows an ObservableList in a RecyclerView using a single data-bound row layout. The constructor
 * subscribes to the list, so later edits to that list become the matching RecyclerView
 * notifications and callers never notify the adapter themselves. Each bind puts the row's item and
 * the current click handler into the binding's item and listener variables.
 */
package com.garretro.hm.hmyouzhu.utils.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.BR;

import action.ViewClickListener;

/**
 * A list of one data-bound row layout: each row gets its item and the click handler as the layout's
 * "item" and "listener" variables, and the list redraws whenever the observable list changes.
 */
public class SingleTypeAdapter<T> extends RecyclerView.Adapter<SingleTypeAdapter.BindingHolder> {

    private final Context context;
    private final int layoutId;
    private final ObservableList<T> items;
    /**
     * May be null, and rows then bind a null listener; it is read at bind time, so a change
     * reaches only rows bound afterwards.
     */
    private ViewClickListener itemClickHandler;

    public SingleTypeAdapter(Context context, int layoutId, ObservableList<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
        // Range changes, inserts and removals map directly onto the adapter's range notifications;
        // only whole-list changes and moves fall back to a full rebind.
        items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> sender) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                // A moved block of itemCount rows has no single matching notification, because
                // notifyItemMoved moves one row, so the whole list is rebound.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    public void setItemClickHandler(ViewClickListener itemClickHandler) {
        this.itemClickHandler = itemClickHandler;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching (false) because the RecyclerView adds the row itself; the
        // layout must be a data-binding layout for DataBindingUtil to return a binding.
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        holder.binding.setVariable(BR.item, items.get(position));
        holder.binding.setVariable(BR.listener, itemClickHandler);
        // Applies the new variables now instead of on the next frame, so a recycled row does not
        // show its previous item while it is measured.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
