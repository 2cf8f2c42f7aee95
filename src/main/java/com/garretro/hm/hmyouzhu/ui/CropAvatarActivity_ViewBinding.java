/*
 * Connects CropAvatarActivity to its layout. The constructor looks up the crop view and crop frame
 * by id and stores them in the activity's fields. It then routes taps on the cancel and confirm
 * views to the activity's onClick through debouncing listeners. unbind reverses this by nulling
 * those fields and removing both listeners, and it may run only once because it clears the target.
 */
package com.garretro.hm.hmyouzhu.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kevin.crop.view.UCropView;
import com.garretro.hm.hmyouzhu.R;

public class CropAvatarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private CropAvatarActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View cropOkView;

  private View cropCancelView;

  @UiThread
  public CropAvatarActivity_ViewBinding(final CropAvatarActivity target, View source) {
    this.target = target;

    View view;
    target.mUCropView = Utils.findRequiredViewAsType(source, R.id.uv_user_avatar, "field 'mUCropView'", UCropView.class);
    target.flCropFrame = Utils.findRequiredViewAsType(source, R.id.fl_crop_frame, "field 'flCropFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_crop_cancel, "method 'onClick'");
    cropCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_crop_ok, "method 'onClick'");
    cropOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropAvatarActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUCropView = null;
    target.flCropFrame = null;

    cropCancelView.setOnClickListener(null);
    cropCancelView = null;
    cropOkView.setOnClickListener(null);
    cropOkView = null;
  }
}
