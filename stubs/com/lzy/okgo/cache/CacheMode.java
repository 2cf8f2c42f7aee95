// Stand-in for OkGo 3 (com.lzy.okgo.cache, not served): how a request uses the response cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** HTTP's own cache rules (304 answers). */
    DEFAULT,
    /** No cache. */
    NO_CACHE,
    /** The cache when there is one, else the network. */
    IF_NONE_CACHE_REQUEST,
    /** The cache first, then the network. */
    FIRST_CACHE_THEN_REQUEST,
    /** The network, and the cache when it fails. */
    REQUEST_FAILED_READ_CACHE
}
