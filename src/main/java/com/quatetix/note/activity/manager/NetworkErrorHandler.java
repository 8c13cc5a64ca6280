/*
 * Handler for the about screen that turns message code 501 into a network-error toast; it ignores
 * every other message code.
 */
package com.quatetix.note.activity.manager;

import android.os.Handler;
import android.os.Message;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.util.ToastUtils;

class NetworkErrorHandler extends Handler {

	final NoteAboutActivity activity;

	NetworkErrorHandler(NoteAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {

		case 501: // network request failed

			ToastUtils.show(R.string.toast_network_error);
			break;

		default:
			break;
		}
	}
}
