/*
 * Routes item clicks from a BrandShopFragment's adapters to one of two static handlers on that
 * fragment, chosen by kind.
 */
package app.brand.ui;

import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.ui.brand.BrandShopFragment;

public final class ShopItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
  public final int kind;
  public final com.garretro.hm.hmyouzhu.ui.brand.BrandShopFragment fragment;

  public ShopItemClickListener(com.garretro.hm.hmyouzhu.ui.brand.BrandShopFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(View view, int pos) {
    // Kind 0 sends clicks to the small-classify handler. Every other value, not just 1, goes to
    // the recommend-item handler.
    switch (kind) {
      case 0:
        BrandShopFragment.handleSmallClassifyClick(fragment, view, pos);
        break;
      default:
        BrandShopFragment.handleRecommendItemClick(fragment, view, pos);
        break;
    }
  }
}
