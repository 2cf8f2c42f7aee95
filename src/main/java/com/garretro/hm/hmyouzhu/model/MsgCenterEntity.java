package com.garretro.hm.hmyouzhu.model;

/**
 * A message category with its last message and unread count.
 */
public class MsgCenterEntity {
    private String title;
    private String content;
    private int num;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getNum() {
        return num;
    }
}
