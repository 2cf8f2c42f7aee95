/*
 * Holds one refund with its goods lines and return address, and flattens to a Parcel so it can be
 * passed between Android components. Its goods are OrderGoodsEntity objects written with that
 * class's own writeToParcel, so this parcel nests theirs. Only expend can be changed after
 * creation.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A refund of an order with its goods; expend marks it unfolded in the list.
 */
public class OrderBackEntity implements Parcelable {
    private int id;
    private int status;
    private long createTime;
    private double returnMoney;
    private List<OrderGoodsEntity> list;
    private int type;
    private String content;
    private String orderCode;
    private String code;
    /**
     * expend is parcelled as one byte, so an entry passed on keeps whether it was unfolded.
     */
    private boolean expend;
    private String addressUser;
    private String addressPhone;
    private String address;

    public OrderBackEntity() {
    }

    /**
     * Reads fields in writeToParcel's order, which differs from declaration order: id comes last.
     * Moving the id read to the top would put status's int into id and shift every later value.
     */
    protected OrderBackEntity(Parcel in) {
        status = in.readInt();
        createTime = in.readLong();
        returnMoney = in.readDouble();
        // Uses OrderGoodsEntity.CREATOR; a null goods list comes back null, not empty.
        list = in.createTypedArrayList(OrderGoodsEntity.CREATOR);
        type = in.readInt();
        content = in.readString();
        orderCode = in.readString();
        code = in.readString();
        // Any nonzero byte reads as true, so the 1 written for an unfolded entry restores true.
        expend = in.readByte() != 0;
        addressUser = in.readString();
        addressPhone = in.readString();
        address = in.readString();
        id = in.readInt();
    }

    public static final Creator<OrderBackEntity> CREATOR = new Creator<OrderBackEntity>() {
        @Override
        public OrderBackEntity createFromParcel(Parcel in) {
            return new OrderBackEntity(in);
        }

        @Override
        public OrderBackEntity[] newArray(int size) {
            return new OrderBackEntity[size];
        }
    };

    /**
     * 0 means no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeLong(createTime);
        dest.writeDouble(returnMoney);
        dest.writeTypedList(list);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeString(orderCode);
        dest.writeString(code);
        dest.writeByte((byte) (expend ? 1 : 0));
        dest.writeString(addressUser);
        dest.writeString(addressPhone);
        dest.writeString(address);
        // id is written last to match the constructor's final read; new fields must be added at
        // the same position in both methods.
        dest.writeInt(id);
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getReturnMoney() {
        return returnMoney;
    }

    public List<OrderGoodsEntity> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getCode() {
        return code;
    }

    public boolean isExpend() {
        return expend;
    }

    public void setExpend(boolean expend) {
        this.expend = expend;
    }

    public String getAddressUser() {
        return addressUser;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public String getAddress() {
        return address;
    }
}
