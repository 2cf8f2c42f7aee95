package com.garretro.hm.hmyouzhu.base;

import androidx.lifecycle.ViewModel;

/**
 * Base of the screens' view models (created through Koin's viewModel delegate).
 */
public class BaseViewModel extends ViewModel {
}
