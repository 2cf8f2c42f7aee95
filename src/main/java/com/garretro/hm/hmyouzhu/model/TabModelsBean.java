/*
 * Holds one fee entry tied to an order by orderId, with its amount, comment, pay status, type and
 * image list. It is Parcelable: writeToParcel writes the seven fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that order. Outside code reads
 * the fields only through getters.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An extra fee entry of an order (work money and its photos).
 */
public class TabModelsBean implements Parcelable {
    /**
     * The amount is a double, so a value such as 0.1 is stored only approximately and exact
     * equality tests on it can fail.
     */
    private double money;
    private String workMoneyComment;
    private int payStatus;
    private int orderId;
    private int type;
    private List<String> imgsList;
    private int id;

    public TabModelsBean() {
    }

    protected TabModelsBean(Parcel in) {
        money = in.readDouble();
        workMoneyComment = in.readString();
        payStatus = in.readInt();
        orderId = in.readInt();
        type = in.readInt();
        // createStringArrayList reverses writeStringList and returns null when the list written
        // was null.
        imgsList = in.createStringArrayList();
        id = in.readInt();
    }

    public static final Creator<TabModelsBean> CREATOR = new Creator<TabModelsBean>() {
        @Override
        public TabModelsBean createFromParcel(Parcel in) {
            return new TabModelsBean(in);
        }

        @Override
        public TabModelsBean[] newArray(int size) {
            return new TabModelsBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(money);
        dest.writeString(workMoneyComment);
        dest.writeInt(payStatus);
        dest.writeInt(orderId);
        dest.writeInt(type);
        dest.writeStringList(imgsList);
        dest.writeInt(id);
    }

    public double getMoney() {
        return money;
    }

    public String getWorkMoneyComment() {
        return workMoneyComment;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public List<String> getImgsList() {
        return imgsList;
    }

    public int getId() {
        return id;
    }
}
