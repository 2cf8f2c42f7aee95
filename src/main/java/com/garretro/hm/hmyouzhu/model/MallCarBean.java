/*
 * Models one group of a shopping cart or order and lets it travel between Android components as a
 * Parcelable. The group can hold goods in two ways: a flat goodsList, and car2EntityList, whose
 * CarGoodsList entries each carry an area name and their own goods. Both kinds of list hold
 * CarGoodsBean objects, which flatten through their own CREATOR, so a MallCarBean parcel nests
 * theirs. Each protected Parcel constructor here must read values in exactly the order its
 * writeToParcel writes them.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One goods group of a cart or order: its goods, deposit, freight (yf) and coupon.
 */
public class MallCarBean implements Parcelable {
    private boolean selected;
    /**
     * goodsList and car2EntityList are independent; setting one does not touch the other, and both
     * are parcelled, so a group can arrive with either, both or neither filled.
     */
    private List<CarGoodsBean> goodsList;
    private int type;
    private int groupId;
    private String groupName;
    private String agencyName;
    private List<CarGoodsList> car2EntityList;
    private String remark;
    private int process;
    private double price;
    private int agencyId;
    private String place;
    private int pCategoryId;
    /**
     * The money values (price, earnestMoney, yf, couponMoney) are doubles, while couponId is a
     * String, so a coupon is identified by text and its amount kept apart.
     */
    private double earnestMoney;
    private int addressId;
    private int id;
    private double yf;
    private String couponId;
    private double couponMoney;
    private String sameOrder;
    /**
     * cityId has a setter but no getter; its value leaves the object only through writeToParcel.
     */
    private int cityId;

    public MallCarBean() {
    }

    /**
     * Reads each field in writeToParcel's order; Parcel data carries no field names, so a swapped
     * or missing read shifts every later value. For example, if type and groupId were read the
     * other way round, a group with type 2 and groupId 15 would come back with type 15 and groupId
     * 2.
     */
    protected MallCarBean(Parcel in) {
        // Any nonzero byte reads as true, so the 1 written for a selected group restores true and
        // the 0 restores false.
        selected = in.readByte() != 0;
        // A list written as null comes back null rather than empty, while an empty list comes back
        // as an empty ArrayList, so callers must check for null.
        goodsList = in.createTypedArrayList(CarGoodsBean.CREATOR);
        type = in.readInt();
        groupId = in.readInt();
        groupName = in.readString();
        agencyName = in.readString();
        // Uses CarGoodsList.CREATOR, which in turn reads its goods with CarGoodsBean.CREATOR, so
        // this read consumes the whole nested structure before remark.
        car2EntityList = in.createTypedArrayList(CarGoodsList.CREATOR);
        remark = in.readString();
        process = in.readInt();
        price = in.readDouble();
        agencyId = in.readInt();
        place = in.readString();
        pCategoryId = in.readInt();
        earnestMoney = in.readDouble();
        addressId = in.readInt();
        id = in.readInt();
        yf = in.readDouble();
        couponId = in.readString();
        couponMoney = in.readDouble();
        sameOrder = in.readString();
        cityId = in.readInt();
    }

