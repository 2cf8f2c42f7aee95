/*
 * Describes one order's progress for display: the people and phone numbers for measuring,
 * installing, delivery and payment, a numeric status, tab models, objection text and several image
 * and place fields. Gson fills it, and SerializedName maps server keys such as
 * photographicrecordimg and fixid onto the Java names. Image and place data arrive as single
 * comma-joined strings, and helper getters split them into lists on demand without caching, so
 * each call builds a new list. The class is Serializable, so any non-null field it holds,
 * including TabModelsBean entries, must also be serializable.
 */
package com.garretro.hm.hmyouzhu.model;

import util.ListUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * There is no explicit constructor, so the default one leaves ints at 0, booleans false and
 * references null until Gson or the setters fill them.
 */
public class OrderProgressEntity implements Serializable {
    public int getBigOrderId() {
        return bigOrderId;
    }

    public void setBigOrderId(int bigOrderId) {
        this.bigOrderId = bigOrderId;
    }

    public String getCameraImage() {
        return cameraImage;
    }

    public void setCameraImage(String cameraImage) {
        this.cameraImage = cameraImage;
    }

    /**
     * Splits the comma-joined cameraImage, so a.jpg,b.jpg gives [a.jpg, b.jpg]. The list comes
     * from Arrays.asList, so it is fixed-size and add or remove throw
     * UnsupportedOperationException. A null cameraImage returns null, and an empty string gives
     * one empty element.
     */
    public List<String> getCameraImageList() {
        if (cameraImage != null) {
            return Arrays.asList(cameraImage.split(","));
        }
        return null;
    }

    public String getCameraRemark() {
        return cameraRemark;
    }

    public void setCameraRemark(String cameraRemark) {
        this.cameraRemark = cameraRemark;
    }

    /**
     * Uses the same split as the camera list, over the public deliveryImg field; String.split
     * drops trailing empty entries, so a,b, yields two items.
     */
    public List<String> getPeiSongImageList() {
        if (deliveryImg != null) {
            return Arrays.asList(deliveryImg.split(","));
        }
        return null;
    }
    /**
     * Reads and writes the field createtime. Gson binds by field name, so the JSON key is
     * createtime even though the accessor says CreateTime.
     */
    public long getCreateTime() {
        return createtime;
    }

