// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi, not served): the request that shares a message to Alipay.
package com.alipay.share.sdk.openapi;

public final class SendMessageToZFB {
    public static class Req extends BaseReq {
        public APMediaMessage message;
    }
}
