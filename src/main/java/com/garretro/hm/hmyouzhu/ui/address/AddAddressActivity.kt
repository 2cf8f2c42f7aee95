/*
 * Screen for picking a delivery address on a map. onCreate posts the map setup until after the
 * first layout. That setup sizes the map, configures location display and gestures, posts placing
 * a marker pinned at the map's centre, and registers AddressCameraListener. When panning stops,
 * the listener reverse-geocodes the new centre and bounces the marker. Programmatic camera moves
 * set skipCameraChange so that one callback is skipped. A search screen can also supply a PoiItem.
 * Submit returns the address and the typed detail text to the caller.
 */
package com.garretro.hm.hmyouzhu.ui.address

import app.toast.UiHelper

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.TranslateAnimation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.garretro.hm.hmyouzhu.R
import com.garretro.hm.hmyouzhu.base.BaseActivity2
import com.garretro.hm.hmyouzhu.databinding.AddAddressActivityBinding
import com.garretro.hm.hmyouzhu.model.PoiAddressBean
import com.garretro.hm.hmyouzhu.ui.address.viewmodel.AddAddressViewModel

import address2.CircularEaseInterpolator
import address2.LocationEventDispatcher

import org.koin.android.viewmodel.ext.android.viewModel

import livedata.toObservable


/**
 * ================================================
 * 添加地址
 *
 * ================================================
 */
class AddAddressActivity : BaseActivity2<AddAddressActivityBinding>() {
    /**
     * Internal so AddressCameraListener can call reverseGeocode on it.
     */
    internal val viewModel: AddAddressViewModel by viewModel()
    /**
     * Null until initMapOnLayout runs; the ?. calls before that do nothing.
     */
    private var aMap: AMap? = null
    /**
     * Assigned by addScreenMarker, which runs in a later post. animateMarkerUp throws if it runs
     * before the marker exists.
     */
    private lateinit var screenMarker: Marker
    private val zoomLevel = 17f

    // Set when the camera is moved programmatically so the next camera-change callback is ignored
    internal var skipCameraChange = true

    override fun onVisibilityChanged(isVisible: Boolean) {
    }


    override fun getLayoutId(): Int {
        return R.layout.add_address_activity
    }

    override fun initData() {
    }

