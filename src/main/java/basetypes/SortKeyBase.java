package basetypes;

/**
 * Empty base type that declares no fields or methods of its own.
 */
public class SortKeyBase {
}
