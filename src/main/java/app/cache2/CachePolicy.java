/*
 * Declares an empty marker interface, parameterised by response type and implemented by the policy
 * handler.
 */
package app.cache2;

public interface CachePolicy<T> {
}
