/*
 * Deletes the note at a list position in LabelTabActivity: it removes the note from the database,
 * recounts totalCount, calls NoteAlarmReceiver.updateAlarm for it and drops it from notes. If the
 * database still holds more notes than the list, it pulls one more in to keep the page full, then
 * toggles the empty view.
 */
package com.quatetix.note.activity;

import android.view.View;

import aurora.lib.widget.OnChildPositionListener;

import com.quatetix.note.alarm.NoteAlarmReceiver;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.util.Logger;

class NoteDeleteListener implements OnChildPositionListener {

	final LabelTabActivity activity;

	NoteDeleteListener(LabelTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChildPositioned(View view, int position) {
		NoteResult note = (NoteResult) activity.listView.getAdapter().getItem(position);
		Logger.debug("LabelTabActivity", "----delete note id-----" + note.getCode());
		activity.noteDb.deleteNote(String.valueOf(note.getCode()));
		activity.totalCount = activity.noteDb.getNoteCountByLabel(activity.labelId);
		NoteAlarmReceiver.updateAlarm(note.getCode(), 2);
		// Adapter positions include header rows, so the header count is subtracted; e.g. position
		// 3 with one header removes index 2 of notes.
		activity.notes.remove(position
				- activity.listView.getHeaderViewsCount());
		if (activity.notes.size() >= activity.totalCount) {
			activity.noteAdapter.notifyDataSetChanged();
		} else {
			NoteResult add = activity.noteDb.getNextNote(activity.labelId,
					activity.pageIndex, activity.pageSize);
			if (add == null) {
				activity.noteAdapter.notifyDataSetChanged();
				return;
			} else {
				activity.notes.add(add);
				activity.noteAdapter.notifyDataSetChanged();
				if (activity.notes.size() >= activity.totalCount) {
					activity.footerView.setVisibility(View.GONE);
				}
			}

		}
		// The empty state follows the database count, not the list size.
		if (activity.totalCount == 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		} else {
			activity.emptyView.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		}
	}
}
