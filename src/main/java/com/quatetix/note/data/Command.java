/*
 * Base class for work run on a manager's handler thread: run calls the subclass's execute, then
 * reports success, an ApiException's error code, or any other exception to the listener. Because a
 * command can be queued and run again, run counts how many times it has been called.
 */
package com.quatetix.note.data;

import android.content.Context;

import com.quatetix.note.data.listener.ResultListener;
import com.quatetix.note.util.ApiException;
import com.quatetix.note.util.Logger;
import com.quatetix.note.util.PermissionUtil;

import java.io.IOException;

public abstract class Command<T> implements Runnable{
	
	private boolean contextChecked = false;
	public int runCount = 0;
	public final ResultListener listener;

	public final Response<T> result;
	private Context context;

	public Command(Context context, Response<T> result, ResultListener callback) {
		this.listener = callback;
		this.result = result;
		this.context = context;
	}

	public abstract void execute() throws IOException;

	@Override
	public void run() {
		try {
			runCount++;
			Logger.debug("Command", "Running command counter: " + runCount);
			// runCount is increased before this test, so execute runs on calls one to five, and
			// the sixth and later calls return without telling the listener anything.
			if (runCount > 5) return;
			if (!contextChecked) {
				PermissionUtil.check(context);
			}
			execute();
			listener.onRequest(result);
		} catch (ApiException e) {
			listener.onResult(e.getErrorCode(), this);
		} catch (Exception e) {
			listener.onError(e, this);
		}
	}
}
