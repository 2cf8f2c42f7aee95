package com.garretro.hm.hmyouzhu.model;

import json.JsonKey;

public class OrderPayEntityNew {

    @JsonKey(value = "accsplit_flag")
    public String accsplitFlag;

    @JsonKey(value = "clear_cycle")
    public String clearCycle;

    @JsonKey(value = "create_ip")
    public String createIp;

    @JsonKey(value = "create_time")
    public String createTime;

    @JsonKey(value = "expire_time")
    public String expireTime;

    @JsonKey(value = "goods_name")
    public String goodsName;

    @JsonKey(value = "jump_scheme")
    public String jumpScheme;

    @JsonKey(value = "mer_no")
    public String merNo;

    @JsonKey(value = "mer_order_no")
    public String merOrderNo;

    @JsonKey(value = "meta_option")
    public String metaOption;

    @JsonKey(value = "notify_url")
    public String notifyUrl;

    @JsonKey(value = "order_amt")
    public String orderAmt;

    @JsonKey(value = "pay_extra")
    public String payExtra;

    @JsonKey(value = "product_code")
    public String productCode;

    @JsonKey(value = "return_url")
    public String returnUrl;

    /**
     * sign is stored as received next to sign_type; nothing here computes or checks it.
     */
    @JsonKey(value = "sign")
    public String sign;

    @JsonKey(value = "sign_type")
    public String signType;

    @JsonKey(value = "store_id")
    public String storeId;

    @JsonKey(value = "version")
    public String version;

}
