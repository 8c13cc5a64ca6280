/*
 * OK handler of the delete-note dialog built by LabelTabDeleteListener: it turns adapter selection
 * back on, then deletes the list view's selected item.
 */
package com.quatetix.note.activity;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final LabelTabDeleteListener owner;

	DeleteConfirmListener(LabelTabDeleteListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.noteAdapter.setSelectable(true);
		owner.activity.listView.deleteSelectedItem();
	}
}
