package com.garrerix.android.core;

import android.content.Context;
import android.text.TextUtils;

import app.common.UnhandledThrowableHandler;
import app.util.m;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Glide setup: executors, memory cache and bitmap pool sizes.
 */
public final class TitanGlide extends AppGlideModule {
    /**
     * Sets the builder's cache, executor, pool and request-manager fields. Builder fields not
     * assigned here keep their existing values.
     */
    @Override
    public void AppGlideModule(Context context, GlideBuilder builder) {
        // One handler instance is passed both to the cache builder and to the "source" thread
        // factory.
        UnhandledThrowableHandler handler = new UnhandledThrowableHandler(context);
        com.bumptech.glide.load.engine.executor.GlideExecutor.a_2 cacheBuilder = com.bumptech.glide.load.engine.executor.GlideExecutor.b();
        cacheBuilder.d = handler;
        com.bumptech.glide.load.engine.executor.GlideExecutor memoryCache = cacheBuilder.a();
        int cores = com.bumptech.glide.load.engine.executor.GlideExecutor.a();
        // the source executor's thread name must not be empty
        if (TextUtils.isEmpty("source")) {
            throw new IllegalArgumentException("Name must be non-null and non-empty, but given: " + "source");
        }
        // Without a comparator, a PriorityBlockingQueue orders by natural ordering, so every task
        // queued on this executor must be Comparable.
        PriorityBlockingQueue<Runnable> runnables = new PriorityBlockingQueue<>();
        com.bumptech.glide.load.engine.executor.GlideExecutor.b threadFactory = new com.bumptech.glide.load.engine.executor.GlideExecutor.b("source", handler, false);
        // Core and maximum size are both the core count. Because the queue is unbounded, the pool
        // never grows past its core threads, and the zero keep-alive does not matter.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                cores,
                cores,
                0L,
                TimeUnit.MILLISECONDS,
                runnables,
                threadFactory);
        com.bumptech.glide.load.engine.executor.GlideExecutor executorPool = new com.bumptech.glide.load.engine.executor.GlideExecutor(executor);
        MemorySizeCalculator.Builder calculatorBuilder = new MemorySizeCalculator.Builder(context);
        m.m(true, "Memory cache screens must be greater than or equal to 0");
        calculatorBuilder.d = 2F;
        m.m(true, "Size multiplier must be between 0 and 1");
        calculatorBuilder.f = 0.25F;
        MemorySizeCalculator calculator = new MemorySizeCalculator(calculatorBuilder);
        LruResourceCache memoryCacheFactory = new LruResourceCache(((long) calculator.b));

        builder.g = memoryCache;
        builder.f = executorPool;
        builder.e = memoryCacheFactory;
        builder.h = new InternalCacheDiskCacheFactory(context);
        builder.c = new com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool(calculator.a_4);

        RequestOptions requestListener = new RequestOptions();
        // The builder is handed to the factory before the factory is stored back into the builder.
        e.g.a.e_2 managerFactory = new e.g.a.e_2(builder, requestListener);
        m.q(managerFactory, "Argument must not be null");
        builder.l = managerFactory;
    }
}