    /**
     * Android's Parcelable machinery finds this public static CREATOR field by name; renaming or
     * removing it stops groups from being unparcelled.
     */
    public static final Creator<MallCarBean> CREATOR = new Creator<MallCarBean>() {
        @Override
        public MallCarBean createFromParcel(Parcel in) {
            return new MallCarBean(in);
        }

        @Override
        public MallCarBean[] newArray(int size) {
            return new MallCarBean[size];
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
     * flags is not consulted; every field is written the same way whatever the write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (selected ? 1 : 0));
        // Writes a count, -1 for a null list, and then each CarGoodsBean through its own
        // writeToParcel.
        dest.writeTypedList(goodsList);
        dest.writeInt(type);
        dest.writeInt(groupId);
        dest.writeString(groupName);
        dest.writeString(agencyName);
        dest.writeTypedList(car2EntityList);
        dest.writeString(remark);
        dest.writeInt(process);
        dest.writeDouble(price);
        dest.writeInt(agencyId);
        dest.writeString(place);
        dest.writeInt(pCategoryId);
        dest.writeDouble(earnestMoney);
        dest.writeInt(addressId);
        dest.writeInt(id);
        dest.writeDouble(yf);
        dest.writeString(couponId);
        dest.writeDouble(couponMoney);
        dest.writeString(sameOrder);
        // cityId is written last, so the constructor must read it last as well; a new field added
        // here needs the matching read at the same point.
        dest.writeInt(cityId);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<CarGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CarGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public List<CarGoodsList> getCar2EntityList() {
        return car2EntityList;
    }

    public void setCar2EntityList(List<CarGoodsList> car2EntityList) {
        this.car2EntityList = car2EntityList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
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

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getpCategoryId() {
        return pCategoryId;
    }

    public void setpCategoryId(int pCategoryId) {
        this.pCategoryId = pCategoryId;
    }

    public double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getYf() {
        return yf;
    }

    public void setYf(double yf) {
        this.yf = yf;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getSameOrder() {
        return sameOrder;
    }

    public void setSameOrder(String sameOrder) {
        this.sameOrder = sameOrder;
    }

    /**
     * Setting cityId only affects what is parcelled, since no method of this class reads it back.
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * A goods line in the cart, with its amount and prices.
     */
    public static class CarGoodsBean implements Parcelable {
        private int id;
        private int goodsId;
        /**
         * buyNum is a double, so fractional amounts such as 2.5 of a unit are kept as given.
         */
        private double buyNum;
        private String goodsImage;
        private String goodsName;
        private String skuName;
        private double price;
        /**
         * skuPropertiesName is public and can be set without a setter, yet it is still parcelled
         * in eighth position, right after price.
         */
        public String skuPropertiesName;
        private int skuId;
        private double oldPrice;
        private double point;
        private double internalPoint;
        private String unit;
        private int stock;
        /**
         * carId, totalPrices and internalPrice have setters but no getters; like cityId in the
         * group, they leave the object only through the parcel.
         */
        private int carId;
        private double totalPrices;
        private double internalPrice;

        public CarGoodsBean() {
        }

        /**
         * Reads the seventeen fields in writeToParcel's order; ints, doubles and Strings must line
         * up, since reading a double where an int was written misreads every later value.
         */
        protected CarGoodsBean(Parcel in) {
            id = in.readInt();
            goodsId = in.readInt();
            buyNum = in.readDouble();
            goodsImage = in.readString();
            goodsName = in.readString();
            skuName = in.readString();
            price = in.readDouble();
            skuPropertiesName = in.readString();
            skuId = in.readInt();
            oldPrice = in.readDouble();
            point = in.readDouble();
            internalPoint = in.readDouble();
            unit = in.readString();
            stock = in.readInt();
            carId = in.readInt();
            totalPrices = in.readDouble();
            internalPrice = in.readDouble();
        }

        /**
         * MallCarBean and CarGoodsList both rebuild their goods lists through this CREATOR, so a
         * change to this class's parcel layout changes theirs too.
         */
        public static final Creator<CarGoodsBean> CREATOR = new Creator<CarGoodsBean>() {
            @Override
            public CarGoodsBean createFromParcel(Parcel in) {
                return new CarGoodsBean(in);
            }

            @Override
            public CarGoodsBean[] newArray(int size) {
                return new CarGoodsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in field-declaration order, the same order the Parcel constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(goodsId);
            dest.writeDouble(buyNum);
            dest.writeString(goodsImage);
            dest.writeString(goodsName);
            dest.writeString(skuName);
            dest.writeDouble(price);
            dest.writeString(skuPropertiesName);
            dest.writeInt(skuId);
            dest.writeDouble(oldPrice);
            dest.writeDouble(point);
            dest.writeDouble(internalPoint);
            dest.writeString(unit);
            dest.writeInt(stock);
            dest.writeInt(carId);
            dest.writeDouble(totalPrices);
            dest.writeDouble(internalPrice);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public double getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(double buyNum) {
            this.buyNum = buyNum;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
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

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setTotalPrices(double totalPrices) {
            this.totalPrices = totalPrices;
        }

        public void setInternalPrice(double internalPrice) {
            this.internalPrice = internalPrice;
        }
    }

    /**
     * The goods of one install area of a cart group.
     */
    public static class CarGoodsList implements Parcelable {
        private List<CarGoodsBean> list;
        private String areaName;

        public CarGoodsList() {
        }

        /**
         * Reads the goods list before areaName, matching writeToParcel; a null list returns as
         * null.
         */
        protected CarGoodsList(Parcel in) {
            list = in.createTypedArrayList(CarGoodsBean.CREATOR);
            areaName = in.readString();
        }

        public static final Creator<CarGoodsList> CREATOR = new Creator<CarGoodsList>() {
            @Override
            public CarGoodsList createFromParcel(Parcel in) {
                return new CarGoodsList(in);
            }

            @Override
            public CarGoodsList[] newArray(int size) {
                return new CarGoodsList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The nested list is written first, so its full length is consumed before areaName is
            // read.
            dest.writeTypedList(list);
            dest.writeString(areaName);
        }

        public List<CarGoodsBean> getList() {
            return list;
        }

        public void setList(List<CarGoodsBean> list) {
            this.list = list;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
