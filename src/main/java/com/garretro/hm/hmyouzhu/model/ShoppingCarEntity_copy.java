/*
 * Holds a cart as nested read-only data. The outer object carries the address and its ids, and
 * each MallCarEntitiesBean carries one goods group with its agency, price and process. Each group
 * holds its goods either as lists of Car2EntityListBean, one per install area, or as a flat list
 * of MallCarBean.CarGoodsBean. No type here has setters or constructors, so values arrive only by
 * reflection and otherwise stay null or 0.
 */
package com.garretro.hm.hmyouzhu.model;

import java.util.List;

/**
 * The cart as the cart list sends it, before it is turned into ShoppingCarEntity.
 */
public class ShoppingCarEntity_copy {
    /**
     * getMallCarEntities returns the stored list itself, so an edit made through that list changes
     * this object.
     */
    private List<MallCarEntitiesBean> mallCarEntities;
    private int areaId;
    /**
     * addresses and address are kept as separate strings; neither getter builds one from the
     * other.
     */
    private String addresses;
    private String areaName;
    private String address;
    private int id;
    private String cityName;
    private int cityId;
    private String provinceName;
    private String phone;
    /**
     * userId is an int here, while UserInfoEntity keeps its userId as a String, so comparing the
     * two needs a conversion.
     */
    private int userId;

    public List<MallCarEntitiesBean> getMallCarEntities() {
        return mallCarEntities;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAddresses() {
        return addresses;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public int getId() {
        return id;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getPhone() {
        return phone;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * A goods group of the cart list.
     */
    public static class MallCarEntitiesBean {
        /**
         * There are two levels of lists before each Car2EntityListBean:
         * getCar2EntityList().get(0).get(1).getList().get(2) reaches the third ListBean of the
         * second area entry in the first inner list.
         */
        private List<List<Car2EntityListBean>> car2EntityList;
        /**
         * Reuses MallCarBean.CarGoodsBean for its elements rather than a type declared in this
         * file.
         */
        private List<MallCarBean.CarGoodsBean> mallCar2EntityList;
        private int type;
        private int agencyId;
        private int addressid;
        private int cityid;
        private int groupid;
        private String groupName;
        private int id;
        private String place;
        private double price;
        private int process;
        private String agencyName;
        /**
         * earnestMoney and price are doubles, like the ListBean amounts, so their sums carry
         * binary rounding.
         */
        private double earnestMoney;
        private int pCategoryId;

        public int getPCategoryId() {
            return pCategoryId;
        }

        public List<List<Car2EntityListBean>> getCar2EntityList() {
            return car2EntityList;
        }

        /**
         * Nothing in this file ties this list to getCar2EntityList; each is returned as stored,
         * and either can be null.
         */
        public List<MallCarBean.CarGoodsBean> getMallCar2EntityList() {
            return mallCar2EntityList;
        }

        public int getType() {
            return type;
        }

        public int getAgencyId() {
            return agencyId;
        }

        public int getAddressid() {
            return addressid;
        }

        public int getCityid() {
            return cityid;
        }

        public int getGroupid() {
            return groupid;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getId() {
            return id;
        }

        public String getPlace() {
            return place;
        }

        public double getPrice() {
            return price;
        }

        public int getProcess() {
            return process;
        }

        public String getAgencyName() {
            return agencyName;
        }

        public double getEarnestMoney() {
            return earnestMoney;
        }

        /**
         * The goods of one install area.
         */
        public static class Car2EntityListBean {
            /**
             * Returned as stored, so it is null until filled and callers must check it before
             * looping.
             */
            private List<ListBean> list;
            private String areaName;

            public List<ListBean> getList() {
                return list;
            }

            public String getAreaName() {
                return areaName;
            }

            /**
             * A goods line of the cart list.
             */
            public static class ListBean {
                /**
                 * Every field of a goods line is read through a getter and none has a setter, so a
                 * line cannot be changed in place once it is filled.
                 */
                private int buynum;
                private double price;
                private int carid;
                private int goodsid;
                private String goodsImage;
                private String goodsName;
                private int id;
                private double oldPrice;
                private int skuId;
                private String skuName;
                private int stock;
                private double totalPrices;
                private double point;
                private String unit;

                public int getBuynum() {
                    return buynum;
                }

                public double getPrice() {
                    return price;
                }

                public int getCarid() {
                    return carid;
                }

                public int getGoodsid() {
                    return goodsid;
                }

                public String getGoodsImage() {
                    return goodsImage;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public int getId() {
                    return id;
                }

                public double getOldPrice() {
                    return oldPrice;
                }

                public int getSkuId() {
                    return skuId;
                }

                public String getSkuName() {
                    return skuName;
                }

                public int getStock() {
                    return stock;
                }

                public double getTotalPrices() {
                    return totalPrices;
                }

                public double getPoint() {
                    return point;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }
    }
}
