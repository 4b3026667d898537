package app.im.client;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Threads {
    public static final Threads INSTANCE = new Threads();
    public static final ExecutorService POOL = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    public static final ExecutorService DBExecutor = Executors.newSingleThreadExecutor();
    public static final i0.a.c0_2 _SINGLE;
    public static final i0.a.c0_2 _RAW;
    public static final i0.a.c0_2 _SERIES;
    public static final i0.a.c0_2 _event;
    public static final i0.a.c0_2 DBExecutor2;

    static {
        // Each of these gets its own thread. Each serializes its own work but runs alongside the
        // others.
        ExecutorService executorServiceNewSingleThreadExecutor = Executors.newSingleThreadExecutor();
        _SINGLE = new i0.a.d1(executorServiceNewSingleThreadExecutor);
        // Shares POOL, sized to the processor count, so its work competes with POOL's own tasks.
        _RAW = new i0.a.d1(POOL);
        ExecutorService executorServiceNewSingleThreadExecutor2 = Executors.newSingleThreadExecutor();
        _SERIES = new i0.a.d1(executorServiceNewSingleThreadExecutor2);
        ExecutorService executorServiceNewSingleThreadExecutor3 = Executors.newSingleThreadExecutor();
        _event = new i0.a.d1(executorServiceNewSingleThreadExecutor3);
        // Wraps the same thread as DBExecutor, so work sent through either runs one at a time in
        // submission order.
        DBExecutor2 = new i0.a.d1(DBExecutor);
    }
}
