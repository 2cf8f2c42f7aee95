package basetypes;

/**
 * A style (type) key: its id and display name, used as a filter tag and a selectable label.
 */
public class SortKeyBase {
    private int styleId;
    private String styleName;

    public int getStyleId() {
        return styleId;
    }

    public String getStyleName() {
        return styleName;
    }
}
