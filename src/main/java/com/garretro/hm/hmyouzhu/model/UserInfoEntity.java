/*
 * Holds a user's profile, role, account and store fields in one object that extends DataSupport
 * from the imported litedao package. Most fields have a getter and a setter. Each accessor reads
 * or writes its field directly with no checks, so null strings and any int or double are stored
 * exactly as given.
 */
package com.garretro.hm.hmyouzhu.model;

import com.renvafen.litedao.crud.DataSupport;

/**
 * The logged-in user, kept as the single row of its table.
 */
public class UserInfoEntity extends DataSupport {
    /**
     * headImage and the other string fields start as null until a setter runs, and their getters
     * return null until then.
     */
    private String headImage;
    private String nickName;
    /**
     * userId is a String here, while ShoppingCarEntity keeps its userId as an int. Comparing the
     * two needs a conversion such as Integer.parseInt, which throws NumberFormatException on text
     * that is not a number.
     */
    private String userId;
    private int authentication;
    /**
     * type, type1, withType, corporateType and typesOfWorkers are separate ints that this class
     * does not link. typeIdStr and typeStr are strings stored apart from them, so setting one
     * never updates another.
     */
    private int type;
    private String payToken;
    private String phone;
    private int withType;
    private int corporateType;
    private String corporateName;
    private int typesOfWorkers;
    private int passwordExist;
    private String experience;
    private String contactNumber;
    private String typeIdStr;
    private String typeStr;
    private String inviteCode;
    /**
     * points is an int, while money and proportion are doubles; a money value such as 0.1 is
     * stored only approximately, so showing or comparing it may need rounding.
     */
    private int points;
    private double money;
    private double proportion;
    private int type1;
    private String birthday;
    private String convertible;
    /**
     * createTime and birthday are Strings, not numbers, so ordering them sorts them as text unless
     * they are parsed first.
     */
    private String createTime;
    private String isPayToken;
    private String password;
    /**
     * rankId, status and storeId start at 0, so a 0 cannot be told apart from a value that was
     * never set.
     */
    private int rankId;
    private String share;
    private int status;
    private int storeId;
    private String storeName;
    private String token;
    private String expansionArea;

    public String getHeadImage() {
        return headImage;
    }

    /**
     * Stores the reference as given; every setter in this class works the same way, with no
     * validation.
     */
    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getWithType() {
        return withType;
    }

    public void setWithType(int withType) {
        this.withType = withType;
    }

    public int getCorporateType() {
        return corporateType;
    }

    public void setCorporateType(int corporateType) {
        this.corporateType = corporateType;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public int getTypesOfWorkers() {
        return typesOfWorkers;
    }

    public void setTypesOfWorkers(int typesOfWorkers) {
        this.typesOfWorkers = typesOfWorkers;
    }

    public int getPasswordExist() {
        return passwordExist;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getTypeIdStr() {
        return typeIdStr;
    }

    public void setTypeIdStr(String typeIdStr) {
        this.typeIdStr = typeIdStr;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getProportion() {
        return proportion;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    public int getType1() {
        return type1;
    }

    public void setType1(int type1) {
        this.type1 = type1;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setConvertible(String convertible) {
        this.convertible = convertible;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsPayToken(String isPayToken) {
        this.isPayToken = isPayToken;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpansionArea(String expansionArea) {
        this.expansionArea = expansionArea;
    }
}
