package com.renvafen.images.preview.entity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * A picture to preview: its url and where its thumbnail sits on the screen (the preview opens
 * from and closes into that rectangle).
 */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();
}
