/*
 * Confirm handler of the label delete dialog. It deletes the label by its id, turned into a
 * string, through the adapter's database, then asks the main activity to reload its labels.
 */
package com.quatetix.note.adapter;

import android.content.DialogInterface;

class LabelDeleteListener implements
		android.content.DialogInterface.OnClickListener {
	private final int labelId;
	final LabelLongClickListener owner;

	LabelDeleteListener(LabelLongClickListener owner, int labelId) {
		this.owner = owner;
		this.labelId = labelId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.adapter.labelDatabase
				.deleteLabel(String.valueOf(labelId));
		owner.adapter.activity.refreshLabels();
	}
}
