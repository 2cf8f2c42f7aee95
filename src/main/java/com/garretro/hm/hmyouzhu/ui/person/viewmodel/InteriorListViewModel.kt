/*
 * Keeps a paged list of InteriorItem in an observable list along with a count, and replaces the
 * inherited emptyText.
 */
package com.garretro.hm.hmyouzhu.ui.person.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.garretro.hm.hmyouzhu.base.PagedViewModel

class InteriorListViewModel : PagedViewModel() {
    val items = ObservableArrayList<InteriorItem>()
    val countLiveData = MutableLiveData<Int>()

    init {
        emptyText = "信息大厅已被抢空，请等待~"
    }


}
