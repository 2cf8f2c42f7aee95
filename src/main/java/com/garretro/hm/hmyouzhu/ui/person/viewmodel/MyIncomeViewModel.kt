/*
 * Holds a paged ObservableArrayList of IncomeItem for list binding, plus total and balance values
 * kept as String LiveData.
 */
package com.garretro.hm.hmyouzhu.ui.person.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.garretro.hm.hmyouzhu.base.PagedViewModel

class MyIncomeViewModel : PagedViewModel() {
    val incomeItems = ObservableArrayList<IncomeItem>()
    val totalLiveData = MutableLiveData<String>()
    val balanceLiveData = MutableLiveData<String>()
}
