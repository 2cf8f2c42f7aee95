/*
 * Declares an empty key type, used in the cache converter's signature.
 */
package app.cache2;

public class CacheKey {
}
