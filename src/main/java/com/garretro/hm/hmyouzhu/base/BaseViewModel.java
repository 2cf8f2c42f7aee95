package com.garretro.hm.hmyouzhu.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base of the screens' view models (created through Koin's viewModel delegate).
 */
public class BaseViewModel extends ViewModel {

    private final MutableLiveData<Boolean> btnEnable = new MutableLiveData<>();

    public MutableLiveData<Boolean> getBtnEnable() {
        return btnEnable;
    }
}
