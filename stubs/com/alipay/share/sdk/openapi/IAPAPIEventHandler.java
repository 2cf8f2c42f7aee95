// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi, not served): receives the requests and answers that Alipay hands to the app's entry activity.
package com.alipay.share.sdk.openapi;

public interface IAPAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
