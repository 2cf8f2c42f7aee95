/*
 * Describes one goods line of an order and flattens to a Parcel. OrderBackEntity and
 * QualityCardEntity rebuild their goods lists through this class's CREATOR, so its parcel layout
 * is part of theirs. Besides the values with getters only, it carries selected and inputNum, which
 * can change on the object and are parcelled along with the rest.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods line of an order. inputNum is the amount typed for a refund.
 */
public class OrderGoodsEntity implements Parcelable {
    private double price;
    private double num;
    private String goodsImage;
    private String goodsName;
    private String skuName;
    private boolean selected;
    /**
     * inputNum is public and has no accessor, so code sets and reads it directly; it is parcelled
     * right after selected.
     */
    public double inputNum;
    private int refundStatus;
    private int goodsId;
    private int skuId;
    private int id;
    private double money;
    /**
     * payMoney is an int written with writeInt, while money is a double; each must be read back
     * with the matching Parcel call.
     */
    private int payMoney;
    private long createTime;

    public OrderGoodsEntity() {
    }

    /**
     * Reads fourteen values in writeToParcel's order; since a Parcel stores no names, reading num
     * before price would swap them, turning a line of price 12.5 and num 3 into price 3 and num
     * 12.5.
     */
    protected OrderGoodsEntity(Parcel in) {
        price = in.readDouble();
        num = in.readDouble();
        goodsImage = in.readString();
        goodsName = in.readString();
        skuName = in.readString();
        // A nonzero byte reads as true, so the 1 written for a selected line restores true.
        selected = in.readByte() != 0;
        inputNum = in.readDouble();
        refundStatus = in.readInt();
        goodsId = in.readInt();
        skuId = in.readInt();
        id = in.readInt();
        money = in.readDouble();
        payMoney = in.readInt();
        // createTime is a long, written and read with the long calls so all 64 bits survive.
        createTime = in.readLong();
    }

    public static final Creator<OrderGoodsEntity> CREATOR = new Creator<OrderGoodsEntity>() {
        @Override
        public OrderGoodsEntity createFromParcel(Parcel in) {
            return new OrderGoodsEntity(in);
        }

        @Override
        public OrderGoodsEntity[] newArray(int size) {
            return new OrderGoodsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(price);
        dest.writeDouble(num);
        dest.writeString(goodsImage);
        dest.writeString(goodsName);
        dest.writeString(skuName);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeDouble(inputNum);
        dest.writeInt(refundStatus);
        dest.writeInt(goodsId);
        dest.writeInt(skuId);
        dest.writeInt(id);
        dest.writeDouble(money);
        dest.writeInt(payMoney);
        dest.writeLong(createTime);
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public long getCreateTime() {
        return createTime;
    }
}
