/*
 * Holds one address's contact details, location names and ids, its goods groups and its order
 * amounts, with a getter and setter for most fields. It is Parcelable: writeToParcel writes
 * twenty-four values in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that order. This is what lets an instance be passed between Android components. The
 * two nested lists are written element by element through their own types, so MallCarBean and
 * JianZaBean must stay Parcelable with their own CREATORs.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.garretro.hm.hmyouzhu.ui.JianZaBean;

import java.util.List;

/**
 * One cart or order page of an address: contact, address and the goods groups.
 */
public class ShoppingCarEntity implements Parcelable {
    /**
     * Held as a boolean but sent through the Parcel as a single byte, and expand is handled the
     * same way.
     */
    private boolean selected;
    private String userName;
    private String phone;
    private String provinceName;
    private String city;
    private String areaName;
    private String address;
    private List<MallCarBean> mallCarList;
    private boolean expand;
    private String remark;
    private int id;
    private int areaId;
    private int cityId;
    private String createTime;
    private int agencyId;
    private String des;
    /**
     * yj and couponMoney are doubles, so sums or differences of them carry binary rounding; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double yj;
    private double couponMoney;
    private int process;
    private int couponId;
    private int pCategoryId;
    private List<JianZaBean> jianZaBeanList;
    private int userId;
    private int provinceId;

    /**
     * Starts every field at null, false, 0 or 0.0; the setters fill the fields in afterwards.
     */
    public ShoppingCarEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a field inserted in one method but not
     * at the same spot in the other shifts every later read. Booleans come back as readByte() !=
     * 0: a selected value of true was written as 1 and reads back true, and an expand value of
     * false was written as 0 and reads back false.
     */
    protected ShoppingCarEntity(Parcel in) {
        selected = in.readByte() != 0;
        userName = in.readString();
        phone = in.readString();
        provinceName = in.readString();
        city = in.readString();
        areaName = in.readString();
        address = in.readString();
        // createTypedArrayList builds each element through MallCarBean.CREATOR, matching
        // writeTypedList below; a null list written there reads back as null.
        mallCarList = in.createTypedArrayList(MallCarBean.CREATOR);
        expand = in.readByte() != 0;
        remark = in.readString();
        id = in.readInt();
        areaId = in.readInt();
        cityId = in.readInt();
        createTime = in.readString();
        agencyId = in.readInt();
        des = in.readString();
        yj = in.readDouble();
        couponMoney = in.readDouble();
        process = in.readInt();
        couponId = in.readInt();
        pCategoryId = in.readInt();
        jianZaBeanList = in.createTypedArrayList(JianZaBean.CREATOR);
        userId = in.readInt();
        provinceId = in.readInt();
    }

    /**
     * Android calls this to rebuild instances from a Parcel; newArray only allocates an array of
     * the given size, with every slot null.
     */
    public static final Creator<ShoppingCarEntity> CREATOR = new Creator<ShoppingCarEntity>() {
        @Override
        public ShoppingCarEntity createFromParcel(Parcel in) {
            return new ShoppingCarEntity(in);
        }

        @Override
        public ShoppingCarEntity[] newArray(int size) {
            return new ShoppingCarEntity[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes the list size, or -1 for a null list, and then each element through
     * that element's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(userName);
        dest.writeString(phone);
        dest.writeString(provinceName);
        dest.writeString(city);
        dest.writeString(areaName);
        dest.writeString(address);
        dest.writeTypedList(mallCarList);
        dest.writeByte((byte) (expand ? 1 : 0));
        dest.writeString(remark);
        dest.writeInt(id);
        dest.writeInt(areaId);
        dest.writeInt(cityId);
        dest.writeString(createTime);
        dest.writeInt(agencyId);
        dest.writeString(des);
        dest.writeDouble(yj);
        dest.writeDouble(couponMoney);
        dest.writeInt(process);
        dest.writeInt(couponId);
        dest.writeInt(pCategoryId);
        dest.writeTypedList(jianZaBeanList);
        dest.writeInt(userId);
        dest.writeInt(provinceId);
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Setters do no checks, so any value, null included, is stored as given.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<MallCarBean> getMallCarList() {
        return mallCarList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here and
     * in the next Parcel written.
     */
    public void setMallCarList(List<MallCarBean> mallCarList) {
        this.mallCarList = mallCarList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public double getYj() {
        return yj;
    }

    public void setYj(double yj) {
        this.yj = yj;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getpCategoryId() {
        return pCategoryId;
    }

    public void setpCategoryId(int pCategoryId) {
        this.pCategoryId = pCategoryId;
    }

    public List<JianZaBean> getJianZaBeanList() {
        return jianZaBeanList;
    }

    /**
     * As with setMallCarList, the list is kept by reference.
     */
    public void setJianZaBeanList(List<JianZaBean> jianZaBeanList) {
        this.jianZaBeanList = jianZaBeanList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }
}