    /**
     * Binds the view model, relabels and enables the submit button, then passes every emitted
     * location to LocationEventDispatcher.
     */
    override fun initView() {
        setTitle("确认收货地址")
        binding.apply {
            this.viewModel = this@AddAddressActivity.viewModel
        }
        findViewById<Button>(R.id.bt_submit).text = "保存收货地址"
        viewModel.btnEnable.value = true

        toObservable(viewModel.location)
                .doOnNext(LocationEventDispatcher(this, 0))
                .subscribe()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_change_address -> {
                val intent = Intent(this@AddAddressActivity, SearchAddressActivity::class.java)
                // 0x234 is the request code that onActivityResult matches.
                startActivityForResult(intent, 0x234)
            }
            R.id.bt_submit -> {
                // Submit does nothing, and shows no message, while the view model has no
                // poiAddress.
                val address = viewModel.poiAddress ?: return

                // Detail text is required: null or empty shows a toast and keeps the screen open.
                if (viewModel.searchText.value.isNullOrEmpty()) {
                    UiHelper.showToast(this, "请输入详细地址!")
                    return
                }

                val intent = Intent()
                intent.putExtra("data", viewModel.poiAddress)
                intent.putExtra("n", viewModel.searchText.value)
                // The caller reads extras "data" (the address) and "n"
                // (detail text).
                setResult(RESULT_OK, intent)
                finish()
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the search screen is handled. A cancelled result or a
        // missing PoiItem leaves the map unchanged.
        if (requestCode == 0x234 && resultCode == RESULT_OK) {
            val data: PoiItem = data?.getParcelableExtra<PoiItem>("data") ?: return
            // Set before moving the camera so the listener does not reverse-geocode over the
            // chosen POI, which applyAddress sets directly.
            skipCameraChange = true
            val latLng = LatLng(data.latLonPoint.latitude, data.latLonPoint.longitude)
            aMap?.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
            aMap?.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
            viewModel.applyAddress(PoiAddressBean(data))
        }
    }

    /**
     * Same zoom-then-centre as the search result, but it does not set skipCameraChange itself. If
     * the flag is clear, the finished move triggers geocoding and the marker bounce.
     */
    fun moveCameraToPoint(point: LatLonPoint) {
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        aMap?.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(point.latitude, point.longitude)))
    }

    /**
     * The MapView needs each lifecycle call forwarded. Posting waits for the first layout, so the
     * view positions that initMapOnLayout reads are measured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        binding.constraintLayout.post {
            initMapOnLayout()
        }
    }

    private fun initMapOnLayout() {
        // The map height becomes the gap from its own top to the top of constraintLayout; for
        // example, map top 0 and layout top 900 px give a 900 px map.
        val marginTop = binding.constraintLayout.top - binding.mapView.top
        val mapLayoutParams = binding.mapView.layoutParams
        mapLayoutParams.height = marginTop
        binding.mapView.layoutParams = mapLayoutParams
        // Guard so the map is fetched and configured only once.
        if (aMap == null) {
            aMap = binding.mapView.map
            aMap!!.moveCamera(CameraUpdateFactory.zoomTo(17f))

            val myLocationStyle = MyLocationStyle()
            // Location updates every 2000 ms.
            myLocationStyle.interval(2000)
            myLocationStyle.myLocationType(1)
            myLocationStyle.showMyLocation(true)
            myLocationStyle.strokeColor(resources.getColor(R.color.bg_sport))
            myLocationStyle.strokeWidth(resources.getDimension(R.dimen.dp_1_0))
            myLocationStyle.radiusFillColor(resources.getColor(R.color.bg_sport24))
            aMap!!.myLocationStyle = myLocationStyle
            aMap!!.isMyLocationEnabled = true
            val uiSettings = aMap!!.uiSettings
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.setLogoBottomMargin(-100)
            uiSettings.isZoomControlsEnabled = false
            // Posted again so the marker is placed after the resized map is measured, since
            // addScreenMarker reads the measured size.
            binding.mapView.post { addScreenMarker() }
            aMap!!.setOnCameraChangeListener(AddressCameraListener(this))
        }
    }

    private fun addScreenMarker() {
        // Anchor (0.5, 1) puts the bottom centre of the icon on the point, so the pin's tip marks
        // the spot.
        screenMarker = aMap!!.addMarker(MarkerOptions()
                .anchor(0.5f, 1f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_marker_pressed)))
        // Half the measured size; for example, a 1080×900 px map places the marker at pixel (540,
        // 450), the map's centre.
        val capsuleHeight = binding.mapView.measuredHeight / 2
        val parentWidth = binding.mapView.measuredWidth / 2
        screenMarker.setPositionByPixels(parentWidth, capsuleHeight)
        screenMarker.showInfoWindow()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        // Hides the soft keyboard if the address input exists.
        binding.addressInput?.let { view ->
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * Projects the marker to screen pixels, lifts it 80 dp, projects back, and animates the marker
     * there over 600 ms with circular easing.
     */
    fun animateMarkerUp() {
        val markerPosition = screenMarker.position
        val markerPoint: Point = aMap!!.projection.toScreenLocation(markerPosition)
        // Rounded dp-to-px: at density 3, (240 + 0.5).toInt() = 240 px.
        val deltaPix = (80f * resources.displayMetrics.density + 0.5f).toInt()
        markerPoint.y -= deltaPix
        val latLng = aMap!!.projection.fromScreenLocation(markerPoint)
        val translateAnimation = TranslateAnimation(latLng)
        translateAnimation.setInterpolator(CircularEaseInterpolator.INSTANCE)
        translateAnimation.setDuration(600)
        screenMarker.setAnimation(translateAnimation)
        screenMarker.startAnimation()
    }

    companion object {
        const val INITIAL = 0
    }
}
