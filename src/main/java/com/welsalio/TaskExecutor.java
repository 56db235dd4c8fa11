/*
 * Holds one single-thread executor for the process; init creates it on its first call, and later
 * calls keep that one.
 */
package com.welsalio;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background executor, created once at start.
 */
public final class TaskExecutor {

    private static ExecutorService executor;

    private TaskExecutor() {
    }

    public static void init() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }
}
