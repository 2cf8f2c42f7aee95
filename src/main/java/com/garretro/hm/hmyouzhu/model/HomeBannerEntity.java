package com.garretro.hm.hmyouzhu.model;

/**
 * A banner picture with its link.
 */
public class HomeBannerEntity {
    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
