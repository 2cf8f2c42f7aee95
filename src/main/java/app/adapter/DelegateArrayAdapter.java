/*
 * Adapts a list for ArrayAdapter-based list views by choosing, for each position, a registered
 * ItemViewDelegate that supplies the row layout and binds the item. When no recycled view is
 * passed in, a row is inflated, scaled by ScreenAdapter.adaptView and wrapped in a ViewHolder2,
 * which stores itself as the view's tag. Recycled views are bound again through that same holder.
 * View type lookups and the view type count both come from the delegates added through
 * addItemViewDelegate, so those delegates need to be in place before the list asks for rows.
 */
package app.adapter;

import app.adapter.holder.ItemViewDelegate;
import app.adapter.holder.ViewHolder2;
import app.adapter.holder.ItemDelegateManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

import app.toast.ScreenAdapter;

public class DelegateArrayAdapter<T> extends ArrayAdapter<T> {

    protected Context context;

    /**
     * This is the same list object handed to the ArrayAdapter constructor, so getCount and getItem
     * read whatever that list holds at the time of the call.
     */
    protected List<T> items;

    private ItemDelegateManager<T> delegateManager;

    public DelegateArrayAdapter(Context context, List<T> list) {
        super(context, 0, list);
        this.context = context;
        this.items = list;
        this.delegateManager = new ItemDelegateManager<>();
    }

    public DelegateArrayAdapter addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        delegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to the ArrayAdapter default type only when no delegate has been registered.
        if (delegateManager.getItemViewDelegateCount() > 0) {
            return delegateManager.getItemViewType(getItem(position), position);
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ItemViewDelegate<T> delegate = delegateManager.getItemViewDelegate(getItem(position), position);
        int layoutId = delegate.getItemLayoutId();
        ViewHolder2 holder = null;
        // A null convertView means there is no recycled row, so the delegate's layout is inflated
        // against parent for layout params without being attached. The ViewHolder2 constructor
        // tags the view with itself so it can be reused later.
        if (convertView == null) {
            try {
                convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
                ScreenAdapter.adaptView(convertView);
                holder = new ViewHolder2(context, convertView, position);
            } catch (Exception e) {
                // Any failure during inflation, screen adaptation or holder creation is rethrown
                // with the layout id that was being built.
                throw new RuntimeException("Failed to create row for layout " + layoutId, e);
            }

        } else {
            // A recycled view carries the holder that was set when it was created. requireNonNull
            // fails fast if a view without a holder tag is handed back.
            holder = (ViewHolder2) convertView.getTag();
            Objects.requireNonNull(holder);
        }
        delegateManager.convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    @Override
    public int getViewTypeCount() {
        if (delegateManager.getItemViewDelegateCount() > 0) {
            return delegateManager.getItemViewDelegateCount();
        }
        return super.getViewTypeCount();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are inserted or removed ahead
        // of a row.
        return position;
    }
}
