/*
 * Holds the server's payment response: an order string for one payment channel, a WXPayEntity for
 * another, a sign string and an untyped payInfo, plus a payType chosen on the device. It is a
 * plain holder with no serialization interface.
 */
package com.garretro.hm.hmyouzhu.model;

public class OrderPayEntity {
    /**
     * Stays -1 until setPayType is called; no range is checked here.
     */
    private int payType  = -1;//不选中的时候默认

    /**
     * aliPay : orderString
     * payInfo : null
     * sign :
     * wxPay : {"appid":"YOUR_WX_APP_ID","noncestr":"YOUR_NONCE_STR","package":"Sign=WXPay","partnerid":"YOUR_PARTNER_ID","prepayid":"YOUR_PREPAY_ID","sign":"YOUR_SIGN","timestamp":1492510595}
     */


    private String aliPay;
    /**
     * Typed as Object, so callers must cast whatever the deserializer placed here.
     */
    private Object payInfo;
    private String sign;
    private WXPayEntity wxPay;

    public String getAliPay() {
        return aliPay;
    }

    public void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }

    public Object getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(Object payInfo) {
        this.payInfo = payInfo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public WXPayEntity getWxPay() {
        return wxPay;
    }

    public void setWxPay(WXPayEntity wxPay) {
        this.wxPay = wxPay;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }


}
