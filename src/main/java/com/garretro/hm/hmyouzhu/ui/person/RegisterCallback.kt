/*
 * One object serves three listener roles, and each callback casts `callbackProvider` to a
 * different concrete type. A refresh goes to `MyCollectFragment`, an add-photo tap to
 * `AgentVerifyActivity`, and a registration result to `CompleteStatusActivity`. A callback throws
 * `ClassCastException` if the provider is not the type it expects.
 */
package com.garretro.hm.hmyouzhu.ui.person

import android.app.Activity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter
import com.garretro.hm.hmyouzhu.model.HttpResult
import com.garretro.hm.hmyouzhu.model.LoginResultEntity
import app.util3.UserDataHelper
import app.net.ValueCallback2
import app.toast.GsonHolder
import app.toast.Logger2
import app.toast.UiHelper

class RegisterCallback(@JvmField val callbackProvider: Any): SwipeRefreshLayout.OnRefreshListener
,SelectPhotoAdapter.OnAddPhotoListener, ValueCallback2<HttpResult<*>?> {

    override fun onRefresh(){
        (callbackProvider as MyCollectFragment).refreshData()
    }
    override fun onAddPhoto() {
        (callbackProvider as AgentVerifyActivity).onPhotoAddClick()
    }

    // Logs the result as JSON, saves the login data, then closes the activity with `RESULT_OK`. A
    // null value or a payload that is not a `LoginResultEntity` throws before loading is
    // dismissed.
    override fun onResult(value: HttpResult<*>?) {
        val activity = callbackProvider as CompleteStatusActivity
        Logger2.logError("登录信息>>>"+GsonHolder.getGson().toJson(value))
        UserDataHelper.saveLoginResult(value!!.data as LoginResultEntity)
        activity.dismissLoading()
        UiHelper.showToast(activity.context,"注册成功!")
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
