/*
 * Keeps a paged, observable list of InteriorOrderItem and a count, and sets the inherited
 * emptyText to the same message InteriorListViewModel uses.
 */
package com.garretro.hm.hmyouzhu.ui.person.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.garretro.hm.hmyouzhu.base.PagedViewModel

class MyInteriorOrderViewModel : PagedViewModel() {
    val orderItems = ObservableArrayList<InteriorOrderItem>()
    val countLiveData = MutableLiveData<Int>()

    init {
        emptyText = "信息大厅已被抢空，请等待~"
    }

}
