package com.quatetix.note.data;

import android.content.Context;

import com.quatetix.note.data.bean.UpgradeAppsObject;
import com.quatetix.note.data.listener.ResultListener;
import com.quatetix.note.data.upgrade.UpgradeApi;

import java.io.IOException;

class UpgradeTask extends Command<UpgradeAppsObject> {
	final UpgradeManager manager;
	private final Context context2;
	private final Response<UpgradeAppsObject> callback;

	UpgradeTask(UpgradeManager manager, Context context,
			Response<UpgradeAppsObject> result, ResultListener listener,
			Context context2, Response<UpgradeAppsObject> response) {
		super(context, result, listener);
		this.manager = manager;
		this.context2 = context2;
		this.callback = response;
	}

	@Override
	public void execute() throws IOException {
		String json = UpgradeApi.fetchUpgradeJson(context2);
		manager.parseJson(callback, json, UpgradeAppsObject.class);
	}
}
