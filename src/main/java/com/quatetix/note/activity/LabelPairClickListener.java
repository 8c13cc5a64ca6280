/*
 * When the dialog is confirmed, picks the names of the first two checked labels and passes them to
 * the activity. checkedStates and labelNames are read at matching positions.
 */
package com.quatetix.note.activity;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Iterator;

class LabelPairClickListener implements android.content.DialogInterface.OnClickListener {
    final NewNoteActivity activity;
    private final ArrayList checkedStates;
    private final ArrayList labelNames;

    LabelPairClickListener(NewNoteActivity newNoteActivity, ArrayList checkedStates, 
            ArrayList labelNames) {
        activity = newNoteActivity;
        this.checkedStates = checkedStates;
        this.labelNames = labelNames;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int checkedSize = 0;
        int i = 0;
        String labelNameArr[] = {
            "", ""
        };
        // Collect the first two checked labels
        Iterator iterator = checkedStates.iterator();
        do {
            if(!iterator.hasNext())
                break;
            Boolean checked = (Boolean)iterator.next();
            // Example: the states [false, true, true, true] pass labels 1 and 2, and any further
            // checked label is ignored.
            if(checked.booleanValue())
                if(++checkedSize == 1)
                    labelNameArr[0] = labelNames.get(i).toString();
                else
                    if(checkedSize == 2)
                        labelNameArr[1] = labelNames.get(i).toString();
            i++;
        } while(true);
        // Slots that are never filled stay empty strings, so with nothing checked both arguments
        // are "".
        activity.applyLabels(labelNameArr[0], labelNameArr[1]);
    }
}
