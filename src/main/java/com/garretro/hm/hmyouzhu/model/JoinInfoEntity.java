/*
 * Holds the seven text fields of one settle-in application, each exposed only through a getter.
 */
package com.garretro.hm.hmyouzhu.model;

/**
 * A settle-in application.
 */
public class JoinInfoEntity {
    /**
     * With no setters and no constructor that takes values, these private fields are filled only
     * by reflection or stay null.
     */
    private String companyName;
    private String userName;
    private String phone;
    private String address;
    private String brand;
    private String type;
    private String label;

    public String getCompanyName() {
        return companyName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getBrand() {
        return brand;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }
}
