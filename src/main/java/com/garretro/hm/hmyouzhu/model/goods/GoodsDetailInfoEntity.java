/*
 * Gathers everything a goods detail shows: pricing, stock and naming scalars, plus lists of set
 * meals, skus, parameters and install areas. The set meals nest three deep: GoodsSetMealVO holds
 * GoodsNewEntity items, and each of those holds its own GoodsSkuEntity list. Only buyNum, price,
 * guiGeName, oldPrice, stock and isCollect have setters, so they are the only fields callers can
 * change through methods; the rest have getters only.
 */
package com.garretro.hm.hmyouzhu.model.goods;

import java.util.List;

/**
 * The goods detail with its set meals, skus and install areas.
 */
public class GoodsDetailInfoEntity {
    private int buyNum;
    private String thumbnail;
    private String name;
    private double price;
    private String guiGeName;
    private double oldPrice;
    private String unit;
    private int stock;
    private List<String> imageList;
    /**
     * Each set meal carries its own goods, and each goods carries its own skus, separate from the
     * top-level mallGoodsSkuEntities list.
     */
    private List<GoodsSetMealVO> mallGoodsSetMealVOS;
    private String explainStr;
    private int isCollect;
    private int cityId;
    private int goodsId;
    private double businessCost;
    private String cityName;
    private List<PropertyEntity> mallPropertyEntities;
    private String detailsStr;
    private int groupType;
    /**
     * Boxed, so it can be null; unboxing getMainCategory() into an int throws NullPointerException
     * when it is null.
     */
    private Integer mainCategory;
    private int goodsType;
    /**
     * Public with no accessor, so it is read and written directly.
     */
    public int pCategoryId;
    /**
     * GoodsSetMealVO has a field of the same name, kept per set meal.
     */
    private String setMealName;
    private String title;
    private double singlePrice;
    private double internalPrice;
    /**
     * A double here, while GoodsNewEntity and GoodsSkuEntity keep point as an int.
     */
    private double point;
    /**
     * Typed AttrValueSkuEntity, while the same-named field in AttrValueEntity is an
     * AttrKeySkuEntity.
     */
    private AttrValueSkuEntity mallAttributeKeySkuEntity;
    private String skuName;
    private int agencyId;
    private List<GoodsSkuEntity> mallGoodsSkuEntities;
    private List<InstallAreaEntity> mallInstalAreaGoodsEntitys;
    private String image;
    private int scalesNum;
    private int process;
    /**
     * Kept as text, unlike the double amounts above, so it must be parsed before any arithmetic.
     */
    private String earnestMoney;

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getGuiGeName() {
        return guiGeName;
    }

    public void setGuiGeName(String guiGeName) {
        this.guiGeName = guiGeName;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getUnit() {
        return unit;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<GoodsSetMealVO> getMallGoodsSetMealVOS() {
        return mallGoodsSetMealVOS;
    }

    public String getExplainStr() {
        return explainStr;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getCityId() {
        return cityId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public double getBusinessCost() {
        return businessCost;
    }

    public String getCityName() {
        return cityName;
    }

    public List<PropertyEntity> getMallPropertyEntities() {
        return mallPropertyEntities;
    }

    public String getDetailsStr() {
        return detailsStr;
    }

    public int getGroupType() {
        return groupType;
    }

    public Integer getMainCategory() {
        return mainCategory;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getSetMealName() {
        return setMealName;
    }

    public String getTitle() {
        return title;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public double getInternalPrice() {
        return internalPrice;
    }

    public double getPoint() {
        return point;
    }

    public AttrValueSkuEntity getMallAttributeKeySkuEntity() {
        return mallAttributeKeySkuEntity;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public List<GoodsSkuEntity> getMallGoodsSkuEntities() {
        return mallGoodsSkuEntities;
    }

    public List<InstallAreaEntity> getMallInstalAreaGoodsEntitys() {
        return mallInstalAreaGoodsEntitys;
    }

    public String getImage() {
        return image;
    }

    public int getScalesNum() {
        return scalesNum;
    }

    public int getProcess() {
        return process;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }
}
