/*
 * View contract for a store map screen: the implementer draws marker options, applies camera
 * updates and shows a store list for a position.
 */
package store.map;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.garretro.hm.hmyouzhu.base.BaseView;
import com.garretro.hm.hmyouzhu.model.StoreListEntity;

import java.util.List;

public interface StoreMapView extends BaseView {
    void showMarkers(List<MarkerOptions> markersList);

    void moveCamera(CameraUpdate cameraUpdate);

    void showStores(LatLng latLng, List<StoreListEntity> list);

}
