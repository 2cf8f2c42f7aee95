package app.util3;

/**
 * The index character shown in a round badge before a person's name: its first character, or ""
 * for an empty name.
 */
public final class NameIndexHelper {

    private NameIndexHelper() {
    }

    public static String initial(String name) {
        if (name == null) {
            return "";
        }
        String trimmed = name.trim();
        return trimmed.isEmpty() ? "" : trimmed.substring(0, trimmed.offsetByCodePoints(0, 1));
    }

    public static String getIndex(String name) {
        return initial(name);
    }
}
