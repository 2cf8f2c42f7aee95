/*
 * Handles the map camera coming to rest. Unless the activity flagged the move as programmatic, it
 * reverse-geocodes the new centre through the view model and bounces the marker.
 */
package com.garretro.hm.hmyouzhu.ui.address

import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition

class AddressCameraListener(private val activity: AddAddressActivity) : AMap.OnCameraChangeListener {

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        // The flag is cleared here, so each set skips exactly one callback.
        if (activity.skipCameraChange) {
            activity.skipCameraChange = false
            return
        }
        activity.viewModel.reverseGeocode(activity, cameraPosition.target)
        activity.animateMarkerUp()
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {

    }

}
