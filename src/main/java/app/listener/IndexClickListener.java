package app.listener;

import android.view.View;

/**
 * A view click handed to a binding's onItemClick together with the id the binding gave this listener,
 * so one binding can tell its clickable views apart.
 */
public final class IndexClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int sourceId;

    public IndexClickListener(ItemClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(sourceId, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int sourceId, View view);
    }
}
