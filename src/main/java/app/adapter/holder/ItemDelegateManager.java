package app.adapter.holder;

import java.util.ArrayList;
import java.util.List;

/**
 * The row types of a DelegateArrayAdapter, in the order they were added; a row's view type is the
 * index of the first delegate that accepts its item.
 */
public class ItemDelegateManager<T> {
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public void addDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
    }

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added for item at position " + position);
    }

    public ItemViewDelegate<T> getItemViewDelegate(T item, int position) {
        return delegates.get(getItemViewType(item, position));
    }

    public void convert(ViewHolder2 holder, T item, int position) {
        getItemViewDelegate(item, position).convert(holder, item, position);
    }
}
