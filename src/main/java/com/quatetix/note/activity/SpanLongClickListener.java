/*
 * On a long press of an image span, gives haptic feedback, reads the span's type character and
 * opens the activity's delete dialog. The result is whatever that dialog call returns.
 */
package com.quatetix.note.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;

import com.quatetix.note.ui.OnSpanLongClickListener;
import com.quatetix.note.util.AppPaths;
import com.quatetix.note.util.Logger;
import com.quatetix.note.widget.BaseSpan;

class SpanLongClickListener implements OnSpanLongClickListener {
    final NewNoteActivity activity;

    SpanLongClickListener(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    @Override
    public boolean onSpanLongClick(Editable editable, BaseSpan span, BaseSpan subSpan,
            int index) {
        boolean handled = false;
        int spanStart = editable.getSpanStart(span);
        int spanEnd = editable.getSpanEnd(span);
        // A span detached from the text is ignored, and the press is not consumed.
        if (spanStart == -1 || spanEnd == -1)
            return handled;
        String spanText = editable.subSequence(spanStart, spanEnd).toString();
        Logger.d("NewNoteActivity", (new StringBuilder())
                .append("Sam, spanText: ").append(spanText).toString());
        if (!TextUtils.isEmpty(spanText))
       {
            activity.contentEdit.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            String type = spanText.substring(AppPaths.imageTagStartLength,
                    1 + AppPaths.imageTagStartLength);
            Logger.d("NewNoteActivity", (new StringBuilder())
                    .append("Sam, type: ").append(type).append(", source: ")
                    .append(subSpan.getSource()).toString());
            // The Delete key passes the cursor, null and -1 to this dialog; here the span end and
            // the pressed sub-span's source and index are passed instead.
            handled = activity.showDeleteDialog(type, spanEnd, subSpan.getSource(), index);
        }
        return handled ;
    }
}
