/*
 * Holds one detail record's fields as separate LiveData values for observers: price and size as
 * Double, a Boolean flag, and the rest as String. imageList and mode are plain properties, so
 * changing them notifies no observer.
 */
package com.garretro.hm.hmyouzhu.ui.person.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garretro.hm.hmyouzhu.base.BaseViewModel

class InteriorDetailViewModel : BaseViewModel() {
    val phoneLiveData = MutableLiveData<String>()
    val nameLiveData = MutableLiveData<String>()
    val areaLiveData = MutableLiveData<String>()
    val descLiveData = MutableLiveData<String>()
    val flagLiveData = MutableLiveData<Boolean>()
    val remarkLiveData = MutableLiveData<String>()
    val roomLiveData = MutableLiveData<String>()
    val typeLiveData = MutableLiveData<String>()
    val priceLiveData = MutableLiveData<Double>()
    val sizeLiveData = MutableLiveData<Double>()
    val styleLiveData = MutableLiveData<String>()
    val addressLiveData = MutableLiveData<String>()
    val budgetLiveData = MutableLiveData<String>()
    val timeLiveData = MutableLiveData<String>()
    val titleLiveData = MutableLiveData<String>()
    val imageList = ArrayList<String>()
    var mode = 0
}
