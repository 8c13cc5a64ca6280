/*
 * On a long press in LabelTabActivity2's list, gives haptic feedback and shows a confirm dialog;
 * OK deletes the pressed note through Label2DeleteListener, and cancel only closes it.
 */
package com.quatetix.note.activity;

import android.view.HapticFeedbackConstants;
import android.view.View;

import cc.skdogier.qaoisdfg.R;

import aurora.lib.app.AuroraAlertDialogBuilder;

import com.quatetix.note.ui.PLA_AdapterView;
import com.quatetix.note.ui.PlaOnItemLongClickListener;

class Label2ItemLongClickListener implements PlaOnItemLongClickListener {
	final LabelTabActivity2 activity;

	Label2ItemLongClickListener(LabelTabActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(PLA_AdapterView<?> parent, View view,
			int position, long id) {
		view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
		// The dialog is kept in the activity's dialog field, replacing whatever that field held
		// before.
		activity.dialog = new AuroraAlertDialogBuilder(activity.context, 0)
				.setTitle(R.string.dialog_delete_note_title)
				.setMessage(R.string.dialog_delete_note_message)
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(android.R.string.ok,
						new Label2DeleteListener(this, position)).create();

		activity.dialog.show();
		// Returning true reports the long press as handled.
		return true;
	}
}
