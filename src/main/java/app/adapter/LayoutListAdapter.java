/*
 * Narrows the delegate adapter to one row layout: a single delegate matches every item and
 * forwards binding to the subclass's convert. The add, clear and remove methods change the shared
 * items list directly and then tell the view to refresh.
 */
package app.adapter;

import app.adapter.holder.ItemViewDelegate;
import app.adapter.holder.ViewHolder2;

import android.content.Context;

import java.util.List;

public abstract class LayoutListAdapter<T> extends DelegateArrayAdapter<T> {

    public LayoutListAdapter(Context context, List<T> list, final int layoutId) {
        super(context, list);

        // Because isForViewType returns true for every item, every position resolves to this one
        // delegate, and getViewTypeCount reports 1.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder2 holder, T item, int position) {
                LayoutListAdapter.this.convert(holder, item, position);
            }
        });
    }

    protected abstract void convert(ViewHolder2 holder, T item, int position);

    @Override
    public void add(T object) {
        // The list is changed directly and then notifyDataSetChanged is called, so the list view
        // re-reads getCount and getView.
        items.add(object);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void remove(T object) {
        items.remove(object);
        notifyDataSetChanged();
    }
}
