/*
 * Holds one coupon record as plain get/set properties, with its discount rule nested in
 * DiscountDOBean under discountDO, plus one client-side flag, isSelected, that no other field
 * depends on. Nothing is computed or checked: each setter stores its argument as given and each
 * getter returns it unchanged. Both classes are Serializable, so a whole CouponBean can be written
 * with Java serialization, nested bean included, as long as every non-null Object-typed field
 * holds a serializable value at that moment.
 */
package com.garretro.hm.hmyouzhu.coupon.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the Java runtime derives one from the class's shape; adding,
 * removing or retyping a field here or in DiscountDOBean changes it and makes earlier serialized
 * forms unreadable.
 */
public class CouponBean implements Serializable {

    private String couponNo;
    /**
     * Nested discount definition, null until a caller or a deserializer fills it, so code that
     * reads its amounts must check getDiscountDO for null first.
     */
    private DiscountDOBean discountDO;
    /**
     * Typed as Object, so any value is accepted here and a reader must cast to whatever type was
     * actually stored.
     */
    private Object discountDetailDO;
    /**
     * Primitive ids default to 0 when never set, so this class alone cannot tell a real 0 from an
     * absent value.
     */
    private int discountDetailId;
    private int discountId;
    private int id;
    private int obtainGrantType;
    private int obtainOrderId;
    /**
     * A long, so values past the int range of 2^31-1 fit; the class applies no unit or conversion.
     */
    private long obtainTime;
    private int use;
    /**
     * Object-typed like useOrderStatus, so both stay null until set and need a cast on read.
     */
    private Object useOrderId;
    private Object useOrderStatus;
    private int useStatus;
    private int userId;
    /**
     * Stored as a long like obtainTime, with no unit or conversion applied by this class.
     */
    private long valiTime;

    /**
     * Not one of the record fields the others mirror; it is selection state that starts false and
     * changes only through setSelected.
     */
    private boolean isSelected;

    /**
     * Named with the boolean bean convention, so bean introspection sees this pair as a property
     * called selected, not isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public DiscountDOBean getDiscountDO() {
        return discountDO;
    }

    public void setDiscountDO(DiscountDOBean discountDO) {
        this.discountDO = discountDO;
    }

    public Object getDiscountDetailDO() {
        return discountDetailDO;
    }

    public void setDiscountDetailDO(Object discountDetailDO) {
        this.discountDetailDO = discountDetailDO;
    }

    public int getDiscountDetailId() {
        return discountDetailId;
    }

    public void setDiscountDetailId(int discountDetailId) {
        this.discountDetailId = discountDetailId;
    }

    public int getDiscountId() {
        return discountId;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getObtainGrantType() {
        return obtainGrantType;
    }

    public void setObtainGrantType(int obtainGrantType) {
        this.obtainGrantType = obtainGrantType;
    }

    public int getObtainOrderId() {
        return obtainOrderId;
    }

    public void setObtainOrderId(int obtainOrderId) {
        this.obtainOrderId = obtainOrderId;
    }

    public long getObtainTime() {
        return obtainTime;
    }

    public void setObtainTime(long obtainTime) {
        this.obtainTime = obtainTime;
    }

    public int getUse() {
        return use;
    }

    public void setUse(int use) {
        this.use = use;
    }

    public Object getUseOrderId() {
        return useOrderId;
    }

    public void setUseOrderId(Object useOrderId) {
        this.useOrderId = useOrderId;
    }

    public Object getUseOrderStatus() {
        return useOrderStatus;
    }

    public void setUseOrderStatus(Object useOrderStatus) {
        this.useOrderStatus = useOrderStatus;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getValiTime() {
        return valiTime;
    }

    public void setValiTime(long valiTime) {
        this.valiTime = valiTime;
    }

    /**
     * Static, so it can be created and serialized without an enclosing CouponBean; it must be
     * Serializable because serializing a CouponBean writes this object too.
     */
    public static class DiscountDOBean implements Serializable {
        /**
         * couponAmount and couponDiscount are doubles that default to 0.0; nothing here rounds
         * them, so binary floating-point limits apply when they are summed or compared.
         */
        private double couponAmount;
        private double couponDiscount;
        private String couponMemo;
        private String couponNote;
        /**
         * Most fields from here on are Object, so the bean keeps whatever value type it was given;
         * values must be cast on read and must themselves be serializable if the bean is
         * serialized.
         */
        private Object couponNum;
        private int couponType;
        private Object createBy;
        private Object createTime;
        private Object grantAmount;
        private Object grantAmountType;
        private Object grantBusiness;
        private Object grantCategory;
        private Object grantEnd;
        private Object grantStart;
        private Object grantStatus;
        private Object grantType;
        private Object grantnum;
        /**
         * This id is an Object while CouponBean.id is an int, so the two cannot be compared
         * without a cast or conversion.
         */
        private Object id;
        /**
         * An int that defaults to 0; the class gives its values no meaning.
         */
        private int isMultiple;
        private String name;
        private Object picture;
        private Object updateBy;
        private Object updateTime;
        private Object useAmount;
        private Object useAmountType;
        private Object useBusiness;
        private Object useCategory;
        private Object useStatus;
        private Object valiDay;

