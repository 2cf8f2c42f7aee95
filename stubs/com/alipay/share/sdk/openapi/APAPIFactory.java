// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi, not served): makes the handle on Alipay sharing. Alipay's own share
// protocol is not rebuilt: a share goes to the installed Alipay app as a plain Android share (ACTION_SEND), and an
// answer comes back to the entry activity as the extras named in APApi.
package com.alipay.share.sdk.openapi;

import android.content.Context;

public final class APAPIFactory {
    public static IAPApi createZFBApi(Context context, String appId, boolean isRsa2) {
        return new APApi(context.getApplicationContext(), appId);
    }
}
