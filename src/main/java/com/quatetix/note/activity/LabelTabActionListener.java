/*
 * Handles action items in LabelTabActivity: the edit item opens the rename dialog, the delete item
 * asks for confirmation before DeleteLabelConfirmListener removes the label, and other values do
 * nothing.
 */
package com.quatetix.note.activity;

import aurora.lib.app.AuroraAlertDialogBuilder;
import aurora.lib.widget.OnIndexChangedListener;

import cc.skdogier.qaoisdfg.R;

class LabelTabActionListener implements OnIndexChangedListener {
	final LabelTabActivity activity;

	LabelTabActionListener(LabelTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndexChanged(int index) {
		// The switch compares the value against R.id view ids, not list positions.
		switch (index) {
			case R.id.action_tab_edit:
				activity.showEditLabelDialog();
				break;

			case R.id.action_tab_delete:
				activity.dialog = null;
				activity.dialog = new AuroraAlertDialogBuilder(activity.context, 0)
						.setTitle(R.string.dialog_delete_label_title)
						.setMessage(R.string.dialog_delete_label_message)
						.setNegativeButton(android.R.string.cancel, null)
						.setPositiveButton(
								android.R.string.ok,
								new DeleteLabelConfirmListener(this))
						.create();
				activity.dialog.show();
				break;

			default:
				break;
		}
	}
}
