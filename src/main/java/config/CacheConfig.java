package config;

import java.io.File;

/**
 * Where a FastWebView keeps its disk cache, and how big it may grow.
 */
public class CacheConfig {
    private final File cacheDir;
    private final long maxSize;

    /**
     * Nothing is checked here: the folder need not exist, and the size is taken as given.
     */
    public CacheConfig(File cacheDir, long maxSize) {
        this.cacheDir = cacheDir;
        this.maxSize = maxSize;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    /**
     * In bytes; the oldest entries go when the cache outgrows it.
     */
    public long getMaxSize() {
        return maxSize;
    }
}
