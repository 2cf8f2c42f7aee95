// Stand-in for the Alipay share SDK (com.alipay.share.sdk.openapi, not served): the content of a share: a title, a description and one media object.
package com.alipay.share.sdk.openapi;

public class APMediaMessage {
    public String title;
    public String description;
    public IMediaObject mediaObject;

    /** The kind of content a message can carry. */
    public interface IMediaObject {
    }
}
