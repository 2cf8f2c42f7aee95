// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi, not served): the app's handle on Alipay sharing.
package com.alipay.share.sdk.openapi;

import android.content.Intent;

public interface IAPApi {
    /** Hands the request to Alipay; false when it cannot be sent (e.g. Alipay is not installed). */
    boolean sendReq(BaseReq req);

    /** Passes Alipay's answer carried by the intent to the handler; false when the intent carries none. */
    boolean handleIntent(Intent intent, IAPAPIEventHandler handler);
}
