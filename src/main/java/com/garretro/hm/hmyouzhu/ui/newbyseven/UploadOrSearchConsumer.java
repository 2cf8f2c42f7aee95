/*
 * A consumer where kind selects one of two separate jobs. Kind 0 takes a file path on
 * GZFBActivity, shows loading and uploads the file as a multipart form, with the result going to
 * GZFBUploadObserver. Any other kind takes an editor-action event from GZSearchActivity. On the
 * search action with non-empty trimmed text, it opens a result screen chosen by the tvType label
 * and passes the keyword as an extra.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;
import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;

import java.io.File;
import java.util.List;

import io.reactivex.functions.Consumer;
import app.toast.Logger2;
import app.net.ApiClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class UploadOrSearchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    /**
     * target is typed BaseActivity but must be the subclass that kind expects, or accept throws
     * ClassCastException.
     */
    public UploadOrSearchConsumer(BaseActivity target,int kind) {
        this.kind = kind;
        this.target = target;
    }




    @Override
    public final void accept(Object o) {
        switch (this.kind){
            case 0:{
                GZFBActivity activity = (GZFBActivity) target;

                Log.d("TAG", "accept:" + Thread.currentThread().getName());
                activity.showLoading("请稍后...");
                File file = new File((String) o);
                // File.length() is 0 for a missing file, so the logged size does not tell a
                // missing file from an empty one.
                Logger2.logDebug("文件大小: " + file.length());
                // This is the same single-part upload as FileUploadConsumer, with the field
                // "file", and the response goes to GZFBUploadObserver.
                MultipartBody.Builder builder = (new MultipartBody.Builder()).setType(MultipartBody.FORM);
                String path = "file";
                String filename = file.getName();
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart(path, filename, body);
                List parts = builder.build().parts();
                ApiClient.getApiService().uploadFile(parts).compose(new IoSchedulerTransformer<>()).subscribeWith(new GZFBUploadObserver(activity));

                break;
            }
            default:{

                GZSearchActivity activity = (GZSearchActivity) target;
                TextViewEditorActionEvent event = (TextViewEditorActionEvent) o;

                // Any other editor action, such as done or next, is ignored.
                if (event.actionId() == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = activity.etSearch.getText().toString().trim();
                    // Trimming first means a query made only of spaces opens nothing.
                    if(!keyword.isEmpty()) {
                        Intent intent = new Intent();
                        intent.putExtra("keyword", keyword);
                        // Only an exact match of the label text opens ZXMActivity; any other
                        // label, including an empty one, opens ZSGActivity.
                        if(TextUtils.equals(activity.tvType.getText().toString(),"找项目")){
                            intent.setClass(activity, ZXMActivity.class);
                            activity.startActivity(intent);
                        }else{
                            intent.setClass(activity, ZSGActivity.class);
                            activity.startActivity(intent);
                        }

                    }
                }
                break;
            }

        }

    }
}
