/*
 * OK handler of the long-press delete dialog in LabelTabActivity2; deletes the note at the
 * position captured when the dialog was built.
 */
package com.quatetix.note.activity;

import android.content.DialogInterface;

class Label2DeleteListener implements DialogInterface.OnClickListener {
	final Label2ItemLongClickListener owner;
	private final int position;

	Label2DeleteListener(Label2ItemLongClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.deleteNote(position);
	}
}
