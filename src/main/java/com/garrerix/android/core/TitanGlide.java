package com.garrerix.android.core;

import android.content.Context;

import app.common.UnhandledThrowableHandler;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide setup: executors, memory cache and bitmap pool sizes.
 */
public final class TitanGlide extends AppGlideModule {
    /**
     * Sets the builder's cache, executors, pool and default request options. Builder settings not
     * made here keep their existing values.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // One handler instance is passed both to the cache builder and to the "source" thread
        // factory.
        UnhandledThrowableHandler handler = new UnhandledThrowableHandler(context);
        GlideExecutor memoryCache = GlideExecutor.newDiskCacheBuilder().setUncaughtThrowableStrategy(handler).build();
        // The "source" executor: as many threads as cores, an unbounded PriorityBlockingQueue (so
        // every task queued on it must be Comparable) and a zero keep-alive.
        GlideExecutor executorPool = GlideExecutor.newSourceBuilder().setUncaughtThrowableStrategy(handler).build();
        MemorySizeCalculator.Builder calculatorBuilder = new MemorySizeCalculator.Builder(context);
        calculatorBuilder.setMemoryCacheScreens(2F);
        calculatorBuilder.setMaxSizeMultiplier(0.25F);
        MemorySizeCalculator calculator = calculatorBuilder.build();
        LruResourceCache memoryCacheFactory = new LruResourceCache(((long) calculator.getMemoryCacheSize()));

        builder.setDiskCacheExecutor(memoryCache);
        builder.setSourceExecutor(executorPool);
        builder.setMemoryCache(memoryCacheFactory);
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context));
        builder.setBitmapPool(new LruBitmapPool(calculator.getBitmapPoolSize()));

        builder.setDefaultRequestOptions(new RequestOptions());
    }
}
