/*
 * Pairs a group name with a list of AreaGoodsDOList entries; both fields have getters only.
 */
package com.garretro.hm.hmyouzhu.model.goods;

import java.util.List;

/**
 * An install area group with its goods.
 */
public class AreaGroupDOList {
    private String groupName;
    private List<AreaGoodsDOList> areaGoodsDOList;

    public String getGroupName() {
        return groupName;
    }

    public List<AreaGoodsDOList> getAreaGoodsDOList() {
        return areaGoodsDOList;
    }
}
