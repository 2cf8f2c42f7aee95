/*
 * Carries one wiki entry and its author in a single Serializable object, so the whole entry can
 * travel between screens in a Bundle. Entry fields (url, img, name, praise and negative counts,
 * status, size and cost strings) sit beside author fields (headimage, nickname, userId,
 * userTypeIdStr, experience, contactNumber). There are only getters: ints read 0 and Strings read
 * null when never set.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike;

import java.io.Serializable;

/**
 * An article or work of the wiki, with its author.
 */
public class NewsBaikeBean implements Serializable {
    private String url;
    private int praisePoints;
    private int id;
    private int negativeComment;
    private String img;
    private String name;
    private String headimage;
    private String nickname;
    private int status;
    /**
     * typeIdStr and userTypeIdStr are Strings kept as given. The int type is a separate value, not
     * derived from them.
     */
    private String typeIdStr;
    private String sizeStr;
    private String costStr;
    private String contactNumber;
    private int type;
    private String experience;
    private String userTypeIdStr;
    private int userId;

    public String getUrl() {
        return url;
    }

    public int getPraisePoints() {
        return praisePoints;
    }

    public int getId() {
        return id;
    }

    public int getNegativeComment() {
        return negativeComment;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getHeadimage() {
        return headimage;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }

    public String getTypeIdStr() {
        return typeIdStr;
    }

    public String getSizeStr() {
        return sizeStr;
    }

    public String getCostStr() {
        return costStr;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public int getType() {
        return type;
    }

    public String getExperience() {
        return experience;
    }

    public String getUserTypeIdStr() {
        return userTypeIdStr;
    }

    public int getUserId() {
        return userId;
    }
}
