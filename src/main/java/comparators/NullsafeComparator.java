package comparators;

/** Utility class for comparing values with null references. */
public final class NullsafeComparator {
    /**
     * Orders null before any non-null value. Two nulls, or the same reference, compare as equal.
     */
    @SuppressWarnings("unchecked")
    public static int compareNullable(Comparable value1, Comparable value2) {
        if (value1 == value2)
            //same reference, or both are null
            return 0;
        if (value1 == null)
            //value2 is not null
            return -1;
        if (value2 == null)
            //value1 is not null.
            return 1;
        return value1.compareTo(value2);
    }
}
