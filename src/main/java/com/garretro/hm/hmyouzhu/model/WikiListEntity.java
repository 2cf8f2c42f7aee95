/*
 * Holds one wiki article's class name, title, content, image, movie URL and creation time as
 * strings. With no setters, the fields are filled only by reflection or stay null.
 */
package com.garretro.hm.hmyouzhu.model;

/**
 * A wiki article.
 */
public class WikiListEntity {
    private String className;
    private String content;
    private String title;
    private String createTime;
    private String image;
    private String movieUrl;

    public String getClassName() {
        return className;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImage() {
        return image;
    }

    public String getMovieUrl() {
        return movieUrl;
    }
}