    public void setCreateTime(long createTime) {
        this.createtime = createTime;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public int getMeasureId() {
        return measureId;
    }

    public void setMeasureId(int measureId) {
        this.measureId = measureId;
    }

    public void setDeliveryPhone(String deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public int getFixId() {
        return fixId;
    }

    public void setFixId(int fixId) {
        this.fixId = fixId;
    }

    public String getFixName() {
        return fixName;
    }

    public void setFixName(String fixName) {
        this.fixName = fixName;
    }

    public String getFixPhone() {
        return fixPhone;
    }

    public void setFixPhone(String fixPhone) {
        this.fixPhone = fixPhone;
    }

    public String getFixPlace() {
        return fixPlace;
    }

    public void setFixPlace(String fixPlace) {
        this.fixPlace = fixPlace;
    }

    /**
     * Never returns null: the list is empty when ListUtils.isNotEmpty rejects fixPlace, and
     * otherwise holds one LabelListEntity per comma-separated place, each constructed with true.
     */
    public List<LabelListEntity> getFixPlaceList() {
        ArrayList<LabelListEntity> labelListEntities=new ArrayList<>();
        if (ListUtils.isNotEmpty(fixPlace)) {
            // Any exception while splitting or creating entities is printed and swallowed, and the
            // entries added before it are still returned.
            try {
                List<String> strings= Arrays.asList(fixPlace.split(","));
                for (String string:strings){
                    labelListEntities.add(new LabelListEntity(string,true));
                }
            }  catch (Exception e) {
                e.printStackTrace();
            }

        }
        return labelListEntities;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMeasureImage() {
        return measureImage;
    }

    public void setMeasureImage(String measureImage) {
        this.measureImage = measureImage;
    }


    /**
     * Splits measureImage like the camera list; null in gives null out, and the list is
     * fixed-size.
     */
    public List<String> getMeasureImageList() {
        if (measureImage != null) {
            return Arrays.asList(measureImage.split(","));
        }
        return null;
    }

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public String getMeasurePhone() {
        return measurePhone;
    }

    public void setMeasurePhone(String measurePhone) {
        this.measurePhone = measurePhone;
    }

    public String getMeasureRemark() {
        return measureRemark;
    }

    public void setMeasureRemark(String measureRemark) {
        this.measureRemark = measureRemark;
    }

    public String getPayPhone() {
        return payPhone;
    }

    public void setPayPhone(String payPhone) {
        this.payPhone = payPhone;
    }

    public String getPayRealName() {
        return payRealName;
    }

    public void setPayRealName(String payRealName) {
        this.payRealName = payRealName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TabModelsBean> getTabModels() {
        return tabModels;
    }

    public void setTabModels(List<TabModelsBean> tabModels) {
        this.tabModels = tabModels;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasNotified() {
        return hasNotified;
    }

    public void setHasNotified(boolean hasNotified) {
        this.hasNotified = hasNotified;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getDeliveryImgList() {
        return deliveryImgList;
    }

    public void setDeliveryImgList(List<String> deliveryImgList) {
        this.deliveryImgList = deliveryImgList;
    }

    /**
     * hasNotified has no SerializedName, so it binds to the key hasNotified and stays false when
     * that key is absent.
     */
    private boolean hasNotified;
    private long createtime;
    private int id;
    private int bigOrderId;
    /**
     * These public fields have no accessors. deliveryImg feeds getPeiSongImageList, while
     * deliveryRecord and deliveryName are read directly.
     */
    public String deliveryRecord, deliveryImg;
    private String customerPhone,title,fixName,fixPhone,payPhone,payRealName,measureName,measurePhone;
    /**
     * 1待停勾 2待开单 3待下单(待付款) 4待制单 5待量尺 6待拍照 7待打板 8待送货 9待安装 10已完成
     */
    private int status;
    private int measureId;//量尺的人的id
    private List<TabModelsBean> tabModels;
    public String deliveryName;
    private String deliveryPhone,dissent;
    /**
     * From here on SerializedName makes the Java name and the JSON key differ: photographicrecord
     * fills cameraRemark, measurementrecordimg fills measureImage, and so on.
     */
    @SerializedName(value = "photographicrecord")
    private String cameraRemark;
    @SerializedName(value = "photographicrecordimg")
    private String cameraImage;
    @SerializedName(value = "fixplace")
    private String fixPlace;
    @SerializedName(value = "measurementrecord")
    private String measureRemark;
    @SerializedName(value = "measurementrecordimg")
    private String measureImage;
    /**
     * Binds to the lowercase key fixid; a missing key leaves 0.
     */
    @SerializedName(value = "fixid")
    private int fixId;//安装人的id
    /**
     * These pre-split lists are separate from the comma-joined strings. The split getters read the
     * strings, not these lists, so the two forms can disagree if only one of them is set.
     */
    private List<String> measurementrecordimgList,photographicrecordimgList,deliveryImgList;


    public List<String> getPhotographicrecordimgList() {
        return photographicrecordimgList;
    }

    public void setPhotographicrecordimgList(List<String> photographicrecordimgList) {
        this.photographicrecordimgList = photographicrecordimgList;
    }

    public List<String> getMeasurementrecordimgList() {
        return measurementrecordimgList;
    }

    public void setMeasurementrecordimgList(List<String> measurementrecordimgList) {
        this.measurementrecordimgList = measurementrecordimgList;
    }

    public String getDissent() {
        return dissent;
    }

    public void setDissent(String dissent) {
        this.dissent = dissent;
    }

    /**
     * Binds to the key dissentImg and is returned as one string, without splitting.
     */
    @SerializedName(value = "dissentImg")
    private String dissentImage;

    public String getDissentImage() {
        return dissentImage;
    }

    public void setDissentImage(String dissentImage) {
        this.dissentImage = dissentImage;
    }
}
