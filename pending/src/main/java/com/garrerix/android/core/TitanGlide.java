package com.garrerix.android.core;

import android.content.Context;
import android.text.TextUtils;

import app.common.UnhandledThrowableHandler;
import app.util.m;
import e.g.a.d_2;
import e.g.a.p.v.d0.g;
import e.g.a.p.v.d0.j;
import e.g.a.p.v.d0.l;
import e.g.a.r.a;
import e.g.a.t.e_2;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Glide setup: executors, memory cache and bitmap pool sizes.
 */
public final class TitanGlide extends a {
    /**
     * Sets the builder's cache, executor, pool and request-manager fields. Builder fields not
     * assigned here keep their existing values.
     */
    @Override
    public void a(Context context, d_2 builder) {
        // One handler instance is passed both to the cache builder and to the "source" thread
        // factory.
        UnhandledThrowableHandler handler = new UnhandledThrowableHandler(context);
        e.g.a.p.v.e0.a.a_2 cacheBuilder = e.g.a.p.v.e0.a.b();
        cacheBuilder.d = handler;
        e.g.a.p.v.e0.a memoryCache = cacheBuilder.a();
        int cores = e.g.a.p.v.e0.a.a();
        // the source executor's thread name must not be empty
        if (TextUtils.isEmpty("source")) {
            throw new IllegalArgumentException("Name must be non-null and non-empty, but given: " + "source");
        }
        // Without a comparator, a PriorityBlockingQueue orders by natural ordering, so every task
        // queued on this executor must be Comparable.
        PriorityBlockingQueue<Runnable> runnables = new PriorityBlockingQueue<>();
        e.g.a.p.v.e0.a.b threadFactory = new e.g.a.p.v.e0.a.b("source", handler, false);
        // Core and maximum size are both the core count. Because the queue is unbounded, the pool
        // never grows past its core threads, and the zero keep-alive does not matter.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                cores,
                cores,
                0L,
                TimeUnit.MILLISECONDS,
                runnables,
                threadFactory);
        e.g.a.p.v.e0.a executorPool = new e.g.a.p.v.e0.a(executor);
        l.a calculatorBuilder = new l.a(context);
        m.m(true, "Memory cache screens must be greater than or equal to 0");
        calculatorBuilder.d = 2F;
        m.m(true, "Size multiplier must be between 0 and 1");
        calculatorBuilder.f = 0.25F;
        l calculator = new l(calculatorBuilder);
        j memoryCacheFactory = new j(((long) calculator.b));

        builder.g = memoryCache;
        builder.f = executorPool;
        builder.e = memoryCacheFactory;
        builder.h = new g(context);
        builder.c = new e.g.a.p.v.c0.j(calculator.a_4);

        e_2 requestListener = new e_2();
        // The builder is handed to the factory before the factory is stored back into the builder.
        e.g.a.e_2 managerFactory = new e.g.a.e_2(builder, requestListener);
        m.q(managerFactory, "Argument must not be null");
        builder.l = managerFactory;
    }
}
