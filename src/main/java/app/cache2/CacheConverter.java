/*
 * Declares a conversion that turns a cache policy and a key into a result of type R.
 */
package app.cache2;

public interface CacheConverter<T, R> {
    R convert(CachePolicy<T> policy, CacheKey key);
}
