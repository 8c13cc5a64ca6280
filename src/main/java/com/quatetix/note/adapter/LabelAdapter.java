/*
 * Adapter that lists label names and wires each row to label actions. A tap opens the label
 * through LabelClickListener, and a long press asks to delete it through LabelLongClickListener.
 * Those listeners reach back into this adapter's package-visible dialog, activity, context and
 * database fields.
 */
package com.quatetix.note.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.NoteMainActivity;
import com.quatetix.note.bean.TaskInfo;
import com.quatetix.note.db.LabelDatabase;

import aurora.lib.app.AuroraAlertDialog;

import java.util.List;

public class LabelAdapter extends BaseAdapter {

	AuroraAlertDialog dialog;

	private List<TaskInfo> labels;

	NoteMainActivity activity;

	Context context;

	LabelDatabase labelDatabase;

	public LabelAdapter(Context c, List<TaskInfo> data, NoteMainActivity activity) {
		labels = data;
		this.context = c;
		this.activity = activity;
		// The database is opened once here and kept for the adapter's lifetime. Deletions from
		// LabelDeleteListener go through this same instance.
		labelDatabase = new LabelDatabase(c);
		labelDatabase.open();
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LabelViewHolder holder;
		// A new row is inflated and its holder cached only when no recycled view is offered.
		// Otherwise the cached holder is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.label_list_item, parent, false);
			holder = new LabelViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.label);
			convertView.setTag(holder);
		} else {
			holder = (LabelViewHolder) convertView.getTag();
		}
		TaskInfo label = labels.get(position);
		String name = label.getName();
		holder.title.setText(name);
		// Both listeners are replaced on every bind, because a recycled row would otherwise still
		// carry the name and id of the label it showed before.
		convertView.setOnClickListener(new LabelClickListener(this, name));
		int index = label.getId();
		convertView.setOnLongClickListener(new LabelLongClickListener(this, index));
		return convertView;
	}

}
