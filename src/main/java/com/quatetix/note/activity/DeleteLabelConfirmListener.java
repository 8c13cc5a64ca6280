/*
 * OK handler of the delete-label dialog from LabelTabActionListener: removes the label with the
 * activity's labelId from labelDb, then closes the activity.
 */
package com.quatetix.note.activity;

import android.content.DialogInterface;

class DeleteLabelConfirmListener implements DialogInterface.OnClickListener {
	final LabelTabActionListener owner;

	DeleteLabelConfirmListener(LabelTabActionListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.labelDb.deleteLabel(owner.activity.labelId);
		owner.activity.finish();
	}
}
