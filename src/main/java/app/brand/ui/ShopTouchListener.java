/*
 * Forwards every touch on the attached view to BrandShopFragment's static touch handler.
 */
package app.brand.ui;

import android.view.MotionEvent;
import android.view.View;

import com.garretro.hm.hmyouzhu.ui.brand.BrandShopFragment;

public final class ShopTouchListener implements View.OnTouchListener {
  public final com.garretro.hm.hmyouzhu.ui.brand.BrandShopFragment fragment;

  public ShopTouchListener(com.garretro.hm.hmyouzhu.ui.brand.BrandShopFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    BrandShopFragment.handleShopListTouch(fragment, v, event);
    // Returning false leaves the event unconsumed, so the view's own touch and click handling
    // still runs.
    return false;
  }
}
