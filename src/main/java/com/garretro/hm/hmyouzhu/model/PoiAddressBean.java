package com.garretro.hm.hmyouzhu.model;

import com.amap.api.services.core.PoiItem;

import java.io.Serializable;

/**
 * A picked map position with its province, city, district and title.
 */
public class PoiAddressBean implements Serializable {
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String title;
    /**
     * adCode and cityCode are kept from the picked position; nothing reads them yet.
     */
    private String adCode;
    private String cityCode;

    public PoiAddressBean(double longitude, double latitude, String province, String city, String district,
            String title, String adCode, String cityCode) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.title = title;
        this.adCode = adCode;
        this.cityCode = cityCode;
    }

    /**
     * Takes a POI picked from the search list; its district is the POI's ad name.
     */
    public PoiAddressBean(PoiItem item) {
        this(item.getLatLonPoint().getLongitude(), item.getLatLonPoint().getLatitude(),
                item.getProvinceName(), item.getCityName(), item.getAdName(), item.getTitle(),
                item.getAdCode(), item.getCityCode());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTitle() {
        return title;
    }
}
