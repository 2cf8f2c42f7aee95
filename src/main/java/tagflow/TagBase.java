/*
 * An empty abstract generic base that declares no members and has only the type parameter T.
 */
package tagflow;

public abstract class TagBase<T> {
}
