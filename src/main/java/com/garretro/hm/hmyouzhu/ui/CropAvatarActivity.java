/*
 * Lets the user crop an image passed in through intent extras and returns the crop as a JPEG file.
 * initViews reads the input and output Uris and the optional aspect-ratio and maximum-size extras,
 * sets the crop view to allow scaling without rotation, and loads the image. The transform
 * listener fades the crop view in once loading completes, or ends the activity with an error
 * result on failure. The confirm click crops, writes to the stored output Uri and returns that Uri
 * with the aspect ratio. Cancel and the failure paths return result code 96, and failures add the
 * exception under the error extra.
 */
package com.garretro.hm.hmyouzhu.ui;

import app.toast.Logger2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.kevin.crop.view.GestureCropImageView;
import com.kevin.crop.view.OverlayView;
import com.kevin.crop.view.TransformImageView;
import com.kevin.crop.view.UCropView;
import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.R;


import app.toast.ScreenAdapter;

import java.io.IOException;
import java.io.OutputStream;

public class CropAvatarActivity extends BaseActivity {

    @BindView(R.id.uv_user_avatar)
    UCropView mUCropView;

    @BindView(R.id.fl_crop_frame)
    FrameLayout flCropFrame;
    /**
     * Taken from mUCropView in initViews, so null until then; every later step works through these
     * two views rather than the UCropView itself.
     */
    GestureCropImageView cropImageView;
    OverlayView overlayView;

    /**
     * Read from the intent in initViews, then reused by the confirm click as both the stream
     * destination and the returned Uri.
     */
    private Uri outputUri;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop_avatar;
    }

    /**
     * Only sets the result; each caller decides whether to finish afterwards.
     */
    private void sendErrorResult(Throwable e) {
        setResult(96, new Intent().putExtra("com.kevin.crop.Error", e));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ScreenAdapter.adaptActivity(this);

        cropImageView = mUCropView.getCropImageView();
        overlayView = mUCropView.getOverlayView();

        cropImageView.setScaleEnabled(true);
        // Scaling stays on and rotation is off, so the user can only pan and zoom.
        cropImageView.setRotateEnabled(false);

        overlayView.setDimmedColor(Color.parseColor("#AA000000"));
        overlayView.setOvalDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setShowCropGrid(false);

        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra("com.kevin.crop.InputUri");
        outputUri = intent.getParcelableExtra("com.kevin.crop.OutputUri");

        // Both Uris are required; a missing one, or an exception thrown by setImageUri, sets the
        // error result and finishes.
        if (inputUri != null && outputUri != null) {
            try {
                cropImageView.setImageUri(inputUri);
            } catch (Exception e) {
                sendErrorResult(e);
                finish();
            }
        } else {
            sendErrorResult(new NullPointerException("Both input and output Uri must be specified"));
            finish();
        }

        if (intent.getBooleanExtra("com.kevin.crop.AspectRatioSet", false)) {
            float aspectRatioX = intent.getFloatExtra("com.kevin.crop.AspectRatioX", 0);
            float aspectRatioY = intent.getFloatExtra("com.kevin.crop.AspectRatioY", 0);

            // The ratio is X divided by Y, so 4 and 3 give about 1.333; a zero or negative side
            // sends 0.0 instead.
            if (aspectRatioX > 0 && aspectRatioY > 0) {
                cropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
            } else {
                cropImageView.setTargetAspectRatio(0.0F);
            }
        }

        if (intent.getBooleanExtra("com.kevin.crop.MaxSizeSet", false)) {
            int maxSizeX = intent.getIntExtra("com.kevin.crop.MaxSizeX", 0);
            int maxSizeY = intent.getIntExtra("com.kevin.crop.MaxSizeY", 0);

            // Both limits must be positive to be applied; otherwise only a warning is logged and
            // no limit is set here.
            if (maxSizeX > 0 && maxSizeY > 0) {
                cropImageView.setMaxResultImageSizeX(maxSizeX);
                cropImageView.setMaxResultImageSizeY(maxSizeY);
            } else {
                Logger2.logWarn("EXTRA_MAX_SIZE_X and EXTRA_MAX_SIZE_Y must be greater than 0");
            }
        }

        // Registered after all settings, so load callbacks drive either the fade-in or the error
        // exit.
        cropImageView.setTransformImageListener(transformListener);
    }

    @OnClick({R.id.tv_crop_cancel, R.id.tv_crop_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_crop_ok:
                OutputStream outputStream = null;
                try {
                    Bitmap croppedBitmap = cropImageView.cropImage();

                    if (croppedBitmap != null) {
                        // The stream is opened only after a non-null crop, so when the crop is
                        // null outputStream stays null and the finally block skips closing.
                        outputStream = getContentResolver().openOutputStream(outputUri);
                        // Written as JPEG at quality 85, then the bitmap is recycled, as only the
                        // file is handed back.
                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
                        croppedBitmap.recycle();

                        final Uri resultUri = outputUri;
                        // The view's current target aspect ratio goes back alongside the Uri under
                        // the CropAspectRatio extra.
                        final float resultRatio = cropImageView.getTargetAspectRatio();
                        setResult(RESULT_OK, new Intent().putExtra("com.kevin.crop.OutputUri", resultUri).putExtra("com.kevin.crop.CropAspectRatio", resultRatio));
                        finish();
                    } else {
                        sendErrorResult(new NullPointerException("CropImageView.cropImage() returned null."));
                    }
                } catch (Exception e) {
                    // A failure while cropping, opening, compressing or writing sets the error
                    // result and closes the activity.
                    sendErrorResult(e);
                    finish();
                } finally {
                    // Closing here covers both the success and failure paths; an error while
                    // closing is ignored.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }

                break;
            case R.id.tv_crop_cancel:
                // Cancel uses the same code 96 as errors but with an empty intent, so a caller can
                // tell them apart only by the missing error extra.
                setResult(96, new Intent());
                finish();
                break;
        }
    }

    private TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {

        @Override
        public void onLoadComplete() {
            Animation fadeInUpAnim = AnimationUtils.loadAnimation(context, R.anim.ucrop_fade_in);
            fadeInUpAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mUCropView.setVisibility(View.VISIBLE);
                    // Runs as the fade starts, so the view turns visible and the image is asked to
                    // wrap the crop bounds from the first animated frame.
                    cropImageView.setImageToWrapCropBounds(true);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mUCropView.startAnimation(fadeInUpAnim);
        }

        @Override
        public void onLoadFailure(Exception e) {
            // A load failure ends the activity with the exception as its error result.
            sendErrorResult(e);
            finish();
        }
    };
}
