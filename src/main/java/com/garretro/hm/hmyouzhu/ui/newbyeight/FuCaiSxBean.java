/*
 * Describes a category and its direct child categories as a two-level tree. The parent carries its
 * own id and its parent id. Each child in mallCategoryEntities carries only a name and its parent
 * id, with no id of its own.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import java.util.List;

/**
 * An aux-material category with its sub categories.
 */
public class FuCaiSxBean {
    private String categoryName;
    private int categoryId;
    private int categoryParentId;
    private List<MallCategoryEntitiesBean> mallCategoryEntities;

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getCategoryParentId() {
        return categoryParentId;
    }

    /**
     * Null when no child list was set, so check it before iterating.
     */
    public List<MallCategoryEntitiesBean> getMallCategoryEntities() {
        return mallCategoryEntities;
    }

    /**
     * A sub category.
     */
    public static class MallCategoryEntitiesBean {
        private String categoryName;
        private int categoryParentId;

        public String getCategoryName() {
            return categoryName;
        }

        public int getCategoryParentId() {
            return categoryParentId;
        }
    }
}
