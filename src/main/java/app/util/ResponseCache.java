/*
 * Single shared holder of an LRU cache of LottieComposition objects keyed by string, capped at 20
 * entries.
 */
package app.util;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class ResponseCache {
    public static final ResponseCache INSTANCE = new ResponseCache();

    public final LruCache<String, LottieComposition> cache;

    public ResponseCache() {
        cache = new LruCache<>(20);
    }
}
