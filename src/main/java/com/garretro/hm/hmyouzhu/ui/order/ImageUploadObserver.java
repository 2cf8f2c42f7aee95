/*
 * Receives the result of one image upload for the pay fragment and merges the returned path into
 * the fragment's photo lists. On success, the path goes to the front of both photoPaths and
 * selectedPaths. Those lists are stored in the adapter's static maps under the current item index,
 * and the adapter is refreshed. Both onComplete and onError hide the loading indicator and delete
 * the local file given at construction.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import com.autonavi.base.amap.mapcore.FileUtil;
import com.garretro.hm.hmyouzhu.adapter.CustomPayAdapter_copy;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.disposables.Disposable;
import app.net.ApiSubscriber;
import app.toast.UiHelper;

import java.io.File;

class ImageUploadObserver extends ApiSubscriber {
    final CustomPayFragment_copy fragment;
    final File cachedFile;

    ImageUploadObserver(CustomPayFragment_copy fragment, File cachedFile) {
        this.fragment = fragment;
        this.cachedFile = cachedFile;
    }

    @Override
    public void onSuccess(Object data) {
        HttpResult response = (HttpResult) data;
        fragment.activity.dismissLoading();

        if (response != null) {
            fragment.photoPaths.add(0, (String) response.getData());
            fragment.selectedPaths.add(0, (String) response.getData());

            // With index -1 the static maps are left untouched, and only the fragment's own lists
            // change.
            if (fragment.currentItemIndex.intValue() != -1) {
                CustomPayAdapter_copy.photoLists.put(fragment.currentItemIndex, fragment.photoPaths);
                CustomPayAdapter_copy.selectedLists.put(fragment.currentItemIndex, fragment.selectedPaths);
            }

            if (fragment.payAdapter != null) {
                fragment.payAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onComplete() {
        try {
            fragment.activity.dismissLoading();
            FileUtil.deleteFile(cachedFile);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onError(Throwable t) {
        fragment.activity.dismissLoading();
        UiHelper.showToast(fragment.context, "图片上传失败，请重试!");
        try {
            FileUtil.deleteFile(cachedFile);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
