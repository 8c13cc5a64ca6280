/*
 * Starts a looper thread and hands its Handler to a shared BaseManager, so work the manager posts
 * runs off the caller's thread. ensureStarted starts a second ManagerThread that holds the same
 * manager and blocks until that thread's handler exists. quitThread stops that looper, so the next
 * ensureStarted starts a new thread.
 */
package com.quatetix.note.data;

import android.os.Handler;
import android.os.Looper;

import com.quatetix.note.data.listener.TransferListener;

public class ManagerThread extends Thread {

	@SuppressWarnings("rawtypes")
	private BaseManager manager;
	private volatile Handler handler;
	private ManagerThread instance;

	@SuppressWarnings("rawtypes")
	public ManagerThread(BaseManager manager) {
		super("ManagerThread");
		this.manager = manager;
	}
	
	@SuppressWarnings("rawtypes")
	public BaseManager acquireManager(TransferListener callback) {
		BaseManager manager = ensureStarted().manager;
		// Because the pending tasks are cleared and the callback replaced, the previous listener
		// stops receiving results.
		manager.cancelAll();
		manager.setCallback(callback);
		return manager;
	}

	public ManagerThread ensureStarted() {
		if (instance == null) {
			instance = new ManagerThread(manager);
			instance.start();
			// This polls every 50 ms. handler is volatile, so the value written in run becomes
			// visible here. An interrupt is only printed, and the waiting continues.
			while (instance.handler == null) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		return instance;
	}

	public void quitThread() {
		if (instance != null) {
			instance.handler.getLooper().quit();
			instance = null;
		}
	}

	@Override
	public void run() {
		Looper.prepare();
		handler = new Handler();
		manager.setHandler(handler);
		Looper.loop();
	}
}
