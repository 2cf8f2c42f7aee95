/*
 * Describes one group of order lines for display and for passing between Android components: an
 * outer record carries an area label, a selection flag, a customer type and a list of ListBean
 * lines, and each line holds goods, SKU, store, price, quantity and refund values. Both levels
 * implement Parcelable. A Parcel has no field names, so each writeToParcel method and its matching
 * Parcel constructor must handle exactly the same values in the same sequence. The outer parcel
 * carries only areaName, while ListBean carries nineteen of its values. Every other field returns
 * to its Java default when an object is rebuilt through its CREATOR.
 */
package com.garretro.hm.hmyouzhu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Instances built by the no-argument constructor start with list null, isSelected false and
 * userType 0 until the setters run.
 */
public class OrderEntityListDetail implements Parcelable {
    /**
     * areaName : 店铺商品
     * isSelected : true
     * list : [{"agencyid":0,"areaName":"","bigorderid":164995,"categoryName":null,"createtime":1491103707370,"goodsImage":"/static/file/upload/1489392102/20170313155356518.jpg","goodsName":"bb","goodsid":59936,"groupid":null,"id":312279,"isSelected":true,"money":0,"num":1,"oldPrice":190,"orderid":null,"price":200,"skuName":"兰花","skuid":69187,"specid":null,"storeName":null,"storeid":13697,"userid":1489392102}]
     */

    private String areaName;
    /**
     * Selection state for the whole group; it is not written to the parcel, so a rebuilt copy
     * reads false.
     */
    private boolean isSelected;
    /**
     * 客户类型
     */
    private int userType;
    /**
     * Holds the line items; getList returns this same reference, so a caller that changes the
     * returned list changes this record's contents.
     */
    private List<ListBean> list;

    public OrderEntityListDetail() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only areaName, so the list, the selection flag and the user type are not carried;
        // the Parcel constructor reads back this single string.
        parcel.writeString(areaName);
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order line. Money values and quantities are doubles, so a quantity such as 0.5 can be
     * held; identifiers are ints, and createtime is a long because a millisecond value like
     * 1491103707370 is larger than an int can hold.
     */
    public static class ListBean implements Parcelable {
        /**
         * agencyid : 0
         * areaName :
         * bigorderid : 164995
         * categoryName : null
         * createtime : 1491103707370
         * goodsImage : /static/file/upload/1489392102/20170313155356518.jpg
         * goodsName : bb
         * goodsid : 59936
         * groupid : null
         * id : 312279
         * isSelected : true
         * money : 0
         * num : 1
         * oldPrice : 190
         * orderid : null
         * price : 200
         * skuName : 兰花
         * skuid : 69187
         * specid : null
         * storeName : null
         * storeid : 13697
         * userid : 1489392102
         */

        private int agencyid;
        private String areaName;
        private int bigorderid;
        private long createtime;
        private String goodsImage;
        private String goodsName;
        private int goodsid;
        private int id;
        private double money;
        private double num;
        private double oldPrice;
        private double price;
        private String skuName;
        private int skuid;
        private int storeid;
        private int userid;
        /**
         * isSelected is not parceled and resets to false on a rebuilt line.
         */
        private boolean isSelected;
        /**
         * The five Object fields take whatever the deserializer supplies for keys that were null
         * in the sample; none of them is parceled, so they come back null after a round trip.
         */
        private Object categoryName;
        private Object groupid;
        private Object orderid;
        private Object specid;
        private Object storeName;
        //输入的商品数量
        public double inputNum;
        //已经购买多少了
        private double buynum;
        /**
         * refundStatus : 0	是否退款
         */
        private int refundStatus;
        /**
         * payMoney : 5000
         */
        private double payMoney;

