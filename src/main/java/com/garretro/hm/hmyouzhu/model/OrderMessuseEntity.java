/*
 * Serializable holder for a merchant's measuring and photographing result: two status texts, a
 * work fee with its remark, a list of custom charge entries, a list of numbers and two lists of
 * image paths. It only carries data, and each field stays null until a deserializer or a setter
 * fills it.
 */
package com.garretro.hm.hmyouzhu.model;

import java.io.Serializable;
import java.util.List;

/**
 *商家不可量尺和不可拍照返回数据
 */

public class OrderMessuseEntity implements Serializable {

    /**
     * camera : 不可拍照
     * customPayEntityList : [{"id":50652,"payMoney":200,"payTitle":"加工费"},{"id":50653,"payMoney":100,"payTitle":"材料费"},{"id":50654,"payMoney":100,"payTitle":"封边费"},{"id":50655,"payMoney":200,"payTitle":"挖槽费"}]
     * measure : 不可量尺
     * measurementrecordimgList : []
     * nums : [1,1,0.5,0.5]
     * photographicrecordimgList : []
     * workMoney : 600.00
     * workRemark : 工费
     */

    private String camera;
    private String measure;
    /**
     * The fee is kept as text, so a value such as 600.00 keeps its two decimals as received and
     * must be parsed before any arithmetic.
     */
    private String workMoney;
    private String workRemark;
    /**
     * Each entry is a CustomPayEntity_copy, which must itself be Serializable for Java
     * serialization of a non-empty list to succeed.
     */
    private List<CustomPayEntity_copy> customPayEntityList;
    /**
     * The getters return the stored list references without copying them.
     */
    private List<String> measurementrecordimgList;
    /**
     * Doubles allow fractional counts such as 0.5; nothing here ties this list's length to
     * customPayEntityList.
     */
    private List<Double> nums;
    private List<String> photographicrecordimgList;

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getWorkMoney() {
        return workMoney;
    }

    public void setWorkMoney(String workMoney) {
        this.workMoney = workMoney;
    }

    public String getWorkRemark() {
        return workRemark;
    }

    public void setWorkRemark(String workRemark) {
        this.workRemark = workRemark;
    }

    public List<CustomPayEntity_copy> getCustomPayEntityList() {
        return customPayEntityList;
    }

    public void setCustomPayEntityList(List<CustomPayEntity_copy> customPayEntityList) {
        this.customPayEntityList = customPayEntityList;
    }

    public List<String> getMeasurementrecordimgList() {
        return measurementrecordimgList;
    }

    public void setMeasurementrecordimgList(List<String> measurementrecordimgList) {
        this.measurementrecordimgList = measurementrecordimgList;
    }

    public List<Double> getNums() {
        return nums;
    }

    public void setNums(List<Double> nums) {
        this.nums = nums;
    }

    public List<String> getPhotographicrecordimgList() {
        return photographicrecordimgList;
    }

    public void setPhotographicrecordimgList(List<String> photographicrecordimgList) {
        this.photographicrecordimgList = photographicrecordimgList;
    }
}
