/*
 * Turns a map coordinate into the currently selected address. reverseGeocode sends an asynchronous
 * reverse-geocode request. Its callback builds a PoiAddressBean from the returned province, city,
 * district, formatted address and codes, then hands it to applyAddress. applyAddress stores the
 * bean as poiAddress and shows its title in addressTitle.
 */
package com.garretro.hm.hmyouzhu.ui.address.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.garretro.hm.hmyouzhu.base.BaseViewModel
import com.garretro.hm.hmyouzhu.model.PoiAddressBean
import livedata.initLiveData

class AddAddressViewModel : BaseViewModel() {
    val addressTitle = MutableLiveData<String>().apply { initLiveData(this, "") }//当前地址
    val searchText = MutableLiveData<String>().apply { initLiveData(this, "") }
    val location = MutableLiveData<LatLonPoint>()
    var poiAddress: PoiAddressBean? = null//当前选择地址
        private set
    /**
     * Created on the first reverseGeocode call with that call's context, then reused, so the one
     * listener registered there handles every later query.
     */
    private var geocodeSearch: GeocodeSearch? = null

    fun reverseGeocode(context: Context, lng: LatLng) {
        val latLonPoint = LatLonPoint(lng.latitude, lng.longitude)
        // Asks for the address within radius 500 of the point, with the point given in AMap
        // coordinates.
        val query = RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP)
        if (geocodeSearch == null) {
            geocodeSearch = GeocodeSearch(context).apply {
                setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
                        // Only code 1000 is handled. Any other code leaves addressTitle and
                        // poiAddress as they were.
                        if (code == 1000) {
                            if (result?.regeocodeAddress != null && result.regeocodeAddress.formatAddress != null) {
                                val addressName = result.regeocodeAddress.formatAddress
                                val province = result.regeocodeAddress.province
                                val town = result.regeocodeAddress.city
                                val area = result.regeocodeAddress.district
                                val adCode = result.regeocodeAddress.adCode
                                val cityCode = result.regeocodeAddress.cityCode
                                // Longitude comes first, then latitude, and both are taken from
                                // the query's point. The bean therefore records exactly the
                                // coordinate that was asked about.
                                PoiAddressBean(result.regeocodeQuery.point.longitude,
                                        result.regeocodeQuery.point.latitude, province, town, area, addressName, adCode, cityCode)
                                        .also { applyAddress(it) }
                            } else {
                                // When there is no formatted address, only this not-found message
                                // is shown, and poiAddress keeps its previous value.
                                addressTitle.postValue("未搜索到位置信息！")
                            }
                        }
                    }

                    override fun onGeocodeSearched(resp: GeocodeResult?, code: Int) {}
                })
            }
        }
        // Every call sends a new query. Callbacks from earlier queries still reach applyAddress,
        // so whichever result arrives last sets the address.
        geocodeSearch!!.getFromLocationAsyn(query)
    }

    /**
     * This can also be called with a bean from elsewhere. It sets addressTitle with value, which
     * LiveData allows only on the main thread.
     */
    fun applyAddress(poiAddressBean: PoiAddressBean) {
        this.poiAddress = poiAddressBean
        val province = poiAddressBean.province
        val city = poiAddressBean.city
        val area = poiAddressBean.district
        val poiName = poiAddressBean.title
        val provinceCity = if (province == city) "$city$area" else ""
        val provinceCityArea = provinceCity + area
        val same = poiName == provinceCityArea
        addressTitle.value = poiName
    }
}
