/*
 * Describes a goods's specs as a tree: a titled list of SpecInfoBean values, each with its own
 * SkuInfoBean and a secondSpec that may be null. SpecSecondBean holds SpecInfoBean again, so the
 * type allows nesting to any depth, and a walk through it ends where secondSpec is null. skuAllIds
 * is the only field that can change after construction; every other field is read-only.
 */
package com.garretro.hm.hmyouzhu.model;

import java.util.List;

/**
 * The specs of a goods.
 */
public class GoodsSpecEntity {
    private List<SpecInfoBean> specList;
    private String specTitle;

    public List<SpecInfoBean> getSpecList() {
        return specList;
    }

    public String getSpecTitle() {
        return specTitle;
    }

    /**
     * One spec value, with its sku and the second-level specs.
     */
    public static class SpecInfoBean {
        private String specName;
        private SkuInfoBean skuInfo;
        /**
         * A String rather than a list, and this class does not split or parse it. Its setter is
         * the only mutator anywhere in the spec tree.
         */
        private String skuAllIds;
        private SpecSecondBean secondSpec;

        public String getSpecName() {
            return specName;
        }

        public SkuInfoBean getSkuInfo() {
            return skuInfo;
        }

        public String getSkuAllIds() {
            return skuAllIds;
        }

        public void setSkuAllIds(String skuAllIds) {
            this.skuAllIds = skuAllIds;
        }

        public SpecSecondBean getSecondSpec() {
            return secondSpec;
        }

        /**
         * The sku of a spec value.
         */
        public static class SkuInfoBean {
            private int skuId;
            private double price;
            private double oldPrice;
            private double internalPrice;
            /**
             * internalPoint and point are ints here, while internalPrice and price are doubles.
             */
            private int internalPoint;
            private String skuName;
            private int stock;
            private int point;

            public int getSkuId() {
                return skuId;
            }

            public double getPrice() {
                return price;
            }

            public double getOldPrice() {
                return oldPrice;
            }

            public double getInternalPrice() {
                return internalPrice;
            }

            public int getInternalPoint() {
                return internalPoint;
            }

            public String getSkuName() {
                return skuName;
            }

            public int getStock() {
                return stock;
            }

            public int getPoint() {
                return point;
            }
        }

        /**
         * Second-level specs of a spec value.
         */
        public static class SpecSecondBean {
            private String specTitle;
            /**
             * Has the same element type as the outer specList, which is what lets the tree repeat.
             */
            private List<SpecInfoBean> specList;

            public String getSpecTitle() {
                return specTitle;
            }

            public List<SpecInfoBean> getSpecList() {
                return specList;
            }
        }
    }
}
