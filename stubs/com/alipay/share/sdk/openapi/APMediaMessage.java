// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi, not served): the content of a share: a title, a description and one media object.
package com.alipay.share.sdk.openapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class APMediaMessage {
    public String title;
    public String description;
    public IMediaObject mediaObject;
    public byte[] thumbData;

    /** Stores the bitmap as JPEG bytes in thumbData. */
    public final void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }

    /** The kind of content a message can carry. */
    public interface IMediaObject {
    }
}
