/*
 * Pairs a label name with a selection flag that can be flipped after creation, while the name is
 * fixed once set.
 */
package com.garretro.hm.hmyouzhu.model;

/**
 * A selectable label.
 */
public class LabelListEntity {
    private boolean selected;
    private String name;

    /**
     * The no-argument form leaves name null and selected false.
     */
    public LabelListEntity() {
    }

    public LabelListEntity(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
