/*
 * Holds one order as Gson parses it from JSON and as it travels between Android components as a
 * Parcelable, together with its goods list, tab models and the discount records applied to it.
 * Gson fills the fields by the @SerializedName keys or by the exact field names. The getters and
 * setters are plain field access, except getList, which never returns null, and getPlaceList,
 * which splits the comma-separated place string. Parceling goes through writeToParcel and the
 * Parcel constructor, which must handle the same fields in the same order, and the nested discount
 * record and its DiscountDOBean follow the same pattern inside the order's parcel. Only the fields
 * named in writeToParcel survive a round trip; the rest come back at their Java defaults.
 */
package com.garretro.hm.hmyouzhu.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implementing Parcelable lets an order go into an Intent or Bundle extra. The receiving side gets
 * a new object rebuilt field by field, not the same instance, so changes made there do not reach
 * the sender's copy.
 */
public class OrderListEntity implements Parcelable {
    /**
     * The four annotated address fields take their JSON keys from the annotation rather than the
     * field name. The Java names can change freely, but the annotated strings must match the
     * incoming keys exactly. A missing key leaves the field null or zero.
     */
    @SerializedName("addressName")
    private String address;
    @SerializedName("addressPhone")
    private String phone;
    @SerializedName("addressUser")
    private String userName;
    @SerializedName("addressid")
    private int addressId;
    /**
     * Fields without an annotation are matched by their exact Java name, case included, so
     * renaming one such as agencyid or userid stops Gson from filling it without raising any
     * error.
     */
    private int agencyid;
    private int areaId;
    private String areaName;
    private String cityName;
    private String code;
    private String content;
    @SerializedName("couponmoney")
    private double couponMoney;
    @SerializedName("couponsid")
    private int couponsId;
    /**
     * Kept as a long and passed through writeLong and readLong unchanged. The code does no unit
     * conversion, so callers format whatever number the JSON held.
     */
    @SerializedName("createtime")
    private long createTime;
    private double deposit;
    private String explain;
    /**
     * Public, so callers read and write it directly. It is not among the values writeToParcel
     * writes, so an order rebuilt from a Parcel has 0 here.
     */
    public int deliveryId;
    @SerializedName("fixid")
    private int fixId;

    private String fixName;

    private int groupId;
    private String groupName;

    private int id;
    private int isBill;
    private String linkName;
    private String linkPhone;
    private int measureId;   //测量
    private String measureName;
    private String memo;
    private double money;
    @SerializedName("paytime")
    private long payTime;
    @SerializedName("paytype")
    private int payType;
    /**
     * One comma-separated String, stored and parceled as is; getPlaceList is what splits it into
     * pieces.
     */
    private String place;
    private double point;
    private String provinceName;
    private int status;
    @SerializedName("storeid")
    private int storeId;
    /**
     * Parceled as a typed list through TabModelsBean.CREATOR. A null list is written as a length
     * of -1 and read back as null, so null and empty stay distinct after a round trip.
     */
    private List<TabModelsBean> tabModels;
    private int type;
    private int userid;
    /**
     * Filled from the JSON key processFee; getWorkMoney and setWorkMoney near the top of the class
     * are its accessors.
     */
    @SerializedName("processFee")
    private double workMoney;
    /*
     * 商品
     */
    @SerializedName("mallSmallorderEntities")
    private List<OrderGoodsEntity> list;


    /**
     * refundStatus and freight are public fields outside the parcel format, so a copy rebuilt by
     * CREATOR holds 0 and 0.0 in them whatever the sender had.
     */
    public int refundStatus;
    public double freight;
    /**
     * Parceled as a single byte: true writes 1, false writes 0, and the reader maps any non-zero
     * byte back to true.
     */
    private boolean isExpend;
    /**
     * Not parceled, and getSmallOrder applies no fallback, so an order rebuilt from a Parcel
     * returns null for it.
     */
    private List<OrderEntityListDetail> smallOrder;

    private int commissionType;

    /**
     * The explicit 0.D equals the Java default. Gson builds this class through the public no-arg
     * constructor, so a JSON payload without orderPoint leaves it at 0.
     */
    private double orderPoint = 0.D;
    /**
     * Has a getter and setter but no slot in the parcel, so it reads 0 on a rebuilt copy.
     */
    private double internalPoint;

