/*
 * Intercepts Enter and Delete key-downs in the note editor. Enter continues the current list or
 * checklist by inserting a list item, or starts an indented line when the indent preference is on.
 * Delete examines the text before the cursor. When that text ends in an image tag, it either
 * removes the last item of a multi-item recording group, or locks the delete key and opens the
 * delete dialog. Returning true consumes the key, and false leaves it to the editor's normal
 * handling.
 */
package com.quatetix.note.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.quatetix.note.util.BooleanPrefs;
import com.quatetix.note.util.Logger;
import com.quatetix.note.widget.BaseSpan;
import com.quatetix.note.widget.SpanGroup;

import java.util.ArrayList;

class EditorKeyListener implements android.view.View.OnKeyListener {
    final NewNoteActivity activity;

    EditorKeyListener(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Starts as true, so a Delete press while the key is locked is consumed and changes
        // nothing.
        boolean result = true;  
        if (KeyEvent.KEYCODE_ENTER == keyCode && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // listMode 2 inserts item code "2", any other non-zero mode inserts "1", and a
            // checklist inserts "3".
            if (activity.listMode != 0) {
                if (activity.listMode == 2) {
                    activity.insertListItem("2", 4, true);
                } else {
                    activity.insertListItem("1", 4, true);
                }
                result = true;
            } else if (activity.inCheckList) {
                activity.insertListItem("3", 4, true);
                result = true;
            } else if (BooleanPrefs.isIndentEnabled()) {
                // Replaces the selection with a line break followed by eight spaces; with no
                // selection, this simply inserts at the cursor.
                activity.contentEdit.getText().replace(
                        activity.contentEdit.getSelectionStart(),
                        activity.contentEdit.getSelectionEnd(), "\n        ");
                result = true;
            } else {
                result = false;
            }
        } else if (KeyEvent.KEYCODE_DEL == keyCode && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (!activity.deleteKeyEnabled) {
                return result;
            }
            int cursorPos = activity.contentEdit.getSelectionStart();
            Editable editable = activity.contentEdit.getText();
            String content = editable.toString();
            // Deleting in an empty editor is left to the view.
            if (TextUtils.isEmpty(content)) {
                result = false;
                return result;
            }
            // Copies everything before the cursor; for example, cursor 25 copies characters 0 to
            // 24.
            char dest[] = new char[cursorPos];
            editable.getChars(0, cursorPos, dest, 0);
            String destStr = String.valueOf(dest);
            Logger.e("NewNoteActivity", "Alex the dest=" + destStr);
            // The tag prefix "[image::::" alone is ten characters, so shorter text cannot end in a
            // complete tag.
            if (destStr.length() < 10) {
                result = false;
                return result;
            }
            if (destStr.endsWith("::::]")) {
                // The type is the single character right after the ten-character prefix: for
                // "[image::::5x::::]" it is "5".
                int lastImageStart = destStr.lastIndexOf("[image::::");
                activity.pendingDeleteType = destStr
                        .substring(lastImageStart + 10, lastImageStart + 11);
                // For type 5, if the span at the cursor is a group holding more than one span and
                // its last span is not marked deleted, only that last item is removed and no
                // dialog is shown.
                if (String.valueOf(5).equals(activity.pendingDeleteType)) {
                    BaseSpan spans[] = editable.getSpans(
                            cursorPos, cursorPos, BaseSpan.class);
                    if (spans != null && spans.length > 0) {
                        BaseSpan span = spans[0];
                        if (span instanceof SpanGroup) {
                            SpanGroup group = (SpanGroup) span;
                            if (group.getCount() > 1) {
                                ArrayList<BaseSpan> groupSpans = group.getSpans();
                                int lastIndex = -1
                                        + groupSpans.size();
                                BaseSpan lastSpan = groupSpans
                                        .get(lastIndex);
                                if (!lastSpan.isDeleted()) {
                                    activity.removeLastGroupItem(editable,
                                            span, lastSpan);
                                    result = true;
                                    return result;
                                }
                            }
                        }
                    }
                }
                // The key is locked before the dialog opens. ClickResetListener,
                // DismissResetListener or ImageTagRemoveListener set it back to true.
                activity.deleteKeyEnabled = false;
                return activity.showDeleteDialog(
                        activity.pendingDeleteType,
                        activity.contentEdit.getSelectionStart(),
                        null, -1);
            }
            // If the tag is followed by a line break and other text comes after the cursor, only
            // the cursor moves back one place, so the break between tag and text survives.
            // Otherwise the editor deletes the break normally.
            if (destStr.endsWith("::::]\n"))// does it need change the new line
            {
                if (cursorPos < editable.length()
                        && editable.charAt(cursorPos) != '\n') {
                    // Text follows the tag's line break: only step the cursor back over it
                    activity.contentEdit.setSelection(-1 + cursorPos);

                    result = true;
                    return result;
                }
                result = false;
            } else {
                result = false;
                return result;
            }
        } else {
            result = false;
        }
        return result;
    }
}
