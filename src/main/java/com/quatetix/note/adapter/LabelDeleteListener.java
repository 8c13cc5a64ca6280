package com.quatetix.note.adapter;

import android.content.DialogInterface;

class LabelDeleteListener implements
		android.content.DialogInterface.OnClickListener {
	private final int position;
	final LabelLongClickListener owner;

	LabelDeleteListener(LabelLongClickListener par, int pos) {
		owner = par;
		position = pos;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The label is deleted by its index as a string, then the activity reloads its labels.
		owner.adapter.labelDatabase
				.deleteLabel(String.valueOf(position));
		owner.adapter.activity.refreshLabels();
	}
}
