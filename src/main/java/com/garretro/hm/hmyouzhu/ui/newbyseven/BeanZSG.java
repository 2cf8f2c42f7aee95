/*
 * Serializable record of one project listing, storing its address, budget, contact, deadline,
 * requirements and type fields, all as plain strings.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.renvafen.litedao.crud.DataSupport;

import java.io.Serializable;

public class BeanZSG extends DataSupport implements Serializable {

    public String address;
    public String budget;
    public String contacts;
    public String deadlineStr;
    public String district;
    public String img;
    public String name;
    public String phone;
    public String projectNature;
    public String remarks;
    public String requiredMaterials;
    public String requirement;
    public String type;
}
