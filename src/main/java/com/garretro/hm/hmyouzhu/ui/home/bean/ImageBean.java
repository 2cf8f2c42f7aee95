/*
 * Holds the home page configuration in one object. The HomePageBean has six fixed picture tiles,
 * and each tile is a HomePageChildBean with an image and the one- and two-level categories it
 * leads to. Beside it are the upstairs id list, a materials value and an address version string.
 * There are no setters, only getters.
 */
package com.garretro.hm.hmyouzhu.ui.home.bean;

import java.util.List;

/**
 * Home page config: picture tiles, upstairs ids, materials category and address version.
 */
public class ImageBean {
    private HomePageBean homePage;
    /**
     * A list of ids, not a flag. It is null when it was never set.
     */
    private List<Integer> goUpstairs;
    /**
     * Boxed Integer, so it can be null where an int would read 0. Unboxing a null value throws.
     */
    private Integer materials;
    private String addressV;

    public HomePageBean getHomePage() {
        return homePage;
    }

    public List<Integer> getGoUpstairs() {
        return goUpstairs;
    }

    public Integer getMaterials() {
        return materials;
    }

    public String getAddressV() {
        return addressV;
    }

    /**
     * The six picture tiles of the home page.
     */
    public static class HomePageBean {
        /**
         * The tiles are six named fields rather than a list, so a missing tile reads as null from
         * its getter.
         */
        private HomePageChildBean one;
        private HomePageChildBean two;
        private HomePageChildBean three;
        private HomePageChildBean four;
        private HomePageChildBean five;
        private HomePageChildBean six;

        public HomePageChildBean getOne() {
            return one;
        }

        public HomePageChildBean getTwo() {
            return two;
        }

        public HomePageChildBean getThree() {
            return three;
        }

        public HomePageChildBean getFour() {
            return four;
        }

        public HomePageChildBean getFive() {
            return five;
        }

        public HomePageChildBean getSix() {
            return six;
        }
    }

    /**
     * A picture tile with the categories it opens.
     */
    public static class HomePageChildBean {
        /**
         * Category ids are Strings here and are kept as given, with no parsing.
         */
        private String twoCategoryId;
        private String oneCategoryName;
        private String oneCategoryId;
        private String twoCategoryName;
        private String imgUrl;

        public String getTwoCategoryId() {
            return twoCategoryId;
        }

        public String getOneCategoryName() {
            return oneCategoryName;
        }

        public String getOneCategoryId() {
            return oneCategoryId;
        }

        public String getTwoCategoryName() {
            return twoCategoryName;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