        public double getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(double couponAmount) {
            this.couponAmount = couponAmount;
        }

        public double getCouponDiscount() {
            return couponDiscount;
        }

        public void setCouponDiscount(double couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public String getCouponMemo() {
            return couponMemo;
        }

        public void setCouponMemo(String couponMemo) {
            this.couponMemo = couponMemo;
        }

        public String getCouponNote() {
            return couponNote;
        }

        public void setCouponNote(String couponNote) {
            this.couponNote = couponNote;
        }

        public Object getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(Object couponNum) {
            this.couponNum = couponNum;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getGrantAmount() {
            return grantAmount;
        }

        public void setGrantAmount(Object grantAmount) {
            this.grantAmount = grantAmount;
        }

        public Object getGrantAmountType() {
            return grantAmountType;
        }

        public void setGrantAmountType(Object grantAmountType) {
            this.grantAmountType = grantAmountType;
        }

        public Object getGrantBusiness() {
            return grantBusiness;
        }

        public void setGrantBusiness(Object grantBusiness) {
            this.grantBusiness = grantBusiness;
        }

        public Object getGrantCategory() {
            return grantCategory;
        }

        public void setGrantCategory(Object grantCategory) {
            this.grantCategory = grantCategory;
        }

        public Object getGrantEnd() {
            return grantEnd;
        }

        public void setGrantEnd(Object grantEnd) {
            this.grantEnd = grantEnd;
        }

        public Object getGrantStart() {
            return grantStart;
        }

        public void setGrantStart(Object grantStart) {
            this.grantStart = grantStart;
        }

        public Object getGrantStatus() {
            return grantStatus;
        }

        public void setGrantStatus(Object grantStatus) {
            this.grantStatus = grantStatus;
        }

        public Object getGrantType() {
            return grantType;
        }

        public void setGrantType(Object grantType) {
            this.grantType = grantType;
        }

        public Object getGrantnum() {
            return grantnum;
        }

        public void setGrantnum(Object grantnum) {
            this.grantnum = grantnum;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public int getIsMultiple() {
            return isMultiple;
        }

        public void setIsMultiple(int isMultiple) {
            this.isMultiple = isMultiple;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getPicture() {
            return picture;
        }

        public void setPicture(Object picture) {
            this.picture = picture;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getUseAmount() {
            return useAmount;
        }

        public void setUseAmount(Object useAmount) {
            this.useAmount = useAmount;
        }

        public Object getUseAmountType() {
            return useAmountType;
        }

        public void setUseAmountType(Object useAmountType) {
            this.useAmountType = useAmountType;
        }

        public Object getUseBusiness() {
            return useBusiness;
        }

        public void setUseBusiness(Object useBusiness) {
            this.useBusiness = useBusiness;
        }

        public Object getUseCategory() {
            return useCategory;
        }

        public void setUseCategory(Object useCategory) {
            this.useCategory = useCategory;
        }

        public Object getUseStatus() {
            return useStatus;
        }

        public void setUseStatus(Object useStatus) {
            this.useStatus = useStatus;
        }

        public Object getValiDay() {
            return valiDay;
        }

        public void setValiDay(Object valiDay) {
            this.valiDay = valiDay;
        }
    }
}
