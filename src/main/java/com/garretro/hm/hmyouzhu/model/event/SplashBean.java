package com.garretro.hm.hmyouzhu.model.event;

import java.io.Serializable;

/**
 * The splash picture and its jump target, cached between starts.
 */
public class SplashBean implements Serializable {
    private String image;
    private String jump;

    public String getImage() {
        return image;
    }

    public String getJump() {
        return jump;
    }
}
