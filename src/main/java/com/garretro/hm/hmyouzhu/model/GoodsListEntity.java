/*
 * Holds one goods row for list screens: identity, category, pricing, stock, pictures, sku entries
 * and a category description. Some fields are public and edited directly (singlePrice, num,
 * skuName, mallGoodsSkuEntities), while the rest go through accessors. Several fields have only a
 * getter or only a setter.
 */
package com.garretro.hm.hmyouzhu.model;

import com.garretro.hm.hmyouzhu.model.goods.GoodsSkuEntity;

import java.util.List;

/**
 * A goods row of the goods lists, with its sku entries.
 */
public class GoodsListEntity {
    private int goodsId;
    /**
     * singlePrice is a float, while price and oldPrice are doubles, and it is public with no
     * accessor. Mixing them in arithmetic widens the float, so 0.1f becomes 0.10000000149011612 as
     * a double.
     */
    public float singlePrice;
    /**
     * num is public and also has getNum and setNum, so it can be changed either way with the same
     * effect.
     */
    public int num;
    /**
     * groupType and goodsType are Integer objects and can be null. Unboxing either one into an int
     * without a null check throws a NullPointerException.
     */
    private Integer groupType;
    private Integer goodsType;
    /**
     * The accessors use the lowercase-p names getpCategoryId and setpCategoryId.
     */
    private int pCategoryId;
    /**
     * Public, and also returned by getMallGoodsSkuEntities, which hands back the same list
     * instance.
     */
    public List<GoodsSkuEntity> mallGoodsSkuEntities;
    private int cityId;
    private int type;
    private String thumbnail;
    private String setMealName;
    private String name;
    private String title;
    private String unit;
    private double oldPrice;
    private String realName;
    private MallCategoryEntity mallCategoryEntity;
    private int process;
    private int id;
    private List<String> imageList;
    /**
     * groupGoods is a plain String with a getter and a setter, and this class does not parse it.
     */
    private String groupGoods;
    private double price;
    private int agencyId;
    private String image;
    private int stock;
    /**
     * skuName is public with no accessor, so it is read and written through the field.
     */
    public String skuName;
    /**
     * internalPrice and categoryId have setters but no getters, so values set through them cannot
     * be read back through this class.
     */
    private double internalPrice;
    private int categoryId;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public int getpCategoryId() {
        return pCategoryId;
    }

    public void setpCategoryId(int pCategoryId) {
        this.pCategoryId = pCategoryId;
    }

    public List<GoodsSkuEntity> getMallGoodsSkuEntities() {
        return mallGoodsSkuEntities;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSetMealName() {
        return setMealName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getRealName() {
        return realName;
    }

    public MallCategoryEntity getMallCategoryEntity() {
        return mallCategoryEntity;
    }

    public int getProcess() {
        return process;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getGroupGoods() {
        return groupGoods;
    }

    public void setGroupGoods(String groupGoods) {
        this.groupGoods = groupGoods;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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

    public void setImage(String image) {
        this.image = image;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setInternalPrice(double internalPrice) {
        this.internalPrice = internalPrice;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * The category of a goods.
     */
    public static class MallCategoryEntity {
        /**
         * The only field of the category type. It can be read but has no setter.
         */
        private String categoryDescribe;

        public String getCategoryDescribe() {
            return categoryDescribe;
        }
    }
}
