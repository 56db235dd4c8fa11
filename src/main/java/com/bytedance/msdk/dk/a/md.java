package com.bytedance.msdk.dk.a;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Mediation threads: v runs on the main thread, kt and dk on a worker.
 */
public final class md {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    public static void v(Runnable task) {
        MAIN.post(task);
    }

    public static void kt(Runnable task) {
        WORKER.execute(task);
    }

    public static <T> Future<T> dk(Callable<T> task) {
        return WORKER.submit(task);
    }
}
