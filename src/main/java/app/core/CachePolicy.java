package app.core;

import com.squareup.picasso.MemoryPolicy;

/**
 * Whether a loaded image is read from or written to the memory cache.
 */
public enum CachePolicy {
    NO_CACHE(MemoryPolicy.NO_CACHE),
    NO_STORE(MemoryPolicy.NO_STORE);

    final MemoryPolicy memoryPolicy;

    CachePolicy(MemoryPolicy memoryPolicy) {
        this.memoryPolicy = memoryPolicy;
    }
}
