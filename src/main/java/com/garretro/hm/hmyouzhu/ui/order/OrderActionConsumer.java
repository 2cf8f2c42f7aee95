/*
 * RxJava consumer whose type picks the target's class and the action. Type 0 handles a
 * refund-cancel result on the refund detail screen, 1 hands the result to the order detail screen,
 * 2 starts a multipart upload of a local image path, and every higher type passes a Boolean save
 * result to the measure screen. The target must match the type, or the cast throws
 * ClassCastException.
 */
package com.garretro.hm.hmyouzhu.ui.order;

import app.toast.Logger2;

import android.util.Log;

import app.net.ApiClient;

import app.toast.UiHelper;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

// Shared consumer; type selects which fragment handles the emitted value
public final class OrderActionConsumer implements Consumer {
   public final int type;
   public final Object target;

   public OrderActionConsumer(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   public final void accept(Object value) {
      switch(type) {
      case 0:
         RefundDetailFragment refundFragment = (RefundDetailFragment) target;
         HttpResult result = (HttpResult)value;
         // The "refresh" event is posted before pop, so EventBus subscribers hear of the
         // cancellation as this screen closes.
         if (result.isSuccess()) {
            UiHelper.showToast(refundFragment.context, "撤销退款成功");
            EventBus.getDefault().post("refresh");
            refundFragment.pop();
         } else {
            UiHelper.showToast(refundFragment.context, "撤销退款失败");
         }
         break;
      case 1:
         OrderDetailFragment.onCancelRefundResult((OrderDetailFragment)target, (HttpResult)value);
         break;
      case 2:
         OrderSubmitFragment_copy fragment = (OrderSubmitFragment_copy)target;
         String path = (String)value;
         // Logs the current thread name, which shows which scheduler delivered this value.
         Log.d("TAG", "accept:" + Thread.currentThread().getName());
         // Loading shown here is hidden again by ImageUploadCallback on success, API error or
         // failure.
         fragment.showLoading();
         File file = new File(path);
         // File.length() returns 0 for a path that does not exist, so a missing file logs a size
         // of zero.
         Logger2.logDebug("文件大小: " + file.length());
         // The file becomes a single form part named "file", with the file's own name as filename;
         // only the built parts list is sent to uploadImage.
         MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
         RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
         builder.addFormDataPart("file", file.getName(), body);
         List<MultipartBody.Part> parts = builder.build().parts();
         // The same path goes to the callback so that, on success, it can be paired with the
         // address the server returns.
         ApiClient.getApiService().uploadImage(parts).compose(new IoSchedulerTransformer<>())
                 .subscribeWith(new ImageUploadCallback(fragment, path));
         break;
      default:
         // Types 3 and above expect the Boolean draft-save result for ToMeasureFragment.
         ((ToMeasureFragment) target).onDraftSaved((Boolean) value);
      }

   }
}
