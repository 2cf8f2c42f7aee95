/*
 * Flash-sale record holding an end time, a creation time and the list of goods on sale.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.renvafen.litedao.crud.DataSupport;

import java.util.List;

public class BeanQGList extends DataSupport {

    public long endTime;
    public long createTime;

    public List<Entity> flashSaleGoodsVOList;

    /**
     * Entity is a non-static inner class, so each instance needs an enclosing BeanQGList to be
     * created.
     */
    public class Entity {
        public int goodsId;
        public String goodsName;
        public String goodsUrl;
        public float goodsPrice;
        public Entity() {

        }
    }

}
