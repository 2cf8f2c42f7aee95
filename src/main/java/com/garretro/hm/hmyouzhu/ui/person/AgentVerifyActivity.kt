/*
 * Runs the agent verification form. Text fields are bound to AgentVerifyViewModel, and the photo
 * grid is fed by two lists kept in step. Each camera shot, album pick or crop result is uploaded
 * on its own. A successful upload ends in onUploadResult, which stores the returned address in
 * both lists and refreshes the grid. onPhotoAddClick checks the six-photo limit before offering
 * the camera or the album.
 */
package com.garretro.hm.hmyouzhu.ui.person

import android.annotation.SuppressLint
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.ActionSheetDialog
import app.toast.UiHelper
import com.garretro.hm.hmyouzhu.BR
import com.garretro.hm.hmyouzhu.R
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter
import com.garretro.hm.hmyouzhu.base.BaseActivity2
import com.garretro.hm.hmyouzhu.databinding.AgentVerifyActivityBinding
import com.garretro.hm.hmyouzhu.model.HttpResult
import com.garretro.hm.hmyouzhu.ui.goods.GoodsListener
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.AgentVerifyViewModel
import com.zhihu.matisse.Matisse
import address2.AddressEventDispatcher
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Agent verification, opened from the settings: name, speciality and phone are bound to the view
 * model, and up to six photos are picked (camera or album), compressed and uploaded one by one.
 */
class AgentVerifyActivity : BaseActivity2<AgentVerifyActivityBinding>() {
    private val viewModel by viewModel<AgentVerifyViewModel>()
    // Shown photos, ending with the "add_photo" entry that stands for the add button.
    private val photoPaths = ArrayList<String>()
    /**
     * Holds only uploaded addresses, with no placeholder, so its size is the photo count that is
     * checked against MAX_PHOTOS.
     */
    private val photoUrls = ArrayList<String>()
    private lateinit var photoAdapter: SelectPhotoAdapter

    companion object {
        private const val MAX_PHOTOS = 6

        /**
         * Hides the loading shown by upload. On failure it shows the server message, or a default
         * text if there is none. On success the address goes in just before the last entry, so
         * "add_photo" stays at the end: ["add_photo"] becomes ["u1", "add_photo"], and photoUrls
         * becomes ["u1"].
         */
        @JvmStatic
        fun onUploadResult(activity: AgentVerifyActivity, result: HttpResult<*>) {
            activity.dismissLoading()
            if (!result.isSuccess) {
                UiHelper.showToast(activity, result.msg ?: "图片上传失败，请重试!")
                return
            }
            val url = result.data as String
            activity.photoPaths.add(activity.photoPaths.size - 1, url)
            activity.photoUrls.add(url)
            activity.photoAdapter.notifyDataSetChanged()
        }

        /** The answer to the upload of a cropped image. */
        @JvmStatic
        fun handleResult(activity: AgentVerifyActivity, result: HttpResult<*>) {
            onUploadResult(activity, result)
        }
    }

    override fun getLayoutId() = R.layout.agent_verify_activity

    override fun initData() {}

    override fun initView() {
        binding.setViewModel(viewModel)
        binding.setVariable(BR.listener, this)
        // The placeholder must be added before the adapter is built and before any upload, because
        // onUploadResult inserts at size - 1.
        photoPaths.add("add_photo")
        photoAdapter = SelectPhotoAdapter(this, photoPaths, photoUrls, R.layout.recycler_item_upload_photo, R.layout.recycler_item_upload_photo_footer)
        photoAdapter.setAddPhotoListener(RegisterCallback(this))
        // Four photos per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = photoAdapter
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    fun onPhotoAddClick() {
        // photoUrls holds finished uploads only. With 4 of them, the album opens for at most 6 - 4
        // = 2 more.
        if (photoUrls.size >= MAX_PHOTOS) {
            UiHelper.showToast(this, "图片数量已达限制！")
            return
        }
        val sheet = ActionSheetDialog(this)
        sheet.build()
        sheet.addSheetItem("拍照", "#3994f1") { openCamera() }
        sheet.addSheetItem("从相册选择", "#414141") { openAlbum(MAX_PHOTOS - photoUrls.size) }
        sheet.show()
    }

    @SuppressLint("CheckResult")
    private fun upload(path: String) {
        showLoading("请稍后...")
        // Each path shows its own loading dialog. The error branch hides it here; a success result
        // is passed on together with this activity.
        viewModel.uploadImage(path).subscribe({ AddressEventDispatcher(this, 0).onResult(it) }, {
            dismissLoading()
            UiHelper.showToast(this, "图片上传失败，请重试!")
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The album branch skips null data. The camera branch uploads only when cameraFile is
        // non-null and exists. If handleCropResult returns null, nothing is subscribed.
        when (requestCode) {
            // album: every picked path is uploaded
            3 -> if (data != null) Matisse.obtainPathResult(data).forEach { upload(it) }
            // camera
            1 -> cameraFile?.takeIf { it.exists() }?.let { upload(it.absolutePath) }
            // crop result
            69 -> viewModel.handleCropResult(this, data)?.subscribe({ GoodsListener(this, 0).onResult(it) }, {
                dismissLoading()
                UiHelper.showToast(this, "图片上传失败，请重试!")
            })
        }
    }
}
