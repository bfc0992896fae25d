package cache;

import com.dalranix.github.view.config.FastCacheMode;

import config.CacheConfig;

import js.JsInterface;

/**
 * A web view whose page requests a CacheClient can answer from its disk cache.
 */
public interface CacheHost {
    /**
     * Sets what decides which addresses the cache may answer.
     */
    void setInterceptor(JsInterface interceptor);

    /**
     * Switches the cache on (any mode but DEFAULT) or off; a null config takes the default one.
     */
    void applyCacheMode(FastCacheMode cacheMode, CacheConfig cacheConfig);
}
