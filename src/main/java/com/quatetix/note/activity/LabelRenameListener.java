/*
 * OK handler of the rename-label dialog: saves the trimmed text as the label's new name, then
 * shows it as the action bar title, keeps it in labelName and hides the keyboard.
 */
package com.quatetix.note.activity;

import android.content.DialogInterface;

import aurora.lib.widget.AuroraEditText;

import com.quatetix.note.bean.TaskInfo;

class LabelRenameListener implements DialogInterface.OnClickListener {
	final LabelTabActivity activity;
	private final AuroraEditText editText;

	LabelRenameListener(LabelTabActivity activity, AuroraEditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Surrounding spaces are dropped, so the same trimmed text is saved, shown as the title
		// and stored in labelName.
		String text = editText.getText().toString().trim();
		TaskInfo taskInfo = new TaskInfo();
		// The new name is stored through setName, with the current time as timestamp.
		taskInfo.setName(text);
		taskInfo.setTimestamp(System.currentTimeMillis());
		activity.labelDb.updateLabel(taskInfo, activity.labelId);
		activity.actionBar.setTitle(text);
		activity.labelName = text;
		activity.inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
