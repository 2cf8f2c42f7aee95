/*
 * Holds one reply's image, phone, content and creation time for reading. With no setters and no
 * constructor, its fields change only by reflection and otherwise stay null or 0.
 */
package com.garretro.hm.hmyouzhu.model;

/**
 * A reply to a request or question.
 */
public class ReplyListEntity {
    private String image;
    private String phone;
    private String content;
    private long createTime;

    public String getImage() {
        return image;
    }

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
