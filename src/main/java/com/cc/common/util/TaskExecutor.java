/*
 * Holds lazily created shared executors behind static methods: a handler bound to the main looper,
 * and a worker pool of five threads. Both are created under the class lock on first use, so
 * concurrent first calls end up sharing one handler and one pool. RateUtils posts its delayed
 * dialog through mainHandler after calling ensureMainHandler.
 */
package com.cc.common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class TaskExecutor {
    public static ExecutorService workerPool;
    public static ScheduledThreadPoolExecutor scheduler;
    public static Handler mainHandler = null;

    public static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Work beyond five concurrent tasks waits in the pool's queue rather than starting new
     * threads.
     */
    public static void execute(Runnable r) {
        synchronized (TaskExecutor.class) {
            if (workerPool == null) {
                workerPool = Executors.newFixedThreadPool(5);
            }
        }
        workerPool.execute(r);
    }

    public static void postToMain(Runnable r) {
        ensureMainHandler();
        mainHandler.post(r);
    }
}
