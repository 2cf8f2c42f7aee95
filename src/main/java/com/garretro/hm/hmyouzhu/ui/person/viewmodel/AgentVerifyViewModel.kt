/*
 * Holds a form's fields as LiveData and uploads an image file, returning an Observable that the
 * caller subscribes to. A path can come through uploadImage, which first compresses it through
 * StringOnSubscribe. It can also come from a crop screen's result Intent through handleCropResult,
 * which checks that the file exists and shows a loading message. Both routes end in uploadFile,
 * which wraps the file in a multipart form body and runs uploadPhoto through
 * RxSchedulers.applySchedulers.
 */
package com.garretro.hm.hmyouzhu.ui.person.viewmodel

import app.toast.UiHelper

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.support.v4.media.MiscHelpers
import android.support.v4.media.CommonHelpers
import androidx.lifecycle.MutableLiveData
import com.renvafen.fragmentation.BaseActivity
import com.garretro.hm.hmyouzhu.base.BaseViewModel
import com.garretro.hm.hmyouzhu.model.HttpResult
import io.reactivex.Observable
import app.net.ApiClient
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.garretro.hm.hmyouzhu.base.RxSchedulers
import app.toast.Logger2

import app.util.addFilePart
import java.io.File

class AgentVerifyViewModel : BaseViewModel() {

    val loadingLiveData = MutableLiveData<String>()
    val resultLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<String>()
    val reasonLiveData = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val speciality = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    /**
     * Set by handleCropResult from the cropped image's Uri path; null until a crop result arrives.
     */
    var filePath: String? = null

    @SuppressLint("CheckResult")
    private fun uploadFile(file: File): Observable<HttpResult<String>> {
        // Builds a form-type multipart body with the file attached under the part name "file",
        // starting from a builder made by a helper given the file and a size-label prefix.
        val requestBody = file.addFilePart(MiscHelpers.logSizeAndStartMultipart(file, CommonHelpers.newBuilder("文件大小: ")).setType(MultipartBody.FORM), "file", RequestBody.create(MediaType.parse("multipart/form-data"), file))
        return RxSchedulers.applySchedulers(ApiClient.getApiService().uploadPhoto(requestBody))
    }

    @SuppressLint("CheckResult")
    fun uploadImage(path: String): Observable<HttpResult<String>> {
        // Kind 0 selects StringOnSubscribe's branch; each path it emits is turned into an upload
        // by flatMap, and applySchedulers wraps the whole chain.
        return RxSchedulers.applySchedulers(Observable.create(StringOnSubscribe(path, 0)).flatMap { uploadFile(File(it)) })
    }

    fun handleCropResult(activity: BaseActivity, data: Intent?): Observable<HttpResult<String>>? {
        // Returns null if the crop screen sent no data, if the Intent lacks the output Uri, or if
        // the file is missing, so callers must null-check before subscribing.
        if (data == null) return null
        val uri = data.getParcelableExtra<Uri>("com.kevin.crop.OutputUri")
        return uri?.let {
            // filePath is stored before the existence check, so it keeps this path even when no
            // upload starts.
            filePath = it.path
            Logger2.logError(CommonHelpers.newBuilder("上传图片路径: ").append(filePath).toString())
            File(filePath!!).let {
                if (it.exists()) {
                    // Loading is shown before the Observable is returned; nothing here hides it
                    // again.
                    activity.showLoading("请稍后...")
                    uploadFile(it)
                } else {
                    UiHelper.showToast(activity, "获取图片路径失败了，请重试!")
                    null
                }
            }
        }
    }


}
