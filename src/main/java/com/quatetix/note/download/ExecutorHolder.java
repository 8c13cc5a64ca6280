/*
 * Lazily creates a single shared pool of three threads under a lock and returns it to every
 * caller. Because the queue is unbounded, tasks beyond three wait in it instead of being rejected.
 * The core and maximum sizes are equal, so the pool never grows.
 */
package com.quatetix.note.download;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {
	private static Object lock = new Object();
	private static ThreadPoolExecutor executor = null;
	private static BlockingQueue<Runnable> taskQueue;
	private static RejectedExecutionHandler rejectHandler;  
	private static int poolSize = 3;
	
	public static ThreadPoolExecutor getExecutor() {
		synchronized (lock) {
			if (executor == null)
			{
				taskQueue = new LinkedBlockingQueue<Runnable>();
				rejectHandler = new ThreadPoolExecutor.DiscardOldestPolicy();
				executor = new ThreadPoolExecutor(poolSize, poolSize,
						1, TimeUnit.SECONDS, taskQueue, rejectHandler);
				
			}			
		}
		return executor;
	}
}
