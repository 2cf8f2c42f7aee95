/*
 * View model for one POI search row; checked is observable, so selection can change without
 * rebuilding the row.
 */
package com.garretro.hm.hmyouzhu.model

import androidx.databinding.ObservableField

import com.garretro.hm.hmyouzhu.base.BaseViewModel

class PoiSearchItemViewModel(val title: String, val location: String, val checked: ObservableField<Boolean>, val poiBean: PoiAddressBean) : BaseViewModel() {

}
