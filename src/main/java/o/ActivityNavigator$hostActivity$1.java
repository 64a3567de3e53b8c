/*
 * Tries to serve a load from source data in the disk cache. It walks the helper's cache keys in
 * order and looks each one up in the disk cache. On a hit, it tries the model loaders registered
 * for that cached File until one gives a fetcher whose data class has a load path to the requested
 * resource and transcode classes. startNextLoad drives this search and keeps its place across
 * calls through keyIndex, loaderIndex and fileLoaders. The started fetcher reports back through
 * onDataReady or onLoadFailed, which pass the result to the callback marked as Glide disk-cache
 * data, and cancel stops the active fetcher.
 */
package o;

import com.bumptech.glide.load.DataSource;
import java.io.File;
import java.util.List;

public final class ActivityNavigator$hostActivity$1 implements Fetcher.Callback<Object>, NavBackStackEntryState {
    /**
     * Starts at -1 so that the first increment in startNextLoad selects index 0.
     */
    private int keyIndex = -1;
    /**
     * Volatile, so cancel sees the load that startNextLoad set most recently, even when cancel
     * runs on another thread.
     */
    private volatile CachedPageEventFlow$downstreamFlow$1$activeStreamCollection$1.LoadRequest<?> activeLoad;
    private final List<CacheKey> keys;
    private final NavController$handleDeepLink$2<?> helper;
    private final NavBackStackEntryState.Callback callback;
    private List<CachedPageEventFlow$downstreamFlow$1$activeStreamCollection$1<File, ?>> fileLoaders;
    private int loaderIndex;
    private CacheKey currentKey;
    private File cacheFile;

    ActivityNavigator$hostActivity$1(List<CacheKey> keys, NavController$handleDeepLink$2<?> helper, NavBackStackEntryState.Callback callback) {
        this.keys = keys;
        this.helper = helper;
        this.callback = callback;
    }

    public ActivityNavigator$hostActivity$1(NavController$handleDeepLink$2<?> helper, NavBackStackEntryState.Callback callback) {
        this(helper.getCacheKeys(), helper, callback);
    }

    @Override
    public final void onDataReady(Object obj) {
        // currentKey fills both key arguments, because the data came from the cached file for that
        // key.
        this.callback.onDataReady(this.currentKey, obj, this.activeLoad.fetcher, DataSource.DATA_DISK_CACHE, this.currentKey);
    }

    @Override
    public final void onLoadFailed(Exception exception) {
        this.callback.onDataFailed(this.currentKey, exception, this.activeLoad.fetcher, DataSource.DATA_DISK_CACHE);
    }

    @Override
    public final void cancel() {
        // Copied to a local so that the null check and the cancel act on the same request, even if
        // startNextLoad replaces the field in the meantime.
        CachedPageEventFlow$downstreamFlow$1$activeStreamCollection$1.LoadRequest<?> load = this.activeLoad;
        if (load != null) {
            load.fetcher.cancel();
        }
    }

    @Override
    public final boolean startNextLoad() {
        while (true) {
            // Example with two keys, neither in the cache: keyIndex goes from -1 to 0, then 1,
            // then 2, and the method returns false. A miss leaves fileLoaders as it was, either
            // null or used up, so the loop moves on to the next key.
            if (this.fileLoaders == null || this.loaderIndex >= this.fileLoaders.size()) {
                this.keyIndex++;
                if (this.keyIndex >= this.keys.size()) {
                    return false;
                }
                CacheKey key = this.keys.get(this.keyIndex);
                NavBackStackEntry$savedStateHandle$2 fileKey = new NavBackStackEntry$savedStateHandle$2(key, this.helper.signature);
                this.cacheFile = this.helper.diskCacheProvider.getDiskCache().get(fileKey);
                if (this.cacheFile != null) {
                    this.currentKey = key;
                    this.fileLoaders = this.helper.environment.registry.getModelLoaders(this.cacheFile);
                    this.loaderIndex = 0;
                }
            } else {
                this.activeLoad = null;
                boolean started = false;
                while (!started && this.loaderIndex < this.fileLoaders.size()) {
                    // The post-increment moves past this loader before it is tried, so a later
                    // call resumes with the next loader.
                    CachedPageEventFlow$downstreamFlow$1$activeStreamCollection$1<File, ?> loader = this.fileLoaders.get(this.loaderIndex++);
                    this.activeLoad = loader.buildLoad(this.cacheFile, this.helper.width, this.helper.height, this.helper.options);
                    if (this.activeLoad != null) {
                        Class<?> dataClass = this.activeLoad.fetcher.getDataClass();
                        // only start loaders whose data can be decoded into the requested resource
                        if (this.helper.environment.registry.findLoadPath(dataClass, this.helper.resourceClass, this.helper.transcodeClass) != null) {
                            this.activeLoad.fetcher.loadData(this.helper.priority, this);
                            started = true;
                        }
                    }
                }
                return started;
            }
        }
    }
}
