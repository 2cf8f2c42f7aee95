/*
 * Receives a file path, puts GSRZActivity into its loading state and starts the upload on the
 * schedulers set by IoSchedulerTransformer. Nothing here dismisses the loading state, so it stays
 * until the response handling ends it.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.util.Log;

import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;

import java.io.File;
import java.util.List;

import io.reactivex.functions.Consumer;
import app.toast.Logger2;
import app.net.ApiClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads the file at the given path as a single multipart form part named "file", and passes the
 * response to GSRZUploadObserver.
 */
public final class FileUploadConsumer implements Consumer {
    public final GSRZActivity activity;

    public FileUploadConsumer(GSRZActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        GSRZActivity activity = this.activity;
        // The emitted value must be a String path; any other type throws ClassCastException.
        String path = (String) o;
        Log.d("TAG", "accept:" + Thread.currentThread().getName());
        activity.showLoading("请稍后...");
        File file = new File(path);
        // File.length() returns 0 for a missing file, so this log line alone does not reveal a bad
        // path.
        Logger2.logDebug("文件大小: " + file.length());
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), body);
        // The parts are taken from the built body and passed to uploadFile, so the API method
        // receives the form parts rather than the whole multipart body.
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiClient.getApiService().uploadFile(parts).compose(new IoSchedulerTransformer<>())
                .subscribeWith(new GSRZUploadObserver(activity));
    }
}
