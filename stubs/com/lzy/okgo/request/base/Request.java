// Stand-in for OkGo 3 (com.lzy.okgo.request.base, not served): a request with its cache mode and cache policy.
package com.lzy.okgo.request.base;

import com.lzy.okgo.cache.CacheMode;

import app.cache2.CachePolicy;

public abstract class Request<T, R extends Request> {
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected CachePolicy<T> cachePolicy;

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** The policy set on this request, or null when the cache mode chooses it. */
    public CachePolicy<T> getCachePolicy() {
        return cachePolicy;
    }
}
