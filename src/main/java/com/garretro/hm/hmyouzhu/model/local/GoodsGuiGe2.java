package com.garretro.hm.hmyouzhu.model.local;

/**
 * Function:商品的二级规格
 */
public class GoodsGuiGe2 {
}
