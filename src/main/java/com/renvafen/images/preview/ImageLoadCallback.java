/*
 * Receives images from the loader and puts them into the fragment's photo view, with bitmaps
 * applied only while the view's tag still matches the item's URL.
 */
package com.renvafen.images.preview;

import loader.OrderListEmptyWrapper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * 图片加载回调
 */

class ImageLoadCallback implements OrderListEmptyWrapper {
    final ZoomPreviewFragment fragment;

    ImageLoadCallback(ZoomPreviewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onBitmapLoaded(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        /*
        检测当前的image url是否和加载返回的图片url一致
         */
        if (fragment.photoView.getTag().toString().equals(fragment.itemInfo.getUrl())) {
            fragment.photoView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onDrawableLoaded(Drawable drawable) {
        // A null drawable is ignored, which keeps the current image.
        if (drawable != null) {
            fragment.photoView.setImageDrawable(drawable);
        }
    }
}
