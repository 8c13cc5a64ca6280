/*
 * Keeps the label dialog's OK button enabled only while the edit field holds text other than
 * whitespace.
 */
package com.quatetix.note.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import aurora.lib.app.AuroraAlertDialog;
import aurora.lib.widget.AuroraEditText;

class LabelNameWatcher implements TextWatcher {
	final LabelTabActivity activity;
	private final AuroraEditText editText;
	private final AuroraAlertDialog dialog;

	LabelNameWatcher(LabelTabActivity activity, AuroraEditText editText,
			AuroraAlertDialog alert) {
		this.activity = activity;
		this.editText = editText;
		dialog = alert;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming first means input made only of spaces counts as empty, so OK is disabled.
		boolean hasInput = !TextUtils.isEmpty(editText.getText().toString().trim());
		Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		button.setEnabled(hasInput);
	}

	/**
	 * The before and on-change callbacks stay empty; only the text after each edit is checked.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
