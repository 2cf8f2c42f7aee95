/*
 * Holds one goods with its pricing, stock, pictures, install areas, parameters, attribute keys and
 * spec tree, the last reached through GoodsSpecEntity. Every field is private and has a getter but
 * no setter, so the object cannot be changed through its methods. It is the type that each
 * GoodsGroupEntity.GoodsSkuBean links to.
 */
package com.garretro.hm.hmyouzhu.model;

import com.garretro.hm.hmyouzhu.model.goods.AttrKeyEntity;
import com.garretro.hm.hmyouzhu.model.goods.InstallAreaEntity;

import java.util.List;

/**
 * A goods as the server sends it for the old goods detail.
 */
public class GoodsInfoEntity {
    private String thumbnail;
    private String name;
    private String unit;
    private int agencyId;
    /**
     * Named city here but cityName in GoodsGroupEntity, so code that copies between the two must
     * map the names by hand.
     */
    private String city;
    private int cityId;
    /**
     * createTime is a String here, while the issue and coupon entities keep theirs as longs.
     */
    private String createTime;
    private String details;
    private String explain;
    private int goodsId;
    /**
     * Kept as an int, and this class gives no meaning to its values.
     */
    private int isCollect;
    private double price;
    private double oldPrice;
    private int status;
    private int stock;
    private int storeId;
    private List<String> imageList;
    private List<InstallAreaEntity> installAreas;
    private List<GoodsProEntity> proList;
    /**
     * goodsType is a primitive int here, so a value that is never assigned reads as 0.
     * GoodsListEntity instead keeps goodsType as an Integer that can be null.
     */
    private int goodsType;
    private GoodsSpecEntity goodsSpec;
    private int categoryId;
    private int pCategoryId;
    private String title;
    private double businessCost;
    private List<AttrKeyEntity> mallAttributeKeyEntities;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetails() {
        return details;
    }

    public String getExplain() {
        return explain;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public double getPrice() {
        return price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public int getStatus() {
        return status;
    }

    public int getStock() {
        return stock;
    }

    public int getStoreId() {
        return storeId;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<InstallAreaEntity> getInstallAreas() {
        return installAreas;
    }

    public List<GoodsProEntity> getProList() {
        return proList;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public GoodsSpecEntity getGoodsSpec() {
        return goodsSpec;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getpCategoryId() {
        return pCategoryId;
    }

    public String getTitle() {
        return title;
    }

    public double getBusinessCost() {
        return businessCost;
    }

    public List<AttrKeyEntity> getMallAttributeKeyEntities() {
        return mallAttributeKeyEntities;
    }
}
