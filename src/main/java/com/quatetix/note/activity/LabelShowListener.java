/*
 * When the label dialog appears, asks the input method to show the soft keyboard for its edit
 * field, so typing can start at once.
 */
package com.quatetix.note.activity;

import android.content.DialogInterface;

import aurora.lib.widget.AuroraEditText;

class LabelShowListener implements DialogInterface.OnShowListener {
	final LabelTabActivity activity;
	private final AuroraEditText editText;

	LabelShowListener(LabelTabActivity activity, AuroraEditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		activity.inputMethodManager.showSoftInput(editText, 0);
	}
}
