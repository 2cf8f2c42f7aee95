// Stand-in for the Sand pay cashier library (com.pay.paytypelibrary.base, not served): the order data the cashier
// returns in the "orderInfo" extra.
package com.pay.paytypelibrary.base;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    private String tokenId;
    private String tradeUrl;
    private String wxAppId;
    private String ghOriId;
    private String pathUrl;
    private String miniProgramType;
    private String notifyUrl;
    private String merOrderNo;

    public String getTokenId() { return tokenId; }

    public String getTradeUrl() { return tradeUrl; }

    public String getWxAppId() { return wxAppId; }

    public String getGhOriId() { return ghOriId; }

    public String getPathUrl() { return pathUrl; }

    public String getMiniProgramType() { return miniProgramType; }

    public String getNotifyUrl() { return notifyUrl; }

    public String getMerOrderNo() { return merOrderNo; }
}
