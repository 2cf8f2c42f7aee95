/*
 * Holds a goods group with its sku list, install areas, attribute keys, parameters and pricing
 * fields, and nests the GoodsSkuBean type used for each sku. Each sku links back to a full
 * GoodsInfoEntity, so a group can reach the details of every goods it contains. Most fields have
 * both a getter and a setter, but some are write-only or read-only here. A few are public fields
 * with no accessor at all, so callers use them directly.
 */
package com.garretro.hm.hmyouzhu.model;

import com.garretro.hm.hmyouzhu.model.goods.AttrKeyEntity;
import com.garretro.hm.hmyouzhu.model.goods.InstallAreaEntity;

import java.util.List;

/**
 * A goods group (goods with its skus) as shown on the old goods detail.
 */
public class GoodsGroupEntity {
    /**
     * Null until it is set. The getter returns the stored list itself, so any change a caller
     * makes to it shows up in this object.
     */
    private List<GoodsSkuBean> skuList;
    private List<InstallAreaEntity> installAreas;
    private List<AttrKeyEntity> mallAttributeKeyEntities;
    private List<String> imageList;
    private String name;
    /**
     * price, rawPrice, internalPrice and businessCost are separate doubles, and nothing in this
     * class ties them together.
     */
    private double price;
    private double rawPrice;
    /**
     * Public with no getter or setter, so callers read and write it directly. It is kept separate
     * from proList, although both hold GoodsProEntity lists.
     */
    public List<GoodsProEntity> mallPropertyEntities;
    private double businessCost;
    /**
     * Public, with a setter but no getter, so readers use the field itself.
     */
    public String explain;
    /**
     * Stored as an int rather than a boolean, and this class gives no meaning to its values.
     */
    private int isCollect;
    private String groupName;
    private int stock;
    private String cityName;
    private String unit;
    /**
     * The accessors are named getpCategoryId and setpCategoryId, with a lowercase p after get and
     * set, matching the field name.
     */
    private int pCategoryId;
    private String details;
    private List<GoodsProEntity> proList;
    private int id;
    private int agencyId;
    private String image;
    private int cityId;
    private int goodsId;
    /**
     * Public with no accessor, while the separate image field has only a getter.
     */
    public String thumbnail;
    /**
     * Readable through getInternalPrice, but no setter exists and nothing in this class assigns
     * it.
     */
    private double internalPrice;
    private int categoryId;
    /**
     * createTime, status and storeId have setters but no getters, so values written through them
     * cannot be read back through this class.
     */
    private String createTime;
    private int status;
    private int storeId;

    public List<GoodsSkuBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<GoodsSkuBean> skuList) {
        this.skuList = skuList;
    }

    public List<InstallAreaEntity> getInstallAreas() {
        return installAreas;
    }

    public void setInstallAreas(List<InstallAreaEntity> installAreas) {
        this.installAreas = installAreas;
    }

    public List<AttrKeyEntity> getMallAttributeKeyEntities() {
        return mallAttributeKeyEntities;
    }

    public void setMallAttributeKeyEntities(List<AttrKeyEntity> mallAttributeKeyEntities) {
        this.mallAttributeKeyEntities = mallAttributeKeyEntities;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getRawPrice() {
        return rawPrice;
    }

    public void setRawPrice(double rawPrice) {
        this.rawPrice = rawPrice;
    }

    public double getBusinessCost() {
        return businessCost;
    }

    public void setBusinessCost(double businessCost) {
        this.businessCost = businessCost;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getpCategoryId() {
        return pCategoryId;
    }

    public void setpCategoryId(int pCategoryId) {
        this.pCategoryId = pCategoryId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public List<GoodsProEntity> getProList() {
        return proList;
    }

    public void setProList(List<GoodsProEntity> proList) {
        this.proList = proList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    public String getImage() {
        return image;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public double getInternalPrice() {
        return internalPrice;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * One sku of a goods group, with the goods it belongs to.
     */
    public static class GoodsSkuBean {
        /**
         * goodsId and the linked goods object's own goodsId are set independently, and nothing
         * here keeps them equal.
         */
        private int goodsId;
        private GoodsInfoEntity goods;
        private double price;
        /**
         * oldPrice, price and internalPrice are stored side by side. Which one is shown is decided
         * by the caller, not by this class.
         */
        private double oldPrice;
        private double internalPrice;
        private String skuName;
        /**
         * buyNum is a double, so a quantity can hold fractional values, and nothing here rounds or
         * bounds it.
         */
        private double buyNum;
        private int stock;
        /**
         * point and internalPoint are doubles here, whereas the sku in GoodsSpecEntity keeps its
         * points as ints.
         */
        private double point;
        private double internalPoint;
        private int skuId;
        /**
         * Has a setter but no getter.
         */
        private String createTime;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public GoodsInfoEntity getGoods() {
            return goods;
        }

        public void setGoods(GoodsInfoEntity goods) {
            this.goods = goods;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
        }

        public double getInternalPrice() {
            return internalPrice;
        }

        public void setInternalPrice(double internalPrice) {
            this.internalPrice = internalPrice;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public double getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(double buyNum) {
            this.buyNum = buyNum;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public double getPoint() {
            return point;
        }

        public void setPoint(double point) {
            this.point = point;
        }

        public double getInternalPoint() {
            return internalPoint;
        }

        public void setInternalPoint(double internalPoint) {
            this.internalPoint = internalPoint;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
