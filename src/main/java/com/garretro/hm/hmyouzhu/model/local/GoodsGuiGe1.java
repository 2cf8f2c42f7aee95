/*
 * Mutable bean pairing a spec name with its list of GoodsGuiGe2 sub-entries.
 */
package com.garretro.hm.hmyouzhu.model.local;

import java.util.List;

/**
 * Function:商品的一级规格
 */

public class GoodsGuiGe1 {
    private String guiGeName;

    /**
     * Null until setGuiGe2List is called. The list is stored and returned by reference.
     */
    private List<GoodsGuiGe2> guiGe2List;

    public List<GoodsGuiGe2> getGuiGe2List() {
        return guiGe2List;
    }

    public String getGuiGeName() {
        return guiGeName;
    }

    public void setGuiGe2List(List<GoodsGuiGe2> guiGe2List) {
        this.guiGe2List = guiGe2List;
    }

    public void setGuiGeName(String guiGeName) {
        this.guiGeName = guiGeName;
    }
}
