/*
 * Flash-sale category with a selection flag, whose list of entries starts as an empty ArrayList.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import com.renvafen.litedao.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

public class BeanQGType extends DataSupport {

    public int id;
    public String name;
    public String type;
    public boolean isSelected;
    public List<BeanQGTypeList> list = new ArrayList<>();
}