    /**
     * Like internalPoint, it is set only through its setter or Gson and is left out of parceling,
     * so a rebuilt copy reads false.
     */
    private boolean hasNotified;

    private double payAmount;
    private int process;

    /**
     * A lowercase p followed by an uppercase letter gives the accessor names getpCategoryId and
     * setpCategoryId. Gson still matches the JSON key by the field name pCategoryId.
     */
    private int pCategoryId;
    private double payDeposit;
    private int finalPayType;
    /**
     * Parceled last, after finalPayType, as a typed list whose elements each carry their own
     * nested DiscountDOBean.
     */
    private List<UserDiscountRecordDOListBean> userDiscountRecordDOList;

    /**
     * Starts false, the same as the default. It is not parceled, so a copy rebuilt from a Parcel
     * always starts false whatever the sender set.
     */
    private boolean jump = false;

    public double getWorkMoney() {
        return workMoney;
    }

    public void setWorkMoney(double workMoney) {
        this.workMoney = workMoney;
    }

    /**
     * Reads values in exactly the sequence writeToParcel writes them. A Parcel stores no field
     * names, so adding, removing or reordering a field on one side only shifts every later read
     * onto the wrong bytes. For example, an extra writeInt before tabModels with no matching
     * readInt would make createTypedArrayList take that int as the list length.
     */
    protected OrderListEntity(Parcel in) {
        address = in.readString();
        phone = in.readString();
        userName = in.readString();
        addressId = in.readInt();
        agencyid = in.readInt();
        areaId = in.readInt();
        areaName = in.readString();
        cityName = in.readString();
        code = in.readString();
        content = in.readString();
        couponMoney = in.readDouble();
        couponsId = in.readInt();
        createTime = in.readLong();
        deposit = in.readDouble();
        explain = in.readString();
        fixId = in.readInt();
        fixName = in.readString();
        groupId = in.readInt();
        groupName = in.readString();
        id = in.readInt();
        isBill = in.readInt();
        linkName = in.readString();
        linkPhone = in.readString();
        measureId = in.readInt();
        measureName = in.readString();
        memo = in.readString();
        money = in.readDouble();
        payTime = in.readLong();
        payType = in.readInt();
        place = in.readString();
        point = in.readDouble();
        provinceName = in.readString();
        status = in.readInt();
        storeId = in.readInt();
        // createTypedArrayList pairs with writeTypedList. Each element is rebuilt through
        // TabModelsBean.CREATOR, and a written length of -1 yields null instead of an empty list.
        tabModels = in.createTypedArrayList(TabModelsBean.CREATOR);
        type = in.readInt();
        userid = in.readInt();
        workMoney = in.readDouble();
        list = in.createTypedArrayList(OrderGoodsEntity.CREATOR);
        isExpend = in.readByte() != 0;
        commissionType = in.readInt();
        orderPoint = in.readDouble();
        payAmount = in.readDouble();
        process = in.readInt();
        pCategoryId = in.readInt();
        payDeposit = in.readDouble();
        finalPayType = in.readInt();
        // Each element reads its nested DiscountDOBean through readParcelable, so the record's own
        // read order must also match its writeToParcel.
        userDiscountRecordDOList = in.createTypedArrayList(UserDiscountRecordDOListBean.CREATOR);
    }

    /**
     * Used by Gson and by code that builds an order by hand. Every field starts at its Java
     * default or its declared initializer, and list, tabModels and the other lists start null.
     */
    public OrderListEntity() {

    }


    /**
     * Android finds this public static field named CREATOR by reflection when unparceling.
     * Renaming it or making it non-static breaks reading orders back from a Parcel, Intent or
     * Bundle.
     */
    public static final Creator<OrderListEntity> CREATOR = new Creator<OrderListEntity>() {
        @Override
        public OrderListEntity createFromParcel(Parcel in) {
            return new OrderListEntity(in);
        }

        @Override
        public OrderListEntity[] newArray(int size) {
            // Used when a Parcel holds an array of orders. It only allocates the array, and every
            // slot stays null until filled.
            return new OrderListEntity[size];
        }
    };

    public boolean isJump() {
        return jump;
    }

    public void setJump(boolean jump) {
        this.jump = jump;
    }

