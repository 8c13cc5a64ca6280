/*
 * Opens a tapped note of LabelTabActivity2 in NewNoteActivity, passing the item as a parcelable
 * under note_obj with note_type 0.
 */
package com.quatetix.note.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.ui.PLA_AdapterView;
import com.quatetix.note.ui.PlaOnItemClickListener;

class Label2ItemClickListener implements PlaOnItemClickListener {
	final LabelTabActivity2 activity;

	Label2ItemClickListener(LabelTabActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		bundle.putInt("note_type", 0);
		// The cast requires every adapter item at a tappable position to be a NoteResult.
		bundle.putParcelable("note_obj",
				(NoteResult) activity.listView.getAdapter().getItem(position));
		final Intent intent = new Intent(activity, NewNoteActivity.class);
		intent.putExtras(bundle);
		// Started for a result, so request code 102 comes back to the activity's onActivityResult.
		activity.startActivityForResult(intent, 102);
	}
}
