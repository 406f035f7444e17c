// Stand-in: alias of com.bumptech.glide.load.engine.DiskCacheStrategy under the renamed name
// j2.e_2 (c = AUTOMATIC); each strategy hands its decisions on to the real one
package j2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class e_2 extends DiskCacheStrategy {
    /**
     * c wraps AUTOMATIC but is a different object, so an identity check against
     * DiskCacheStrategy.AUTOMATIC fails.
     */
    public static final e_2 c = new e_2(DiskCacheStrategy.AUTOMATIC);

    private final DiskCacheStrategy strategy;

    private e_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return strategy.isDataCacheable(dataSource);
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
            EncodeStrategy encodeStrategy) {
        return strategy.isResourceCacheable(isFromAlternateCacheKey, dataSource, encodeStrategy);
    }

    @Override
    public boolean decodeCachedResource() {
        return strategy.decodeCachedResource();
    }

    @Override
    public boolean decodeCachedData() {
        return strategy.decodeCachedData();
    }
}
