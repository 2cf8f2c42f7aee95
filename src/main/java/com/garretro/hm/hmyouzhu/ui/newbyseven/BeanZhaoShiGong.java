/*
 * The outer class only holds the nested Entity, which carries one project of the project hall.
 * Entity is Serializable, so a whole project can be put into a Bundle. Its fields are public
 * except the image list, which is read through getImageList.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the project model of the project hall.
 */
public class BeanZhaoShiGong {

    /**
     * A project.
     */
    public static class Entity implements Serializable {
        public int id;
        public String type;
        public String name;
        public String contacts;
        public String address;
        public String district;
        public String phone;
        public String requiredMaterials;
        public String deadlineStr;
        public String budget;
        public String requirement;
        public String projectNature;
        public String remarks;
        public int provinceId;
        public int cityId;
        public int areaId;
        public String tendering;
        public String thumbnail;
        /**
         * Null when never set, so callers must check it before iterating.
         */
        private List<String> imageList;

        public List<String> getImageList() {
            return imageList;
        }
    }
}
