/*
 * Handles a click on the confirm button of the add-item row in a multi-choice dialog. It first
 * switches the row back from edit box to label, clears the shared editing flag and hides the
 * keyboard. It then checks whether the typed text is already an item and reports the text and that
 * result to a MultiChoiceInputListener, if one is set. Text that is non-empty and new is inserted
 * before the add-item row and checked, and the list is refreshed. All state lives in the adapter's
 * alertParams, which MultiChoiceListAdapter also reads when it builds rows.
 */
package com.quatetix.internal.lib.app;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import aurora.lib.app.MultiChoiceInputListener;

class AddItemClickListener implements View.OnClickListener {
    /**
     * Its alertParams holds the items, checkedStates, isEditing flag, context and listener that
     * this click reads and changes.
     */
    final MultiChoiceListAdapter adapter;
    private final TextView textView;
    private final EditText editText;
    private final Button button;
    private final AuroraAlertController alertController;
    /**
     * The add-item row's position when the row was built, which is items.size() - 1. The new item
     * is inserted here.
     */
    private final int position;
    private final ListView listView;

    AddItemClickListener(MultiChoiceListAdapter adapter, TextView textView, EditText editText, Button button, AuroraAlertController alertController, int position, ListView listView) {
        this.adapter = adapter;
        this.textView = textView;
        this.editText = editText;
        this.button = button;
        this.alertController = alertController;
        this.position = position;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        textView.setVisibility(View.VISIBLE);
        editText.setVisibility(View.GONE);
        button.setVisibility(View.GONE);

        // With isEditing false, the next getView shows the last row as a label and leaves its
        // checkbox unchecked.
        adapter.alertParams.isEditing = false;

        InputMethodManager inputMethodManager = (InputMethodManager) adapter.alertParams.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the clicked button's window, so the keyboard opened for the edit
        // box in that window is hidden.
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        CharSequence text = editText.getText();

        // Example: with items [A, B, +] and text "B", the loop checks indexes 0 and 1 and matches
        // B. The match compares full strings, so case must match too.
        boolean isDuplicated = false;

        // Compare against every item except the trailing add-item row
        if (adapter.alertParams.items.size() > 1) {
            for (int i = 0; i < adapter.alertParams.items.size() - 1; i++) {
                CharSequence item = adapter.alertParams.items.get(i);
                if (text.toString().equals(item.toString())) {
                    isDuplicated = true;
                    break;
                }
            }
        }

        // The listener is called even for empty or duplicate text and before any insert, so it
        // sees the list unchanged.
        if (adapter.alertParams.multiChoiceListener instanceof MultiChoiceInputListener) {
            ((MultiChoiceInputListener) adapter.alertParams.multiChoiceListener).onItemChecked(alertController.dialog, this.position, isDuplicated, text);
        }

        // Inserting at the add-item row's position shifts that row down by one, so it stays last;
        // the new item starts checked, and checkedStates, when given, stays the same length as items.
        if (position >= 0 && !TextUtils.isEmpty(text) && !isDuplicated) {
            // Example: items [A, +] at position 1 with text C become [A, C, +], and checkedStates
            // [false, false] becomes [false, true, false].
            adapter.alertParams.items.add(position, text);
            if (adapter.alertParams.checkedStates != null) {
                adapter.alertParams.checkedStates.add(position, true);
            }
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }
}
