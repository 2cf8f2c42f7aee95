/*
 * Holds a preview picture's url and its optional thumbnail rectangle, and carries both through a
 * Parcel so they can travel in page arguments.
 */
package com.renvafen.images.preview.impl;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.renvafen.images.preview.entity.IThumbViewInfo;

public class DefaultViewInfo implements IThumbViewInfo {
    private final String url;
    private final Rect bounds;

    /**
     * With no rectangle, bounds stays null, and SmoothImageView then ends its grow and shrink at
     * once without animating.
     */
    public DefaultViewInfo(String url) {
        this(url, null);
    }

    public DefaultViewInfo(String url, Rect bounds) {
        this.url = url;
        this.bounds = bounds;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // A null bounds is written as a null parcelable and read back as null; createFromParcel
        // must read the fields in this same order.
        dest.writeParcelable(bounds, flags);
    }

    public static final Parcelable.Creator<DefaultViewInfo> CREATOR = new Parcelable.Creator<DefaultViewInfo>() {
        @Override
        public DefaultViewInfo createFromParcel(Parcel source) {
            String url = source.readString();
            Rect bounds = source.readParcelable(Rect.class.getClassLoader());
            return new DefaultViewInfo(url, bounds);
        }

        @Override
        public DefaultViewInfo[] newArray(int size) {
            return new DefaultViewInfo[size];
        }
    };
}
