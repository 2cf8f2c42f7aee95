package com.garretro.hm.hmyouzhu.model;

/**
 * A star of a rating.
 */
public class CommonMarkEntity {
    private boolean mark;

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }
}
