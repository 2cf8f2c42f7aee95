/*
 * Singleton item-click listener whose handler does nothing, ignoring every click at any position.
 */
package app.ui.callbacks;

import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;

public enum EmptyItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
  INSTANCE;

  @Override
  public void onItemClick(View view, int position) {
  }
}