    public String getAddress() {
        return this.address;
    }

    public int getAddressId() {
        return this.addressId;
    }

    public int getAgencyid() {
        return this.agencyid;
    }

    public int getAreaId() {
        return this.areaId;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getCode() {
        return this.code;
    }

    public int getCommissionType() {
        return this.commissionType;
    }

    public String getContent() {
        return this.content;
    }

    public double getCouponMoney() {
        return this.couponMoney;
    }

    public int getCouponsId() {
        return this.couponsId;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public double getDeposit() {
        return this.deposit;
    }

    public String getExplain() {
        return this.explain;
    }

    public int getFinalPayType() {
        return this.finalPayType;
    }

    public int getFixId() {
        return this.fixId;
    }

    public String getFixName() {
        return this.fixName;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public int getId() {
        return this.id;
    }

    public double getInternalPoint() {
        return this.internalPoint;
    }

    public int getIsBill() {
        return this.isBill;
    }

    public String getLinkName() {
        return this.linkName;
    }

    public String getLinkPhone() {
        return this.linkPhone;
    }

    /**
     * Never returns null. When the field is null it hands back a fresh ArrayList that is not
     * stored, so items added to that list are lost. A non-null field is returned as the live list,
     * so changes to it alter this order.
     */
    public List<OrderGoodsEntity> getList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public int getMeasureId() {
        return this.measureId;
    }

    public String getMeasureName() {
        return this.measureName;
    }

    public String getMemo() {
        return this.memo;
    }

    public double getMoney() {
        return this.money;
    }

    public double getOrderPoint() {
        return this.orderPoint;
    }

    public double getPayAmount() {
        return this.payAmount;
    }

    public double getPayDeposit() {
        return this.payDeposit;
    }

    public long getPayTime() {
        return this.payTime;
    }

    public int getPayType() {
        return this.payType;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPlace() {
        return this.place;
    }

    /**
     * Splits place on commas: "a,b,c" gives [a, b, c], and "a,,b" gives [a, , b]. split drops
     * trailing empty pieces, so "a,b," gives [a, b]. The result comes from Arrays.asList, so it
     * has a fixed size and add or remove throw. A null place makes split throw; the exception is
     * caught and printed, and the method returns null, so callers must check for null.
     */
    public List<String> getPlaceList() {
        try {
            return Arrays.asList(place.split(","));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public double getPoint() {
        return this.point;
    }

    public int getProcess() {
        return this.process;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    /**
     * May return null; unlike getList it does not substitute an empty list.
     */
    public List<OrderEntityListDetail> getSmallOrder() {
        return this.smallOrder;
    }

    public int getStatus() {
        return this.status;
    }

    public int getStoreId() {
        return this.storeId;
    }

    /**
     * Returns the stored list itself or null, with no empty-list fallback, so callers iterating it
     * must check for null first.
     */
    public List<TabModelsBean> getTabModels() {
        return this.tabModels;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Same null behavior as getTabModels. After a round trip each element's Object fields are null
     * even if the sender had them.
     */
    public List<UserDiscountRecordDOListBean> getUserDiscountRecordDOList() {
        return this.userDiscountRecordDOList;
    }

    public int getUserId() {
        return this.userid;
    }

    public String getUserName() {
        return this.userName;
    }

    public int getpCategoryId() {
        return this.pCategoryId;
    }


    public boolean isExpend() {
        return this.isExpend;
    }

    public boolean isHasNotified() {
        return this.hasNotified;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAgencyid(int agencyid) {
        this.agencyid = agencyid;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommissionType(int commissionType) {
        this.commissionType = commissionType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setCouponsId(int couponsId) {
        this.couponsId = couponsId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Takes an int, which Java widens to double on assignment, so 50 is stored as 50.0. The Parcel
     * constructor and Gson write the double field directly.
     */
    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public void setExpend(boolean isExpend) {
        this.isExpend = isExpend;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setFinalPayType(int finalPayType) {
        this.finalPayType = finalPayType;
    }

    public void setFixId(int fixId) {
        this.fixId = fixId;
    }

    public void setFixName(String fixName) {
        this.fixName = fixName;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHasNotified(boolean hasNotified) {
        this.hasNotified = hasNotified;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInternalPoint(double internalPoint) {
        this.internalPoint = internalPoint;
    }

    public void setIsBill(int isBill) {
        this.isBill = isBill;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getList. Passing null
     * makes getList return a new empty list on every call.
     */
    public void setList(List<OrderGoodsEntity> list) {
        this.list = list;
    }

    public void setMeasureId(int measureId) {
        this.measureId = measureId;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOrderPoint(double orderPoint) {
        this.orderPoint = orderPoint;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayDeposit(double payDeposit) {
        this.payDeposit = payDeposit;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSmallOrder(List<OrderEntityListDetail> smallOrder) {
        this.smallOrder = smallOrder;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setTabModels(List<TabModelsBean> tabModels) {
        this.tabModels = tabModels;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserDiscountRecordDOList(List<UserDiscountRecordDOListBean> userDiscountRecordDOList) {
        this.userDiscountRecordDOList = userDiscountRecordDOList;
    }

    /**
     * Writes the field userid, whose lowercase name is what Gson matches in JSON; the camel-case
     * accessor names have no effect on parsing.
     */
    public void setUserId(int userId) {
        this.userid = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setpCategoryId(int pCategoryId) {
        this.pCategoryId = pCategoryId;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them. flags is not used
     * for the order's own fields. Fields left out here, namely deliveryId, refundStatus, freight,
     * smallOrder, internalPoint, hasNotified and jump, are not carried across and arrive at their
     * defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(userName);
        dest.writeInt(addressId);
        dest.writeInt(agencyid);
        dest.writeInt(areaId);
        dest.writeString(areaName);
        dest.writeString(cityName);
        dest.writeString(code);
        dest.writeString(content);
        dest.writeDouble(couponMoney);
        dest.writeInt(couponsId);
        dest.writeLong(createTime);
        dest.writeDouble(deposit);
        dest.writeString(explain);
        dest.writeInt(fixId);
        dest.writeString(fixName);
        dest.writeInt(groupId);
        dest.writeString(groupName);
        dest.writeInt(id);
        dest.writeInt(isBill);
        dest.writeString(linkName);
        dest.writeString(linkPhone);
        dest.writeInt(measureId);
        dest.writeString(measureName);
        dest.writeString(memo);
        dest.writeDouble(money);
        dest.writeLong(payTime);
        dest.writeInt(payType);
        dest.writeString(place);
        dest.writeDouble(point);
        dest.writeString(provinceName);
        dest.writeInt(status);
        dest.writeInt(storeId);
        // writeTypedList writes the size and then each element through its own writeToParcel, or
        // -1 when the list is null.
        dest.writeTypedList(tabModels);
        dest.writeInt(type);
        dest.writeInt(userid);
        dest.writeDouble(workMoney);
        dest.writeTypedList(list);
        // Writes the boolean as a byte, 1 or 0, to match the != 0 test in the reader.
        dest.writeByte(isExpend ? (byte) 1 : (byte) 0);
        dest.writeInt(commissionType);
        dest.writeDouble(orderPoint);
        dest.writeDouble(payAmount);
        dest.writeInt(process);
        dest.writeInt(pCategoryId);
        dest.writeDouble(payDeposit);
        dest.writeInt(finalPayType);
        dest.writeTypedList(userDiscountRecordDOList);
    }

    /**
     * A static nested class, so instances hold no reference to an enclosing order and Gson can
     * build them on their own. Its only constructor takes a Parcel, so Gson creates instances
     * without running a constructor, and any field initializer added here would be skipped during
     * JSON parsing.
     */
    public static class UserDiscountRecordDOListBean implements Parcelable {
        private int clear;
        private String couponNo;
        private DiscountDOBean discountDO;
        /**
         * The three Object fields discountDetailDO, use and userDO hold whatever Gson makes of the
         * JSON value, such as a map, list, string, number or boolean. None of them is parceled, so
         * they are null in a rebuilt copy.
         */
        private Object discountDetailDO;
        private int discountDetailId;
        private int discountId;
        /**
         * Named idX in Java but still read from the JSON key id; getIdX and setIdX are its
         * accessors.
         */
        @SerializedName("id")
        private int idX;
        private int obtainGrantType;
        private int obtainOrderId;
        private long obtainTime;
        private int read;
        private Object use;
        private int useOrderId;
        private int useOrderStatus;
        private int useStatus;
        private Object userDO;
        /**
         * Likewise named userIdX but read from the JSON key userId.
         */
        @SerializedName("userId")
        private int userIdX;
        private long valiTime;

        /**
         * Reads in the same order as this class's writeToParcel. discountDO comes third, between
         * couponNo and discountDetailId, and both sides skip the Object fields.
         */
        protected UserDiscountRecordDOListBean(Parcel in) {
            clear = in.readInt();
            couponNo = in.readString();
            // Passing DiscountDOBean's class loader lets readParcelable resolve the class name
            // that writeParcelable stored. A null discountDO written by the sender comes back as
            // null.
            discountDO = in.readParcelable(DiscountDOBean.class.getClassLoader());
            discountDetailId = in.readInt();
            discountId = in.readInt();
            idX = in.readInt();
            obtainGrantType = in.readInt();
            obtainOrderId = in.readInt();
            obtainTime = in.readLong();
            read = in.readInt();
            useOrderId = in.readInt();
            useOrderStatus = in.readInt();
            useStatus = in.readInt();
            userIdX = in.readInt();
            valiTime = in.readLong();
        }

        public static final Creator<UserDiscountRecordDOListBean> CREATOR = new Creator<UserDiscountRecordDOListBean>() {
            @Override
            public UserDiscountRecordDOListBean createFromParcel(Parcel in) {
                return new UserDiscountRecordDOListBean(in);
            }

            @Override
            public UserDiscountRecordDOListBean[] newArray(int size) {
                return new UserDiscountRecordDOListBean[size];
            }
        };

        public int getClear() {
            return this.clear;
        }

        public String getCouponNo() {
            return this.couponNo;
        }

        public DiscountDOBean getDiscountDO() {
            return this.discountDO;
        }

        public Object getDiscountDetailDO() {
            return this.discountDetailDO;
        }

        public int getDiscountDetailId() {
            return this.discountDetailId;
        }

        public int getDiscountId() {
            return this.discountId;
        }

        public int getIdX() {
            return this.idX;
        }

        public int getObtainGrantType() {
            return this.obtainGrantType;
        }

        public int getObtainOrderId() {
            return this.obtainOrderId;
        }

        public long getObtainTime() {
            return this.obtainTime;
        }

        public int getRead() {
            return this.read;
        }

        public Object getUse() {
            return this.use;
        }

        public int getUseOrderId() {
            return this.useOrderId;
        }

        public int getUseOrderStatus() {
            return this.useOrderStatus;
        }

        public int getUseStatus() {
            return this.useStatus;
        }

        public Object getUserDO() {
            return this.userDO;
        }

        public int getUserIdX() {
            return this.userIdX;
        }

        public long getValiTime() {
            return this.valiTime;
        }

        public void setClear(int clear) {
            this.clear = clear;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public void setDiscountDO(DiscountDOBean discountDO) {
            this.discountDO = discountDO;
        }

        public void setDiscountDetailDO(Object discountDetailDO) {
            this.discountDetailDO = discountDetailDO;
        }

        public void setDiscountDetailId(int discountDetailId) {
            this.discountDetailId = discountDetailId;
        }

        public void setDiscountId(int discountId) {
            this.discountId = discountId;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public void setObtainGrantType(int obtainGrantType) {
            this.obtainGrantType = obtainGrantType;
        }

        public void setObtainOrderId(int obtainOrderId) {
            this.obtainOrderId = obtainOrderId;
        }

        public void setObtainTime(long obtainTime) {
            this.obtainTime = obtainTime;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public void setUse(Object use) {
            this.use = use;
        }

        public void setUseOrderId(int useOrderId) {
            this.useOrderId = useOrderId;
        }

        public void setUseOrderStatus(int useOrderStatus) {
            this.useOrderStatus = useOrderStatus;
        }

        public void setUseStatus(int useStatus) {
            this.useStatus = useStatus;
        }

        public void setUserDO(Object userDO) {
            this.userDO = userDO;
        }

        public void setUserIdX(int userIdX) {
            this.userIdX = userIdX;
        }

        public void setValiTime(long valiTime) {
            this.valiTime = valiTime;
        }

        /**
         * Parceled inside each discount record through writeParcelable. Like its parent it has
         * only a Parcel constructor, and its three Object fields grantnum, updateBy and updateTime
         * are filled by Gson but left out of the parcel format.
         */
        public static class DiscountDOBean implements Parcelable {
            private double couponAmount;
            private double couponDiscount;
            private String couponMemo;
            private String couponNote;
            private int couponNum;
            private int couponType;
            private String createBy;
            private long createTime;
            private double grantAmount;
            private int grantAmountType;
            private String grantBusiness;
            private String grantCategory;
            private long grantEnd;
            private long grantStart;
            private int grantStatus;
            private int grantType;
            private Object grantnum;
            /**
             * Read from the JSON key id, the same key the enclosing record maps to its own idX.
             * Each class keeps its own value, so the two getIdX results can differ.
             */
            @SerializedName("id")
            private int idX;
            private int isMultiple;
            private String name;
            private String picture;
            private Object updateBy;
            private Object updateTime;
            /**
             * useAmount is an int while grantAmount is a double. Gson rejects a fractional JSON
             * number for an int field, and the whole parse fails.
             */
            private int useAmount;
            private int useAmountType;
            private String useBusiness;
            private String useCategory;
            private int useStatus;
            private int valiDay;

            /**
             * Reads the 26 parceled fields in writeToParcel's order; the Object fields are not
             * read.
             */
            protected DiscountDOBean(Parcel in) {
                couponAmount = in.readDouble();
                couponDiscount = in.readDouble();
                couponMemo = in.readString();
                couponNote = in.readString();
                couponNum = in.readInt();
                couponType = in.readInt();
                createBy = in.readString();
                createTime = in.readLong();
                grantAmount = in.readDouble();
                grantAmountType = in.readInt();
                grantBusiness = in.readString();
                grantCategory = in.readString();
                // grantEnd is read before grantStart, the same order writeToParcel uses. Swapping
                // only one side would exchange the two timestamps without raising any error.
                grantEnd = in.readLong();
                grantStart = in.readLong();
                grantStatus = in.readInt();
                grantType = in.readInt();
                idX = in.readInt();
                isMultiple = in.readInt();
                name = in.readString();
                picture = in.readString();
                useAmount = in.readInt();
                useAmountType = in.readInt();
                useBusiness = in.readString();
                useCategory = in.readString();
                useStatus = in.readInt();
                valiDay = in.readInt();
            }

            /**
             * readParcelable in the enclosing record reaches this field by reflection after
             * loading the class by name, so it must stay public, static and named CREATOR.
             */
            public static final Creator<DiscountDOBean> CREATOR = new Creator<DiscountDOBean>() {
                @Override
                public DiscountDOBean createFromParcel(Parcel in) {
                    return new DiscountDOBean(in);
                }

                @Override
                public DiscountDOBean[] newArray(int size) {
                    return new DiscountDOBean[size];
                }
            };

            public double getCouponAmount() {
                return this.couponAmount;
            }

            public double getCouponDiscount() {
                return this.couponDiscount;
            }

            public String getCouponMemo() {
                return this.couponMemo;
            }

            public String getCouponNote() {
                return this.couponNote;
            }

            public int getCouponNum() {
                return this.couponNum;
            }

            public int getCouponType() {
                return this.couponType;
            }

            public String getCreateBy() {
                return this.createBy;
            }

            public long getCreateTime() {
                return this.createTime;
            }

            public double getGrantAmount() {
                return this.grantAmount;
            }

            public int getGrantAmountType() {
                return this.grantAmountType;
            }

            public String getGrantBusiness() {
                return this.grantBusiness;
            }

            public String getGrantCategory() {
                return this.grantCategory;
            }

            public long getGrantEnd() {
                return this.grantEnd;
            }

            public long getGrantStart() {
                return this.grantStart;
            }

            public int getGrantStatus() {
                return this.grantStatus;
            }

            public int getGrantType() {
                return this.grantType;
            }

            public Object getGrantnum() {
                return this.grantnum;
            }

            public int getIdX() {
                return this.idX;
            }

            public int getIsMultiple() {
                return this.isMultiple;
            }

            public String getName() {
                return this.name;
            }

            public String getPicture() {
                return this.picture;
            }

            public Object getUpdateBy() {
                return this.updateBy;
            }

            public Object getUpdateTime() {
                return this.updateTime;
            }

            public int getUseAmount() {
                return this.useAmount;
            }

            public int getUseAmountType() {
                return this.useAmountType;
            }

            public String getUseBusiness() {
                return this.useBusiness;
            }

            public String getUseCategory() {
                return this.useCategory;
            }

            public int getUseStatus() {
                return this.useStatus;
            }

            public int getValiDay() {
                return this.valiDay;
            }

            public void setCouponAmount(double couponAmount) {
                this.couponAmount = couponAmount;
            }

            public void setCouponDiscount(double ddouble) {
                this.couponDiscount = ddouble;
            }

            public void setCouponMemo(String couponMemo) {
                this.couponMemo = couponMemo;
            }

            public void setCouponNote(String couponNote) {
                this.couponNote = couponNote;
            }

            public void setCouponNum(int couponNum) {
                this.couponNum = couponNum;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setGrantAmount(double grantAmount) {
                this.grantAmount = grantAmount;
            }

            public void setGrantAmountType(int grantAmountType) {
                this.grantAmountType = grantAmountType;
            }

            public void setGrantBusiness(String grantBusiness) {
                this.grantBusiness = grantBusiness;
            }

            public void setGrantCategory(String grantCategory) {
                this.grantCategory = grantCategory;
            }

            public void setGrantEnd(long grantEnd) {
                this.grantEnd = grantEnd;
            }

            public void setGrantStart(long grantStart) {
                this.grantStart = grantStart;
            }

            public void setGrantStatus(int grantStatus) {
                this.grantStatus = grantStatus;
            }

            public void setGrantType(int grantType) {
                this.grantType = grantType;
            }

            public void setGrantnum(Object grantnum) {
                this.grantnum = grantnum;
            }

            public void setIdX(int idX) {
                this.idX = idX;
            }

            public void setIsMultiple(int isMultiple) {
                this.isMultiple = isMultiple;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUseAmount(int useAmount) {
                this.useAmount = useAmount;
            }

            public void setUseAmountType(int useAmountType) {
                this.useAmountType = useAmountType;
            }

            public void setUseBusiness(String useBusiness) {
                this.useBusiness = useBusiness;
            }

            public void setUseCategory(String useCategory) {
                this.useCategory = useCategory;
            }

            public void setUseStatus(int useStatus) {
                this.useStatus = useStatus;
            }

            public void setValiDay(int valiDay) {
                this.valiDay = valiDay;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the 26 fields in the constructor's read order; flags is unused because
             * nothing nested is written here.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(couponAmount);
                dest.writeDouble(couponDiscount);
                dest.writeString(couponMemo);
                dest.writeString(couponNote);
                dest.writeInt(couponNum);
                dest.writeInt(couponType);
                dest.writeString(createBy);
                dest.writeLong(createTime);
                dest.writeDouble(grantAmount);
                dest.writeInt(grantAmountType);
                dest.writeString(grantBusiness);
                dest.writeString(grantCategory);
                dest.writeLong(grantEnd);
                dest.writeLong(grantStart);
                dest.writeInt(grantStatus);
                dest.writeInt(grantType);
                dest.writeInt(idX);
                dest.writeInt(isMultiple);
                dest.writeString(name);
                dest.writeString(picture);
                dest.writeInt(useAmount);
                dest.writeInt(useAmountType);
                dest.writeString(useBusiness);
                dest.writeString(useCategory);
                dest.writeInt(useStatus);
                dest.writeInt(valiDay);
            }
        }

        /**
         * Returns 0 because neither this record nor its nested DiscountDOBean writes a file
         * descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor. discountDO goes through writeParcelable, which stores
         * the class name before the contents and receives the same flags.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(clear);
            dest.writeString(couponNo);
            dest.writeParcelable(discountDO, flags);
            dest.writeInt(discountDetailId);
            dest.writeInt(discountId);
            dest.writeInt(idX);
            dest.writeInt(obtainGrantType);
            dest.writeInt(obtainOrderId);
            dest.writeLong(obtainTime);
            dest.writeInt(read);
            dest.writeInt(useOrderId);
            dest.writeInt(useOrderStatus);
            dest.writeInt(useStatus);
            dest.writeInt(userIdX);
            dest.writeLong(valiTime);
        }
    }
}
