// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi, not served): an image to share, by its local file path.
package com.alipay.share.sdk.openapi;

public class APImageObject implements APMediaMessage.IMediaObject {
    public String imagePath;
}
