package com.renvafen.images.photoview;

import android.view.View;
import android.widget.ImageView;

/**
 * Pinch-zoom and tap handling of an ImageView (PhotoView's attacher), with the tap listeners of
 * the preview screens.
 */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    /** A tap on the picture. */
    public interface OnPhotoTapListener {
        void onViewTap(View view, float x, float y);
    }

    /** A tap anywhere on the view. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        super.setOnPhotoTapListener(listener == null ? null : listener::onViewTap);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        super.setOnViewTapListener(listener == null ? null : listener::onViewTap);
    }
}
