package com.quatetix.note.install;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared lazily created executor that runs install work one task at a time.
 */
public class InstallExecutor {

    private static Object lock = new Object();

    private static int poolSize = 1;

    private static BlockingQueue<Runnable> workQueue;

    private static RejectedExecutionHandler rejectHandler;

    private static ThreadPoolExecutor executor = null;

    /**
     * The lock keeps two threads from each creating an executor on first use.
     */
    public static ThreadPoolExecutor getExecutor() {
        synchronized (lock) {
            if (executor == null) {
                // The queue is unbounded, so tasks are only rejected after shutdown, and the
                // discard policy never drops queued work while running.
                workQueue = new LinkedBlockingQueue<Runnable>();
                rejectHandler = new ThreadPoolExecutor.DiscardOldestPolicy();
                // Core and maximum size are both 1, so tasks run in submission order and the
                // keep-alive has no effect.
                executor = new ThreadPoolExecutor(poolSize, poolSize, 1L,
                        TimeUnit.SECONDS, workQueue, rejectHandler);
            }
        }
        return executor;
    }

}
