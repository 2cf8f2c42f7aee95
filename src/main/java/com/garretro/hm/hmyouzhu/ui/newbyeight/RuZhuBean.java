/*
 * One settle-in application, held in public fields. Only id has a getter. The class is
 * Serializable, so a whole application can be put into a Bundle or Intent.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import java.io.Serializable;

/**
 * A settle-in application.
 */
public class RuZhuBean implements Serializable {
    public int id;
    public String name;
    public String address;
    public String district;
    public int areaId;
    public String userName;
    public String phone;
    public String brand;
    public String type;
    public String label;
    public String createTimeStr;

    public int getId() {
        return id;
    }
}
