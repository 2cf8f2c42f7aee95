/*
 * Describes one sku: its ids, prices, points, stock, names, creation time and a link to the
 * GoodsNewEntity it belongs to. It parcels nineteen fields in a fixed order that the Parcel
 * constructor reads back one for one. The goods link is written as a nested Parcelable, and that
 * goods parcels its own sku list, so the two classes write each other recursively. Seven fields
 * are public and also have accessors, so they can be changed without going through a setter.
 */
package com.garretro.hm.hmyouzhu.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sku of a goods.
 */
public class GoodsSkuEntity implements Parcelable {
    /**
     * Public fields here and below can be assigned directly, bypassing the setters.
     */
    public int internalPoint;
    public int point;
    public int skuId;
    /**
     * Has a getter only, so it is set only from a parcel.
     */
    private double supplyPrice;
    /**
     * Public with a getter and no setter, so direct assignment is the only way to change it.
     */
    public double internalPrice;
    private int buyNum;
    private int goodsId;
    private String imageUrl;
    public double oldPrice;
    private String goodsName;
    public String skuName;
    private double price;
    /**
     * The goods this sku belongs to; that goods can list this sku again, so a parcelled pair must
     * not point back at each other.
     */
    private GoodsNewEntity mallGoodsNewEntity;
    private int stock;
    /**
     * skuPropertiesName and skuPropertyName are separate fields, each parcelled and read on its
     * own; filling one leaves the other untouched.
     */
    public String skuPropertiesName;
    /**
     * Kept as text, while WalletBean.ListBean stores createTime as a long.
     */
    private String createTime;
    private int salesNum;
    private int skuPropertiesId;
    private String skuPropertyName;

    public GoodsSkuEntity() {
    }

    /**
     * Each read must match writeToParcel in position and type; a read of the wrong type misreads
     * every field after it.
     */
    protected GoodsSkuEntity(Parcel in) {
        internalPoint = in.readInt();
        point = in.readInt();
        skuId = in.readInt();
        supplyPrice = in.readDouble();
        internalPrice = in.readDouble();
        buyNum = in.readInt();
        goodsId = in.readInt();
        imageUrl = in.readString();
        oldPrice = in.readDouble();
        goodsName = in.readString();
        skuName = in.readString();
        price = in.readDouble();
        // writeParcelable stores the class name before the data, so this class loader is needed to
        // find GoodsNewEntity again; a null written there reads back as null.
        mallGoodsNewEntity = in.readParcelable(GoodsNewEntity.class.getClassLoader());
        stock = in.readInt();
        skuPropertiesName = in.readString();
        createTime = in.readString();
        salesNum = in.readInt();
        skuPropertiesId = in.readInt();
        skuPropertyName = in.readString();
    }

    /**
     * Android needs this public static CREATOR to rebuild GoodsSkuEntity objects and arrays, and
     * GoodsNewEntity and JianZaBean use it for their sku lists.
     */
    public static final Creator<GoodsSkuEntity> CREATOR = new Creator<GoodsSkuEntity>() {
        @Override
        public GoodsSkuEntity createFromParcel(Parcel in) {
            return new GoodsSkuEntity(in);
        }

        @Override
        public GoodsSkuEntity[] newArray(int size) {
            return new GoodsSkuEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(internalPoint);
        dest.writeInt(point);
        dest.writeInt(skuId);
        dest.writeDouble(supplyPrice);
        dest.writeDouble(internalPrice);
        dest.writeInt(buyNum);
        dest.writeInt(goodsId);
        dest.writeString(imageUrl);
        dest.writeDouble(oldPrice);
        dest.writeString(goodsName);
        dest.writeString(skuName);
        dest.writeDouble(price);
        // The caller's flags are passed on, so the nested goods is written under the same flags as
        // this sku.
        dest.writeParcelable(mallGoodsNewEntity, flags);
        dest.writeInt(stock);
        dest.writeString(skuPropertiesName);
        dest.writeString(createTime);
        dest.writeInt(salesNum);
        dest.writeInt(skuPropertiesId);
        dest.writeString(skuPropertyName);
    }

    public int getInternalPoint() {
        return internalPoint;
    }

    public void setInternalPoint(int internalPoint) {
        this.internalPoint = internalPoint;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public double getSupplyPrice() {
        return supplyPrice;
    }

    public double getInternalPrice() {
        return internalPrice;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public GoodsNewEntity getMallGoodsNewEntity() {
        return mallGoodsNewEntity;
    }

    public void setMallGoodsNewEntity(GoodsNewEntity mallGoodsNewEntity) {
        this.mallGoodsNewEntity = mallGoodsNewEntity;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getSkuPropertiesName() {
        return skuPropertiesName;
    }

    public void setSkuPropertiesName(String skuPropertiesName) {
        this.skuPropertiesName = skuPropertiesName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(int salesNum) {
        this.salesNum = salesNum;
    }

    public int getSkuPropertiesId() {
        return skuPropertiesId;
    }

    public void setSkuPropertiesId(int skuPropertiesId) {
        this.skuPropertiesId = skuPropertiesId;
    }

    public String getSkuPropertyName() {
        return skuPropertyName;
    }

    public void setSkuPropertyName(String skuPropertyName) {
        this.skuPropertyName = skuPropertyName;
    }
}
