/*
 * Registers the app's view models with Koin and publishes them as a list of modules that can be
 * loaded together.
 */
package com.garretro.hm.hmyouzhu.di

import com.garretro.hm.hmyouzhu.ui.address.viewmodel.AddAddressViewModel
import com.garretro.hm.hmyouzhu.ui.address.viewmodel.SearchAddressViewModel
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.AgentVerifyViewModel
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.CompleteStatusViewModel
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorDetailViewModel
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorListViewModel
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.InteriorViewModel
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.MyIncomeViewModel
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.MyInteriorOrderViewModel
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.MyPublishListViewModel
import org.koin.dsl.module.module

/**
 * Each factory builds a new view model on every request, so no two injections share state. The
 * constructors take no arguments, so Koin resolves nothing else for them.
 */
private val viewModelModule = module{
    factory { AddAddressViewModel()  }
    factory { SearchAddressViewModel()  }
    factory { CompleteStatusViewModel()  }
    factory { AgentVerifyViewModel() }
    factory { MyIncomeViewModel()  }
    factory { InteriorListViewModel()  }
    factory { MyInteriorOrderViewModel() }
    factory { InteriorViewModel() }
    factory { MyPublishListViewModel() }
    factory { InteriorDetailViewModel() }
}
/**
 * The module itself is private, so this list is the only way to reach it from outside the file.
 */
val modules = listOf(viewModelModule)
