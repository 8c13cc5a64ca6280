/*
 * List-state listener for LabelTabActivity: when a row expands, it shows a delete-note
 * confirmation whose OK runs DeleteConfirmListener; the show, hide and collapse callbacks do
 * nothing.
 */
package com.quatetix.note.activity;

import android.content.DialogInterface;

import aurora.lib.app.AuroraAlertDialogBuilder;
import aurora.lib.widget.ListStateListener;

import cc.skdogier.qaoisdfg.R;

class LabelTabDeleteListener implements ListStateListener {

	final LabelTabActivity activity;

	LabelTabDeleteListener(LabelTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onExpand(int position) {
		// The expanded position is not passed on; the OK handler deletes the list view's selected
		// item instead.
		DialogInterface.OnClickListener positiveListener = new DeleteConfirmListener(this);
		// The dialog is stored in the activity's dialog field.
		activity.dialog = new AuroraAlertDialogBuilder(activity.context, 0)
				.setTitle(R.string.dialog_delete_note_title)
				.setMessage(R.string.dialog_delete_note_message)
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(android.R.string.ok, positiveListener)
				.create();
		activity.dialog.show();
	}

	@Override
	public void onShow(int position) {
	}

	@Override
	public void onHide(int position) {
	}

	@Override
	public void onCollapse(int position) {
	}
}
