/*
 * Runs the keyword POI search behind the search-address screen. Each change of keywordLiveData
 * calls searchPoi. An empty keyword just clears results. Any other keyword starts an asynchronous
 * search, and its PoiSearchListener refills results, the list the screen's adapter shows.
 */
package com.garretro.hm.hmyouzhu.ui.address.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.amap.api.services.poisearch.PoiSearch
import com.garretro.hm.hmyouzhu.HMApplication
import com.garretro.hm.hmyouzhu.base.BaseViewModel
import livedata.initLiveData
import livedata.toObservable
import poi.SearchItem
import app.util3.UserPrefs

/**
 * 搜索地址
 */
class SearchAddressViewModel : BaseViewModel() {
    /**
     * Replaced on every non-empty search. Earlier searches can still call back, and their listener
     * drops them when the keyword has changed.
     */
    private var poiSearch: PoiSearch? = null
    /**
     * Together with pageNum 1, each keyword fetches only the first page of up to ten POIs, before
     * the listener's filtering.
     */
    private val pageSize = 10
    val results = ObservableArrayList<SearchItem>()
    val keywordLiveData = MutableLiveData<String>().apply { initLiveData(this, "") }

    init {
        // every keyword change starts a new POI search
        toObservable(keywordLiveData).doOnNext { searchPoi(this, it) }.subscribe()
    }

    companion object {
        @JvmStatic
        fun searchPoi(viewModel: SearchAddressViewModel, keyword: String) {
            val context = HMApplication.getInstance()
            if (keyword.isEmpty()) {
                viewModel.results.clear()
            } else {
                // The search is scoped to the city saved in UserPrefs.
                PoiSearch.Query(keyword, "", UserPrefs.getInstance().city).let {
                    it.pageSize = viewModel.pageSize
                    it.pageNum = 1
                    // The listener gets this query and keyword so it can ignore results for a
                    // keyword that is no longer current.
                    viewModel.poiSearch = PoiSearch(context, it).also { search -> search.setOnPoiSearchListener(PoiSearchListener(viewModel, it, keyword)) }
                    viewModel.poiSearch!!.searchPOIAsyn()
                }
            }
        }
    }
}
