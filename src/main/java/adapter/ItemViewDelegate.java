/*
 * Contract for one item view type: its layout id, a test of whether an item at a position uses it,
 * and binding of the item's data to a holder.
 */
package adapter;

import com.renvafen.adapter.recyclerview.base.ViewHolder;

public interface ItemViewDelegate<T>
{

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);

}
