/*
 * Groups image entries under one folder name. Entries can be appended one at a time or replaced as
 * a whole list.
 */
package com.garretro.hm.hmyouzhu.model.local;

import java.util.ArrayList;
import java.util.List;

public class ImageFolder {

    /**
     * 图片的文件夹名
     */
    private String galleryName;
    /**
     * 图片的文件夹下所有图片的路径
     */
    private List<ImageInfo> imageInfoList;

    public ImageFolder() {
    }

    /**
     * Creates the list on first use, so a new folder costs no list until an image is added.
     */
    public void addImage(ImageInfo imageInfo) {
        if (imageInfoList == null) {
            imageInfoList = new ArrayList<>();
        }
        imageInfoList.add(imageInfo);
    }

    public String getGalleryName() {
        return galleryName;
    }

    /**
     * Returns null when nothing has been added or set. The returned list is the live internal one.
     */
    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public void setGalleryName(String galleryName) {
        this.galleryName = galleryName;
    }

    /**
     * Stores the caller's list itself, so later addImage calls append to that same list. Passing
     * null makes the next addImage start a new empty list.
     */
    public void setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }
}
