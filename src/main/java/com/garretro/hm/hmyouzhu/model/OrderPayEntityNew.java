/*
 * Maps a payment order's snake_case JSON keys onto public camelCase fields through Gson's
 * SerializedName, so renaming a Java field does not change the key it binds to. Every value,
 * amounts and times included, is a String, and any numeric or date parsing is left to callers.
 */
package com.garretro.hm.hmyouzhu.model;

import com.google.gson.annotations.SerializedName;

public class OrderPayEntityNew {

    @SerializedName(value = "accsplit_flag")
    public String accsplitFlag;

    @SerializedName(value = "clear_cycle")
    public String clearCycle;

    @SerializedName(value = "create_ip")
    public String createIp;

    @SerializedName(value = "create_time")
    public String createTime;

    @SerializedName(value = "expire_time")
    public String expireTime;

    @SerializedName(value = "goods_name")
    public String goodsName;

    @SerializedName(value = "jump_scheme")
    public String jumpScheme;

    @SerializedName(value = "mer_no")
    public String merNo;

    @SerializedName(value = "mer_order_no")
    public String merOrderNo;

    @SerializedName(value = "meta_option")
    public String metaOption;

    @SerializedName(value = "notify_url")
    public String notifyUrl;

    /**
     * The order amount stays as text; no numeric conversion happens when the fields are bound.
     */
    @SerializedName(value = "order_amt")
    public String orderAmt;

    @SerializedName(value = "pay_extra")
    public String payExtra;

    @SerializedName(value = "product_code")
    public String productCode;

    @SerializedName(value = "return_url")
    public String returnUrl;

    /**
     * sign and sign_type are bound as received; nothing here computes or checks a signature.
     */
    @SerializedName(value = "sign")
    public String sign;

    @SerializedName(value = "sign_type")
    public String signType;

    @SerializedName(value = "store_id")
    public String storeId;

    @SerializedName(value = "version")
    public String version;

}
