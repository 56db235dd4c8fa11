// Stand-in for the GroMore mediation SDK's thread helper: a worker pool and the main thread (com.bytedance.msdk.base.thread.ThreadHelper).
package com.bytedance.msdk.base.thread;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    public static <T> Future<T> submit(Callable<T> task) {
        return WORKER.submit(task);
    }

    public static void execute(Runnable task) {
        WORKER.execute(task);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
