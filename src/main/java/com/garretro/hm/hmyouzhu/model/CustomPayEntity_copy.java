/*
 * A plain mutable holder for an extra fee's amount, remark and list of picture strings. Unlike
 * CustomPayEntity, it is not Parcelable and holds the pictures itself instead of a tag.
 */
package com.garretro.hm.hmyouzhu.model;

import java.util.ArrayList;

/**
 * An extra fee saved with a measure draft.
 */
public class CustomPayEntity_copy {
    private String workMoney;
    private ArrayList<String> pic;
    private String workRemark;

    public String getWorkMoney() {
        return workMoney;
    }

    public void setWorkMoney(String workMoney) {
        this.workMoney = workMoney;
    }

    public ArrayList<String> getPic() {
        return pic;
    }

    public void setPic(ArrayList<String> pic) {
        this.pic = pic;
    }

    public String getWorkRemark() {
        return workRemark;
    }

    public void setWorkRemark(String workRemark) {
        this.workRemark = workRemark;
    }
}
