/*
 * Keeps a paged, observable list of PublishItem plus an Int count LiveData, leaving emptyText at
 * PagedViewModel's value.
 */
package com.garretro.hm.hmyouzhu.ui.person.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.garretro.hm.hmyouzhu.base.PagedViewModel

class MyPublishListViewModel : PagedViewModel() {

    val publishItems = ObservableArrayList<PublishItem>()

    val countLiveData = MutableLiveData<Int>()

}
