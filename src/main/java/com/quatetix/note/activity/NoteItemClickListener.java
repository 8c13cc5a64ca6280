/*
 * Opens a tapped note of LabelTabActivity's list in NewNoteActivity, passing the adapter's
 * NoteResult under note_obj with note_type 0 and starting it with request code 102, which returns
 * to the activity's onActivityResult.
 */
package com.quatetix.note.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quatetix.note.bean.NoteResult;

class NoteItemClickListener implements AdapterView.OnItemClickListener {

	final LabelTabActivity activity;

	NoteItemClickListener(LabelTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		bundle.putInt("note_type", 0);
		bundle.putParcelable("note_obj",
				(NoteResult) activity.listView.getAdapter().getItem(position));
		final Intent intent = new Intent(activity, NewNoteActivity.class);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 102);
	}
}
