/*
 * A command that fetches the upgrade JSON on the handler thread and parses it into response
 * through the manager's parseJson. Fetch and parse errors reach the manager through Command.run.
 * When UpgradeManager.checkUpgrade builds this task, context and requestContext are the same
 * object, and so are result and response.
 */
package com.quatetix.note.data;

import android.content.Context;

import com.quatetix.note.data.bean.UpgradeAppsObject;
import com.quatetix.note.data.listener.ResultListener;
import com.quatetix.note.data.upgrade.UpgradeApi;

import java.io.IOException;

class UpgradeTask extends Command<UpgradeAppsObject> {
	final UpgradeManager manager;
	private final Context requestContext;
	private final Response<UpgradeAppsObject> response;

	UpgradeTask(UpgradeManager manager, Context context,
			Response<UpgradeAppsObject> result, ResultListener listener,
			Context requestContext, Response<UpgradeAppsObject> response) {
		super(context, result, listener);
		this.manager = manager;
		this.requestContext = requestContext;
		this.response = response;
	}

	@Override
	public void execute() throws IOException {
		String json = UpgradeApi.fetchUpgradeJson(requestContext);
		manager.parseJson(response, json, UpgradeAppsObject.class);
	}
}
