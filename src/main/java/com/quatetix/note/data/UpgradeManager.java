package com.quatetix.note.data;

import android.content.Context;

import com.quatetix.note.data.bean.UpgradeAppsObject;

public class UpgradeManager extends BaseManager {
	
	/**
	 * Fetches the upgrade json data and parses it into the response.
	 */
	public void checkUpgrade(final Response<UpgradeAppsObject> response, final Context context) {
		// The manager is also the listener. The same context and response are passed twice, so
		// parsed data lands in the response the caller holds. The handler must already be set by
		// ManagerThread.
		handler.post(new UpgradeTask(this, context, response, this, context, response));
	}
	
}
