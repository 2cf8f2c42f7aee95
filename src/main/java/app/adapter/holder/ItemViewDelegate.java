/*
 * Contract for one kind of row: its layout resource, whether it matches a given item at a
 * position, and how that item is bound to a holder.
 */
package app.adapter.holder;

public interface ItemViewDelegate<T> {
    int getItemLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder2 holder, T t, int position);
}
