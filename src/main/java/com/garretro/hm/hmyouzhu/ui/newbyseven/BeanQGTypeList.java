/*
 * One guide category with name, id and type. Name and id each have a getter and a setter; type has
 * a setter but no getter.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

/**
 * A category of the decoration guide.
 */
public class BeanQGTypeList {
    private String name;
    private int id;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
