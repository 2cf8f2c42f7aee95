/*
 * Mutable bean describing one image by name, path, type, a long time value and a selected flag.
 * Each setter returns this, so an entry can be built in one chain, for example new
 * ImageInfo().setName(n).setPath(p).setSelected(false).
 */
package com.garretro.hm.hmyouzhu.model.local;

public class ImageInfo {
    private String name;
    private String path;
    private long time;
    private boolean selected;
    private String type;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns this for chaining; every other setter here does the same.
     */
    public ImageInfo setName(String name) {
        this.name = name;
        return this;
    }

    public ImageInfo setPath(String path) {
        this.path = path;
        return this;
    }

    public ImageInfo setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public ImageInfo setTime(long time) {
        this.time = time;
        return this;
    }

    public ImageInfo setType(String type) {
        this.type = type;
        return this;
    }
}
