/*
 * Backs a registration-completion form. It sorts the request's type code into a company or worker
 * group, validates the entered name, company name and selection, then sends the register call.
 * mRequestBean must be assigned before updateTypeHints or register2 runs, since both read its
 * type. applyFromCode stores a code from an earlier response that becomes the last register
 * argument, or null if it never ran.
 */
package com.garretro.hm.hmyouzhu.ui.person.viewmodel

import app.toast.UiHelper

import androidx.lifecycle.MutableLiveData
import com.garretro.hm.hmyouzhu.HMApplication
import com.garretro.hm.hmyouzhu.base.BaseViewModel
import com.garretro.hm.hmyouzhu.model.GetRegisterCodeEntity
import com.garretro.hm.hmyouzhu.model.HttpResult
import com.garretro.hm.hmyouzhu.model.LoginResultEntity
import com.garretro.hm.hmyouzhu.model.RegisterRequestBean
import app.util3.MarketCache
import io.reactivex.Observable
import app.net.ApiClient
import com.garretro.hm.hmyouzhu.base.RxSchedulers

class CompleteStatusViewModel : BaseViewModel() {
    /**
     * Markers for currentTypeKind; only the company value is public for comparison by callers.
     */
    private val workerKind = 1
    val companyKind = 2
    private var registerCode: String? = null
    val nameLiveData = MutableLiveData<String>()
    val companyNameLiveData = MutableLiveData<String>()
    val titleLiveData = MutableLiveData<String>()
    val hintLiveData = MutableLiveData<String>()
    val tipLiveData = MutableLiveData<String>()
    lateinit var mRequestBean: RegisterRequestBean
    /**
     * Stays 0 until updateTypeHints matches a type, and also stays 0 for a type outside both
     * groups, for example 1.
     */
    var currentTypeKind = 0
        private set
    var selectedWorkType: Int? = null

    fun applyFromCode(result: HttpResult<*>) {
        result.data.let {
            // The response data must be a non-null GetRegisterCodeEntity, or this cast throws.
            val getFromCode = it as GetRegisterCodeEntity
            registerCode = getFromCode.fromCode
        }
    }

    // Types 2, 4, 9 and 99 register as a company, types 3 and 5 as a worker.
    fun updateTypeHints() {
        when (mRequestBean.type) {
            2, 4, 9, 99 -> {
                currentTypeKind = companyKind
                titleLiveData.value = "公司类型"
                hintLiveData.value = "请选择您的公司类型"
            }
            3, 5 -> {
                currentTypeKind = workerKind
                titleLiveData.value = "工种"
                hintLiveData.value = "请选择您的工种"
            }
        }
    }

    /**
     * Returns null after showing a toast on the first failed check, name first; otherwise returns
     * the register Observable for the caller to subscribe.
     */
    fun register2(): Observable<HttpResult<LoginResultEntity>>? {
        nameLiveData.value.let {
            if (it.isNullOrEmpty()) {
                UiHelper.showToast(HMApplication.instance, "请填写姓名")
                return null
            }
        }
        // The company group matches updateTypeHints, but every other type, not only 3 and 5, gets
        // the worker check; for example, type 4 with a blank company name stops at the
        // company-name toast.
        when (mRequestBean.type) {
            2, 4, 9, 99 -> {
                companyNameLiveData.value.let {
                    if (it.isNullOrEmpty()) {
                        UiHelper.showToast(HMApplication.instance, "请填写公司名称")
                        return null
                    }
                }
                if (selectedWorkType == null) {
                    UiHelper.showToast(HMApplication.instance, "请选择您的公司类型")
                    return null
                }
            }
            else -> {
                if (selectedWorkType == null) {
                    UiHelper.showToast(HMApplication.instance, "请选择您的工种")
                    return null
                }
            }
        }

        // The single selection is passed twice, filling two adjacent parameters whatever the type
        // group.
        return RxSchedulers.applySchedulers(ApiClient.getApiService().register(
                mRequestBean.phone,
                mRequestBean.password,
                mRequestBean.smsCode,
                mRequestBean.type,
                nameLiveData.value,
                mRequestBean.deco,
                MarketCache.getRegistrationId(),
                companyNameLiveData.value,
                selectedWorkType, selectedWorkType,
                registerCode))
    }
}
