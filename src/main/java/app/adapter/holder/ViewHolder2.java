/*
 * Wraps an inflated row, registers itself as the row's tag, and caches child views by id so that
 * repeated binding avoids tree searches.
 */
package app.adapter.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder2 {

    private View itemView;
    private SparseArray<View> views;

    public ViewHolder2(Context context, View itemView, int position) {
        this.itemView = itemView;
        this.views = new SparseArray<>();
        itemView.setTag(this);
    }

    public View getConvertView() {
        return itemView;
    }

    /**
     * Searches the row only when the id is not cached yet, then stores the result. The cast is
     * unchecked, so asking for the wrong view type fails where the caller uses the result.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Requires the id to name a TextView, or a subclass of one, inside the row. Returns this so
     * several calls can be chained.
     */
    public ViewHolder2 setText2(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
