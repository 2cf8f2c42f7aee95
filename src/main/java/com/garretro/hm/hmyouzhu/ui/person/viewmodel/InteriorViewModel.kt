/*
 * Holds four String LiveData fields for binding, with no logic; price and budget are kept as text
 * rather than numbers.
 */
package com.garretro.hm.hmyouzhu.ui.person.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garretro.hm.hmyouzhu.base.BaseViewModel

class InteriorViewModel : BaseViewModel() {
    val descLiveData = MutableLiveData<String>()
    val addressLiveData = MutableLiveData<String>()
    val priceLiveData = MutableLiveData<String>()
    val budgetLiveData = MutableLiveData<String>()
}
