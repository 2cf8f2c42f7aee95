// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi, not served): a web page to share, by its address.
package com.alipay.share.sdk.openapi;

public class APWebPageObject implements APMediaMessage.IMediaObject {
    public String webpageUrl;
}
