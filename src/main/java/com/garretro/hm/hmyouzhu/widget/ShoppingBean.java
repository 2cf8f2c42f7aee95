/*
 * Mutable holder with no logic: each field is read and written only through its own getter and
 * setter, and nothing is checked. Until they are set, the ints are 0 and the name and list are
 * null.
 */
package com.garretro.hm.hmyouzhu.widget;

import com.garretro.hm.hmyouzhu.model.goods.AreaGoodsDOList;

import java.util.List;

/**
 * The goods chosen for one install area of a goods, with the goods' agency, process and parent
 * category, as the spec sheet hands them to order submission.
 */
public class ShoppingBean {

    private int areaId;
    private String areaName;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * a change made through either is seen by both.
     */
    private List<AreaGoodsDOList> areaGoodsDOListList;
    private int agencyId;
    private int process;
    private int pCategoryId;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<AreaGoodsDOList> getAreaGoodsDOListList() {
        return areaGoodsDOListList;
    }

    public void setAreaGoodsDOListList(List<AreaGoodsDOList> areaGoodsDOListList) {
        this.areaGoodsDOListList = areaGoodsDOListList;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public int getpCategoryId() {
        return pCategoryId;
    }

    public void setpCategoryId(int pCategoryId) {
        this.pCategoryId = pCategoryId;
    }
}
