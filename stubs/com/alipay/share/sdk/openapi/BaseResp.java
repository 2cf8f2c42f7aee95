// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi, not served): Alipay's answer to a request (errCode 0 success, -2 cancelled, -3 send failed, -4 denied).
package com.alipay.share.sdk.openapi;

public class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
}
