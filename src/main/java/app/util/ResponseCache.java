package app.util;

import cache.BoundedCache;

import model.CachedItem;

public final class ResponseCache {
    /**
     * One shared instance; its cache is created with a bound of 20.
     */
    public static final ResponseCache INSTANCE = new ResponseCache();

    public final BoundedCache<String, CachedItem> cache;

    public ResponseCache() {
        cache = new BoundedCache<>(20);
    }
}