        /**
         * Leaves every field at its Java default: zeros, false and null references.
         */
        public ListBean() {
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Writes nineteen values in a fixed order, and the Parcel constructor reads the same
            // types in the same order. A change to either sequence must be mirrored in the other,
            // or later values are read from the wrong offsets, for example a string read where an
            // int was written.
            parcel.writeInt(agencyid);
            parcel.writeString(areaName);
            parcel.writeInt(bigorderid);
            parcel.writeLong(createtime);
            parcel.writeString(goodsImage);
            parcel.writeString(goodsName);
            parcel.writeInt(goodsid);
            parcel.writeInt(id);
            parcel.writeDouble(money);
            parcel.writeDouble(num);
            parcel.writeDouble(oldPrice);
            parcel.writeDouble(price);
            parcel.writeString(skuName);
            parcel.writeInt(skuid);
            parcel.writeInt(storeid);
            parcel.writeInt(userid);
            // buynum, payMoney and refundStatus follow userid both here and in the reader;
            // inputNum is not written, so a rebuilt line starts with inputNum 0.
            parcel.writeDouble(buynum);
            parcel.writeDouble(payMoney);
            parcel.writeInt(refundStatus);
        }

        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * Mirrors writeToParcel step for step; fields that are never written keep their defaults.
         */
        protected ListBean(Parcel in) {
            agencyid = in.readInt();
            areaName = in.readString();
            bigorderid = in.readInt();
            createtime = in.readLong();
            goodsImage = in.readString();
            goodsName = in.readString();
            goodsid = in.readInt();
            id = in.readInt();
            money = in.readDouble();
            num = in.readDouble();
            oldPrice = in.readDouble();
            price = in.readDouble();
            skuName = in.readString();
            skuid = in.readInt();
            storeid = in.readInt();
            userid = in.readInt();
            buynum = in.readDouble();
            payMoney = in.readDouble();
            refundStatus = in.readInt();

        }
        /**
         * Lets Parcel and Intent extras rebuild lines; newArray supplies a typed array of nulls
         * for list and array reads.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public int getAgencyid() {
            return agencyid;
        }

        public void setAgencyid(int agencyid) {
            this.agencyid = agencyid;
        }

        public double getBuynum() {
            return buynum;
        }

        public void setBuynum(double buynum) {
            this.buynum = buynum;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getBigorderid() {
            return bigorderid;
        }

        public void setBigorderid(int bigorderid) {
            this.bigorderid = bigorderid;
        }

        public Object getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(Object categoryName) {
            this.categoryName = categoryName;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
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

        public int getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(int goodsid) {
            this.goodsid = goodsid;
        }

        public Object getGroupid() {
            return groupid;
        }

        public void setGroupid(Object groupid) {
            this.groupid = groupid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getNum() {
            return num;
        }

        public void setNum(double num) {
            this.num = num;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
        }

        public Object getOrderid() {
            return orderid;
        }

        public void setOrderid(Object orderid) {
            this.orderid = orderid;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public int getSkuid() {
            return skuid;
        }

        public void setSkuid(int skuid) {
            this.skuid = skuid;
        }

        public Object getSpecid() {
            return specid;
        }

        public void setSpecid(Object specid) {
            this.specid = specid;
        }

        public Object getStoreName() {
            return storeName;
        }

        public void setStoreName(Object storeName) {
            this.storeName = storeName;
        }

        public int getStoreid() {
            return storeid;
        }

        public void setStoreid(int storeid) {
            this.storeid = storeid;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Reads only the one string that writeToParcel wrote, so list, isSelected and userType stay
     * null, false and 0.
     */
    protected OrderEntityListDetail(Parcel in) {
        areaName = in.readString();
    }

    /**
     * Rebuilds the outer record through the Parcel constructor above.
     */
    public static final Creator<OrderEntityListDetail> CREATOR = new Creator<OrderEntityListDetail>() {
        @Override
        public OrderEntityListDetail createFromParcel(Parcel in) {
            return new OrderEntityListDetail(in);
        }

        @Override
        public OrderEntityListDetail[] newArray(int size) {
            return new OrderEntityListDetail[size];
        }
    };

}
