package com.quatetix.note.ui;

import android.text.Editable;

import com.quatetix.note.widget.BaseSpan;

/**
 * Told of a long press on a tag span.
 */
public interface OnSpanLongClickListener {
    /**
     * @param span the span in the text
     * @param subSpan the pressed item of a group, or span itself
     * @param index the item's position in its group, or the span's start in the text
     */
    boolean onSpanLongClick(Editable editable, BaseSpan span, BaseSpan subSpan, int index);
}
