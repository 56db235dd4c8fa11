/*
 * A static wrapper around a cached thread pool. _init must run before submit, which hands tasks to
 * the pool and discards the returned Future.
 */
package com.welsalio.global;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */
public class ThreadPool {
    private static ExecutorService executor;

    public static void _init() {
        executor = Executors.newCachedThreadPool();
    }

    public static void submit(Runnable runnable) {
        executor.submit(runnable);
    }
}
