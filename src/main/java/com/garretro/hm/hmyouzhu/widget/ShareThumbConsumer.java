/*
 * RxJava Consumer that, given a Bitmap, sets it as the thumbnail of a prepared WeChat media
 * message and sends the message as a SendMessageToWX request to the stored scene through the
 * IWXAPI.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.functions.Consumer;

public final class ShareThumbConsumer implements Consumer {
    public final WXMediaMessage message;
    public final int scene;
    public final IWXAPI api;

    public ShareThumbConsumer(WXMediaMessage wXMediaMessage, int scene, IWXAPI iwxapi) {
        this.message = wXMediaMessage;
        this.scene = scene;
        this.api = iwxapi;
    }

    @Override
    public final void accept(Object value) {
        WXMediaMessage wXMediaMessage = this.message;
        int i = this.scene;
        IWXAPI iwxapi = this.api;
        Bitmap bitmap = (Bitmap) value;
        // Blocks whichever thread emits the bitmap for 500 ms before the request is built.
        SystemClock.sleep(500);
        wXMediaMessage.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wXMediaMessage;
        req.scene = i;
        iwxapi.sendReq(req);
    }
}
