/*
 * Process-wide static settings: fixed server URL prefixes, a review-mode switch, mutable shared
 * state such as the default address and selected index, and default region names. getLocationBean
 * prefers the LocationBean cached under "locationBean" in MarketCache and otherwise builds a
 * fallback.
 */
package app.util3;

import com.garretro.hm.hmyouzhu.event.LocationBean;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.local.LocalGoodsInfo;

public class AppConfig {
    public static final String baseUrl = "http://api.shop.example/";
    /**
     * These URL prefixes end in "=" or "?", so callers append an id or query string directly.
     */
    public static final String shareUrl = "http://api.shop.example/share/identity.html?share=";
    /**
     * Set while the app is under store review; some wiki entries are then hidden.
     */
    public static boolean reviewMode = false;

    public static boolean isReviewMode() {
        return reviewMode;
    }
    public static final String goodsDetailUrl = "http://api.shop.example/h5/goods-detail.html?";
    public static String defaultCity = "成都市";
    public static final String noticeUrl = "http://api.shop.example/rule/notice/html?id=";
    public static final String inviteUrl = "http://api.shop.example/share/invite.html?id=";
    public static final String identityUrl = "http://api.shop.example/h5/identity.html?id=";
    public static LocalGoodsInfo localGoods;
    public static volatile int selectedIndex = -1;
    public static AddressListEntity defaultAddress;
    public static String province = "四川省";
    public static String district = "武侯区";

    public static LocationBean getLocationBean() {
        LocationBean locationBean = (LocationBean) MarketCache.getInstance().readObject("locationBean");
        // The fallback is a new object on each call and is not written back to the cache; its name
        // matches defaultCity.
        if (locationBean == null) {
            locationBean = new LocationBean();
            locationBean.setCityAreaId(6101);
            locationBean.setCode("510100");
            locationBean.setName("成都市");
        }
        return locationBean;
    }
}
