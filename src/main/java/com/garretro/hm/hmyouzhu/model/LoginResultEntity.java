/*
 * Carries the profile and account values of a signed-in user as private fields with getters only,
 * so nothing in this class changes them after they are filled. Dates such as birthday and
 * createtime are kept as Strings here, while other entities in this package keep createTime as a
 * long, so the two need different handling.
 */
package com.garretro.hm.hmyouzhu.model;

/**
 * The user data returned by login and register.
 */
public class LoginResultEntity {
    /**
     * Numeric fields read as 0 and String fields as null when never filled, so a 0 id cannot be
     * told apart from an absent one.
     */
    private int id;
    private String token;
    private String birthday;
    private String convertible;
    private String headimage;
    private String createtime;
    private String invitecode;
    private String isPayToken;
    /**
     * money and proportion are doubles, so amounts carry binary floating-point error and should be
     * rounded before display or comparison.
     */
    private double money;
    private String nickname;
    private String password;
    private String paytoken;
    private String phone;
    private int points;
    private double proportion;
    private int rankid;
    private String share;
    private int status;
    private int storeid;
    private String storename;
    private int type;
    private int withtype;
    private int authentication;
    private String experience;
    private String contactNumber;
    private String typeStr;
    private String typeIdStr;
    /**
     * type1 is a separate int from type, and typeStr and typeIdStr are separate Strings; each
     * getter returns only its own field.
     */
    private int type1;
    private String expansionArea;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getConvertible() {
        return convertible;
    }

    public String getHeadimage() {
        return headimage;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public String getIsPayToken() {
        return isPayToken;
    }

    public double getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getPaytoken() {
        return paytoken;
    }

    public String getPhone() {
        return phone;
    }

    public int getPoints() {
        return points;
    }

    public double getProportion() {
        return proportion;
    }

    public int getRankid() {
        return rankid;
    }

    public String getShare() {
        return share;
    }

    public int getStatus() {
        return status;
    }

    public int getStoreid() {
        return storeid;
    }

    public String getStorename() {
        return storename;
    }

    public int getType() {
        return type;
    }

    public int getWithtype() {
        return withtype;
    }

    public int getAuthentication() {
        return authentication;
    }

    public String getExperience() {
        return experience;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getTypeIdStr() {
        return typeIdStr;
    }

    public int getType1() {
        return type1;
    }

    public String getExpansionArea() {
        return expansionArea;
    }
}
