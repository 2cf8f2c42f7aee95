package com.garretro.hm.hmyouzhu.ui.address;

/**
 * An address picked on the old map page, posted on the event bus.
 */
public class AddressEntity {
    private String address;
    private String dis;
    public double lat;
    public double lng;
    public int areaId;
    public int provinceId;
    public int cityId;

    /**
     * The id arguments come in the order area, city, province.
     */
    public AddressEntity(String address, String dis, int areaId, int cityId, int provinceId, double lat,
            double lng) {
        this.address = address;
        this.dis = dis;
        this.areaId = areaId;
        this.cityId = cityId;
        this.provinceId = provinceId;
        this.lat = lat;
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public String getDis() {
        return dis;
    }
}
