/*
 * Mutable bean for one attribute value of a goods item, with a key id, a value id, names,
 * timestamps and selection flags. It can nest: mallAttributeValueSkuEntities holds more entities
 * of the same type. GoodsLabelAdapter_copy uses this nesting, showing an entity's keyName as a row
 * heading and its nested list as the selectable values under it. Getters and setters only read and
 * write fields, with no checks or copies, so lists are shared by reference with callers.
 */
package com.garretro.hm.hmyouzhu.model.goods;

import java.util.List;

public class AttrValueSkuEntity {
    private boolean skuSelect;//是否选择规格
    private int attributeKeyId;
    private int attributeValueId;
    private long createTime;
    private int goodsId;
    private int isSku;
    private String keyName;
    private String valueName;
    private String sort;
    /**
     * Separate from skuSelect; the two flags are set independently and neither setter changes the
     * other.
     */
    private boolean select;
    private long updateTime;
    /**
     * These object references start as null, and no method here creates them, so callers must
     * null-check them before use.
     */
    private GoodsSkuEntity mallGoodsSkuEntity;
    private AttrKeySkuEntity mallAttributeKeySkuEntity;
    private List<AttrValueEntity> mallAttributeValueEntities;
    /**
     * Child entities of this same type, one level down. GoodsLabelAdapter_copy renders them as one
     * row's options.
     */
    private List<AttrValueSkuEntity> mallAttributeValueSkuEntities;

    public int getAttributeKeyId() {
        return this.attributeKeyId;
    }

    public int getAttributeValueId() {
        return this.attributeValueId;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getGoodsId() {
        return this.goodsId;
    }

    public int getIsSku() {
        return this.isSku;
    }

    public String getKeyName() {
        return this.keyName;
    }

    public AttrKeySkuEntity getMallAttributeKeySkuEntity() {
        return this.mallAttributeKeySkuEntity;
    }

    public List<AttrValueEntity> getMallAttributeValueEntities() {
        return this.mallAttributeValueEntities;
    }

    public List<AttrValueSkuEntity> getMallAttributeValueSkuEntities() {
        return this.mallAttributeValueSkuEntities;
    }

    public GoodsSkuEntity getMallGoodsSkuEntity() {
        return this.mallGoodsSkuEntity;
    }

    public String getSort() {
        return this.sort;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public String getValueName() {
        return this.valueName;
    }

    public boolean isSelect() {
        return this.select;
    }

    public boolean isSkuSelect() {
        return skuSelect;
    }

    public void setAttributeKeyId(int attributeKeyId) {
        this.attributeKeyId = attributeKeyId;
    }

    public void setAttributeValueId(int attributeValueId) {
        this.attributeValueId = attributeValueId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setIsSku(int isSku) {
        this.isSku = isSku;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setMallAttributeKeySkuEntity(AttrKeySkuEntity mallAttributeKeySkuEntity) {
        this.mallAttributeKeySkuEntity = mallAttributeKeySkuEntity;
    }

    public void setMallAttributeValueEntities(List<AttrValueEntity> mallAttributeValueEntities) {
        this.mallAttributeValueEntities = mallAttributeValueEntities;
    }

    public void setMallAttributeValueSkuEntities(List<AttrValueSkuEntity> mallAttributeValueSkuEntities) {
        this.mallAttributeValueSkuEntities = mallAttributeValueSkuEntities;
    }

    public void setMallGoodsSkuEntity(GoodsSkuEntity mallGoodsSkuEntity) {
        this.mallGoodsSkuEntity = mallGoodsSkuEntity;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSkuSelect(boolean skuSelect) {
        this.skuSelect = skuSelect;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }
}
