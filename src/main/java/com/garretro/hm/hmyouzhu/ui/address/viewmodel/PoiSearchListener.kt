package com.garretro.hm.hmyouzhu.ui.address.viewmodel

import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.garretro.hm.hmyouzhu.HMApplication
import poi.SearchItem
import app.toast.UiHelper

class PoiSearchListener(
        val viewModel: SearchAddressViewModel,
        val queryRef: PoiSearch.Query,
        val keyword: String) : PoiSearch.OnPoiSearchListener {

    override fun onPoiSearched(result: PoiResult?, r: Int) {
        // only the search for the keyword now held by the view model changes the list
        if (queryRef.queryString != viewModel.keywordLiveData.value) return
        viewModel.btnEnable.postValue(false)
        // Results are cleared on every such callback, so a failed search leaves the list empty.
        viewModel.results.clear()
        if (r == 1000) {
            if (result?.query != null) {
                for (item in result.pois) {
                    // Drops POIs whose snippet is just their province, city or district name.
                    if (item.provinceName != item.snippet
                            && item.cityName != item.snippet && item.adName != item.snippet) {
                        viewModel.results.add(SearchItem(item, keyword))
                    }
                }
            }
        } else {
            // The toast shows only the raw numeric code.
            UiHelper.showToast(HMApplication.getInstance(), r.toString())
        }
    }

    override fun onPoiItemSearched(result: PoiItem?, r: Int) {}
}
