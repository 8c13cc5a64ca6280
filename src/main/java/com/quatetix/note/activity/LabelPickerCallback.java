package com.quatetix.note.activity;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import aurora.lib.app.MultiChoiceInputListener;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.bean.TaskInfo;
import com.quatetix.note.util.TextLimitUtils;
import com.quatetix.note.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handles the label dialog: check toggles and a typed new label, keeping at most two labels
 * checked.
 */
class LabelPickerCallback implements MultiChoiceInputListener {
    final NewNoteActivity activity;
    /**
     * Parallel to labelNames: index n holds whether label n is checked.
     */
    private final ArrayList checkedStates;
    private final ArrayList labelNames;

    LabelPickerCallback(NewNoteActivity newNoteActivity, ArrayList checkedStates, 
            ArrayList labelNames) {
        activity = newNoteActivity;
        this.checkedStates = checkedStates;
        this.labelNames = labelNames;
    }

    @Override
    public void onItemChecked(DialogInterface dialog, int which, boolean rejected, CharSequence input) {
        // When the dialog reports the input as rejected, nothing is stored and only a notice is
        // shown.
        if(rejected) {
            ToastUtils.show(R.string.note_add_label_notice);
        } else {
            String name = input.toString().trim();
            TaskInfo taskinfo = new TaskInfo();
            taskinfo.setName(name);
            taskinfo.setTimestamp(System.currentTimeMillis());
            // The label is persisted and added to the activity's list; the dialog then puts it into
            // the lists in front of the last entry, checked.
            activity.labelDao.insert(taskinfo);
            activity.labels.add(taskinfo);
            // The count starts at one for the new label, since it is checked and may push the total
            // over two.
            int checkedSize = 1;
            Iterator iterator = checkedStates.iterator();
            do {
                if(!iterator.hasNext())
                    break;
                if(((Boolean) iterator.next()).booleanValue())
                    checkedSize++;
            } while(true);
            // At most two labels may be chosen
            if(checkedSize > 2) {
                ToastUtils.show(R.string.note_choose_label_notice);
                // Confirming is blocked while more than two labels are
                // checked.
                activity.labelDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
            } else {
                activity.labelDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
            }
        }
    }

    @Override
    public void bindInput(EditText edittext, Button button) {
        // Starts disabled so an empty name cannot be confirmed before any typing.
        button.setEnabled(false);
        edittext.addTextChangedListener(new NonEmptyTextWatcher(this, edittext, button));
        // Caps the new label name at 20 characters.
        TextLimitUtils.setMaxLength(edittext, 20, activity.getString(R.string.new_note_text_limit));
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        int checkedSize = 0;
        // The toggled row (which) must be within checkedStates.
        checkedStates.set(which, Boolean.valueOf(isChecked));
        Iterator iterator = checkedStates.iterator();
        do {
            if(!iterator.hasNext())
                break;
            if(((Boolean) iterator.next()).booleanValue())
                checkedSize++;
        } while(true);
        if(checkedSize > 2) {
            ToastUtils.show(R.string.note_choose_label_notice);
            activity.labelDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        } else {
            activity.labelDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        }
    }
}
