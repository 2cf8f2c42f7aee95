/*
 * Holds a notice's title, content and image String, each readable only through its getter.
 */
package com.garretro.hm.hmyouzhu.model;

/**
 * A notice.
 */
public class NoticeListEntity {
    private String content;
    private String image;
    private String title;

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
