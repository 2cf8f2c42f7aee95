/*
 * Captures a location's latitude, longitude and label when the action sheet is set up. When an
 * item is picked, it passes them together with the item position to a static map-opening handler
 * on the host fragment.
 */
package app.brand.ui;

import app.dialog.ActionSheetDialog;

import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.ui.brand.BrandDetailFragment;
import com.garretro.hm.hmyouzhu.ui.map.NearbyMapFragment;

/**
 * Dispatches the picked item to the host fragment's static handler, selected by kind.
 */
public final class LocationPickRouter implements ActionSheetDialog.ItemClickListener {
  public final int kind;
  public final Object fragment;
  public final double lat;
  public final double lng;
  public final String label;

  public LocationPickRouter(MVPBaseFragment host, double lat, double lng, String label, int kind) {
    this.kind = kind;
    this.fragment = host;
    this.lat = lat;
    this.lng = lng;
    this.label = label;
  }

  @Override
  public final void onItemClick2(int pos) {
    // Kind 0 goes to BrandDetailFragment; any other kind casts the host to NearbyMapFragment.
    switch (kind) {
      case 0:
        BrandDetailFragment.openGaodeMap((BrandDetailFragment) fragment, lat, lng, label, pos);
        break;
      default:
        NearbyMapFragment.openAmap((NearbyMapFragment) fragment, lat, lng, label, pos);
        break;
    }
  }
}
