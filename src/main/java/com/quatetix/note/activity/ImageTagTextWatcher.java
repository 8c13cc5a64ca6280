/*
 * Watches edits to the note editor so that image tags stay intact. Before any change, it closes
 * the popup menu. On an insertion, text typed right after a tag is pushed onto a new line unless
 * the tag's type is 4, and text typed directly in front of a tag is removed again. When an
 * insertion touches a checked-item tag (code 44), its first colour span is cleared and the tag is
 * re-rendered through ImageTagUtil. A deletion clears the first colour span of any tag it touches
 * and re-renders only code 44.
 */
package com.quatetix.note.activity;

import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.quatetix.note.ui.ImageTagUtil;
import com.quatetix.note.util.AppPaths;
import com.quatetix.note.util.Logger;

//set an textwatcher to listen the text changed of EditText
class ImageTagTextWatcher implements TextWatcher {
    final NewNoteActivity activity;

    ImageTagTextWatcher(NewNoteActivity newNoteActivity) {
        activity = newNoteActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
        Logger.d("NewNoteActivity", (new StringBuilder())
                        .append("Sam, beforeTextChanged, s: ").append(charsequence)
                        .append(", start: ").append(start).append(", count: ")
                        .append(count).append(", after: ").append(after).toString());
        // Any edit closes the popup menu before the text changes.
        activity.hidePopupMenu();
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
        String insertedTag = null;
        String deletedTag = null;
        Logger.d("NewNoteActivity", (new StringBuilder())
                .append("Sam, s: ").append(charsequence).append(", start: ")
                .append(start).append(", before: ").append(before).append(", count: ")
                .append(count).toString());
        //here operate the newline of image::::
        if (before == 0 && count > 0) {
            String s = charsequence.toString();
            int tagStart = ImageTagUtil.findTagStart(s, start);
            // The tag must start before the insertion point, so the text from tagStart to start is
            // what precedes the new characters.
            if (tagStart >= 0 && tagStart < start) {
                String tagText = s.substring(tagStart, start);
                // Only a tag that ends exactly where the insertion begins qualifies.
                if (!TextUtils.isEmpty(tagText) && tagText.endsWith("::::]")) {
                    int imageStart = tagText.lastIndexOf("[image::::", start);
                    if (imageStart != -1) {
                        // The character after the prefix is parsed as the type and must be a
                        // digit. Example: typing "a" after "[image::::5x::::]" gives type 5, not
                        // 4, and "a" is not a line break, so a newline is put at start and the
                        // text reads "[image::::5x::::]\na".
                        if (Integer.parseInt(tagText.substring(
                                        AppPaths.imageTagStartLength + imageStart,
                                        1 + (AppPaths.imageTagStartLength + imageStart))) != 4
                                && start < charsequence.length()
                                && charsequence.charAt(start) != '\n'
                                && (charsequence instanceof SpannableStringBuilder)) {
                            SpannableStringBuilder spannablestringbuilder = (SpannableStringBuilder) charsequence;
                            spannablestringbuilder.replace(start, start, "\n");
                        }
                        
                    }
                }
                
            } else {
                // No tag ends at the insertion point, so check instead whether a tag begins right
                // after the inserted text.
                int tagEnd = ImageTagUtil.findTagEnd(s, start);
                if (tagEnd > start + count) {
                    String tagText = s.substring(start + count, tagEnd);
                    if (!TextUtils.isEmpty(tagText)
                            && tagText.startsWith("[image::::")
                            && (charsequence instanceof SpannableStringBuilder)) {
                        SpannableStringBuilder spannablestringbuilder = (SpannableStringBuilder) charsequence;
                        // Removes the just-inserted characters; typing "x" in front of
                        // "[image::::..." leaves the text as it was.
                        spannablestringbuilder.delete(start, start + count);
                    }
                }
            }
        }
        
        // insert operator should refresh the starting tag[image->text]
        if (before == 0 && count > 0) {
            String text = charsequence.toString();
            int tagStart = ImageTagUtil.findTagStart(text, start);
            int tagEnd = ImageTagUtil.findTagEnd(text, start);
            // insertedTag stays null unless both ends are found and are in order.
            if (tagStart >= 0 && tagEnd >= 0 && tagStart <= tagEnd)
                insertedTag = text.substring(tagStart, tagEnd);
            Editable editable = activity.contentEdit.getEditableText();
            if (editable != null && !TextUtils.isEmpty(insertedTag)
                    && insertedTag.startsWith("[image::::44::::]")) {
                // Skips the 17-character "[image::::44::::]" prefix, so only colour spans on the
                // item text are looked up.
                int colorStart = tagStart + 
                        "[image::::44::::]".length();
                ForegroundColorSpan colorSpans[] = editable.getSpans(colorStart, tagEnd, ForegroundColorSpan.class);
                if (colorSpans != null && colorSpans.length > 0) {
                    // Only the first matching colour span is removed.
                    editable.removeSpan(colorSpans[0]);
                }
                SpannableString spannablestring = ImageTagUtil.buildSpannable(
                        activity.context, insertedTag, activity.getSpanMaxWidth(),
                                activity.getSpanClickHandler(), activity.getSpanLongClickHandler(), activity.getTagChangeHandler());
                // Re-rendering the whole tag range keeps the checked item in its span form after
                // the edit.
                editable.replace(tagStart, tagEnd, spannablestring);
            }
        }
        
        // On a deletion, the first colour span across the whole tag range is dropped for any tag,
        // and only code 44 is re-rendered.
        if (before > 0 && count == 0) {
            String text = charsequence.toString();
            int tagStart = ImageTagUtil.findTagStart(text, start);
            int tagEnd = ImageTagUtil.findTagEnd(text, start);
            if (tagStart >= 0 && tagEnd >= 0 && tagStart <= tagEnd)
                deletedTag = text.substring(tagStart, tagEnd);
            Editable editable = activity.contentEdit.getEditableText();
            if (editable != null && !TextUtils.isEmpty(deletedTag)) {
                ForegroundColorSpan colorSpans[] = editable.getSpans(tagStart, tagEnd, ForegroundColorSpan.class);
                if (colorSpans != null && colorSpans.length > 0) {
                    editable.removeSpan(colorSpans[0]);
                }
                if (deletedTag.startsWith("[image::::44::::]")) {
                    SpannableString spannablestring = ImageTagUtil.buildSpannable(
                            activity.context, deletedTag, activity.getSpanMaxWidth(),
                                    activity.getSpanClickHandler(), activity.getSpanLongClickHandler(), activity.getTagChangeHandler());
                    editable.replace(tagStart, tagEnd, spannablestring);
                }
            }
        }
        
    }
}
