/*
 * Singleton item-click listener that passes "WDRZ" plus the clicked view's id to Logger2.logWarn,
 * ignoring position.
 */
package app.ui.callbacks;

import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;

import app.toast.Logger2;

public enum LoggingItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
  INSTANCE;

  @Override
  public void onItemClick(View view, int position) {
    Logger2.logWarn("WDRZ" + view.getId() + "");
  }
}
