package tagflow;

// Styleable attribute indices and attribute IDs for TagFlowLayout
public final class TagFlowAttrs {
    public static final int TagFlowLayout_max_select = 0;
    public static final int TagFlowLayout_tag_gravity = 1;

    /**
     * Attribute IDs in index order: TagFlowLayout_max_select reads entry 0,
     * TagFlowLayout_tag_gravity entry 1.
     */
    public static final int[] TagFlowLayout = {
            2130903469,
            2130903731
    };
}
