/*
 * Collects one user-behaviour record: a type, a category id and a set of goods ids that can be
 * joined into a comma-separated string. Ids accumulate through addGoodId until clearGoodId empties
 * the set.
 */
package com.garretro.hm.hmyouzhu.model;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * description :用户行为统计
 */

public class UserActionBean {

    private Integer type;
    private Integer categoryId;
    /**
     * A HashSet, so an id added twice is kept once and iteration does not follow insertion order.
     */
    private Set<Integer> goodIdSet = new HashSet<Integer>();

    public void addGoodId(Integer goodId) {
        goodIdSet.add(goodId);
    }

    public void clearGoodId() {
        goodIdSet.clear();
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getGoodIdStr() {
        // An empty set returns an empty string.
        if (goodIdSet.size() == 0) return "";
        StringBuffer sb = new StringBuffer();
        Iterator<Integer> iterator = goodIdSet.iterator();
        while (iterator.hasNext()) {
            // Each id is followed by a comma. With 5, 5 and 9 added, the set holds two ids and the
            // buffer becomes 5,9, or 9,5, depending on hash order.
            sb.append(iterator.next() + ",");
        }
        // drop the trailing comma
        if (sb.length() != 0) {
            // Cuts the final comma, turning 5,9, into 5,9.
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
