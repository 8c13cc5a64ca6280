/*
 * Builds the rows of a multi-choice list from alertParams.items and checkedStates. When hasAddItem
 * is set, the last item is the add-item row, and isEditing decides whether that row shows its
 * label or an edit box with a button. The click listeners share the same alertParams, change
 * items, checkedStates and isEditing, and then ask this adapter to redraw.
 */
package com.quatetix.internal.lib.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import aurora.lib.app.MultiChoiceInputListener;

import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.LayoutIds;

class MultiChoiceListAdapter extends BaseAdapter {
	final AlertParams alertParams;
	private final ListView listView;
	private final AuroraAlertController alertController;

	MultiChoiceListAdapter(AlertParams alertParams, ListView listView, AuroraAlertController alertController) {
		super();
		this.alertParams = alertParams;
		this.listView = listView;
		this.alertController = alertController;
	}
	/**
	 * The count includes the add-item row when there is one.
	 */
	public int getCount() {
		return this.alertParams.items.size();
	}

	public Object getItem(int position) {
		return this.alertParams.items.get(position);
	}

	/**
	 * Ids are positions, so the ids of later rows shift by one when AddItemClickListener inserts
	 * an item.
	 */
	public long getItemId(int position) {
		return (long)position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not used. Every call inflates a new row and sets all of its state from
		// alertParams.
		View currView = LayoutInflater.from(alertParams.context).inflate(LayoutIds.aurora_select_dialog_muil,
				null);
		boolean checkBoxChecked = false;
		// checkedStates is used only when it is non-null and non-empty; otherwise every row starts
		// unchecked. When it is used, it needs an entry for each position.
		if (alertParams.checkedStates != null && alertParams.checkedStates.size() > 0) {
			if (!alertParams.hasAddItem) {
				checkBoxChecked = alertParams.checkedStates.get(
						position);
				if (checkBoxChecked) {
					// This only marks rows checked in the ListView and never clears them, and it
					// happens only without an add-item row.
					listView.setItemChecked(position, true);
				}
			} else {
				checkBoxChecked = alertParams.checkedStates.get(
						position);
			}
		} else {
			checkBoxChecked = false;
		}
		if (currView != null) {
				 TextView text = (TextView) currView.findViewById(android.R.id.text1);
				 text.setText(alertParams.items.get(position));

				 text.setTextColor(alertParams.textColor);
				 CheckBox checkBox = (CheckBox) currView.findViewById(AuroraIds.aurora_select_dialog_checkbox);
				 if (checkBox != null) {
					if (!alertParams.hasAddItem) {
						checkBox.setChecked(checkBoxChecked);
					} else if (position < alertParams.items.size() - 1) {
						checkBox.setChecked(checkBoxChecked);
					} else {
						// The add-item row shows isEditing instead of a stored state, so it looks
						// checked while its edit box is open.
						checkBox.setChecked(alertParams.isEditing);
					}
				 }

				 EditText editText = (EditText) currView.findViewById(android.R.id.text2);

				 Button button = (Button) currView.findViewById(android.R.id.button1);
				 // This does not test hasAddItem. Any last row whose layout has both views is
				 // wired when a multiChoiceListener is set.
				 if (editText != null && button != null && position == alertParams.items.size() - 1 && alertParams.multiChoiceListener != null) {
					if (alertParams.multiChoiceListener instanceof MultiChoiceInputListener) {
					((MultiChoiceInputListener) alertParams.multiChoiceListener).bindInput(editText, button);
				}

				// Each bind creates a new listener that holds this row's text, edit box, button
				// and position.
				button.setOnClickListener(new AddItemClickListener( this, text, editText, button, alertController, position, listView));
				// isEditing outlives rebinds, so a row rebuilt while editing comes back in edit
				// mode.
				if (alertParams.isEditing) {
					text.setVisibility(View.GONE);
					editText.setVisibility(View.VISIBLE);
					button.setVisibility(View.VISIBLE);
				} else {
					text.setVisibility(View.VISIBLE);
					editText.setVisibility(View.GONE);
					button.setVisibility(View.GONE);
				 }
			 }
		 }
		 return currView;
	}
}
