/*
 * Carries a set-meal goods and its skus between Android components as a Parcelable. writeToParcel
 * writes twelve fields, and the Parcel constructor reads them back in the same order, with the sku
 * list rebuilt through GoodsSkuEntity.CREATOR. Each of those skus can in turn parcel a
 * GoodsNewEntity, so the two classes nest inside each other when written.
 */
package com.garretro.hm.hmyouzhu.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A goods of a set meal with its skus.
 */
public class GoodsNewEntity implements Parcelable {
    private List<GoodsSkuEntity> mallGoodsSkuEntities;
    private String image;
    private String name;
    private String thumbnail;
    private String unit;
    private double price;
    private int stock;
    private double internalPrice;
    private double oldPrice;
    private int salesNum;
    private String title;
    /**
     * An int here, while GoodsDetailInfoEntity keeps point as a double.
     */
    private int point;

    public GoodsNewEntity() {
    }

    /**
     * Reads must mirror writeToParcel field for field and type for type; one added or reordered
     * field on either side misreads every field after it.
     */
    protected GoodsNewEntity(Parcel in) {
        // createTypedArrayList gives null when writeTypedList was given a null list, so a missing
        // sku list stays null after the round trip.
        mallGoodsSkuEntities = in.createTypedArrayList(GoodsSkuEntity.CREATOR);
        image = in.readString();
        name = in.readString();
        thumbnail = in.readString();
        unit = in.readString();
        price = in.readDouble();
        stock = in.readInt();
        internalPrice = in.readDouble();
        oldPrice = in.readDouble();
        salesNum = in.readInt();
        title = in.readString();
        point = in.readInt();
    }

    /**
     * Android finds this public static field named CREATOR to rebuild instances and arrays of this
     * type from a Parcel.
     */
    public static final Creator<GoodsNewEntity> CREATOR = new Creator<GoodsNewEntity>() {
        @Override
        public GoodsNewEntity createFromParcel(Parcel in) {
            return new GoodsNewEntity(in);
        }

        @Override
        public GoodsNewEntity[] newArray(int size) {
            return new GoodsNewEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each sku writes its own mallGoodsNewEntity in full, so the graph written here must not
        // lead back to this object, or writing would never end.
        dest.writeTypedList(mallGoodsSkuEntities);
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(thumbnail);
        dest.writeString(unit);
        dest.writeDouble(price);
        dest.writeInt(stock);
        dest.writeDouble(internalPrice);
        dest.writeDouble(oldPrice);
        dest.writeInt(salesNum);
        dest.writeString(title);
        dest.writeInt(point);
    }

    public List<GoodsSkuEntity> getMallGoodsSkuEntities() {
        return mallGoodsSkuEntities;
    }

    public void setMallGoodsSkuEntities(List<GoodsSkuEntity> mallGoodsSkuEntities) {
        this.mallGoodsSkuEntities = mallGoodsSkuEntities;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * internalPrice, oldPrice, salesNum, title and point have setters but no getters here; outside
     * this class they are only read back through the parcel.
     */
    public void setInternalPrice(double internalPrice) {
        this.internalPrice = internalPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setSalesNum(int salesNum) {
        this.salesNum = salesNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
