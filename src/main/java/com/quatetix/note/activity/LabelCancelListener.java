/*
 * Cancel button of LabelTabActivity's label-name dialog: hides the soft keyboard, using the edit
 * field's window token to find it.
 */
package com.quatetix.note.activity;

import android.content.DialogInterface;

import aurora.lib.widget.AuroraEditText;

class LabelCancelListener implements DialogInterface.OnClickListener {
	final LabelTabActivity activity;
	private final AuroraEditText editText;

	LabelCancelListener(LabelTabActivity activity, AuroraEditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
