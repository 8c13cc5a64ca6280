package com.quatetix.note.ui;

import android.text.Editable;

import com.quatetix.note.widget.BaseSpan;
import com.quatetix.note.widget.SpanType;

/**
 * Told of a tap on a tag span.
 */
public interface SpanActionListener {
    /**
     * @param span the tapped span, or the tapped item of a group
     * @param x tap position in the editor
     * @param source the span's source (file URI, sound entry, or list mark digit)
     * @param index the item's position in its group, or the span's start in the text
     * @return true when the tap was handled
     */
    boolean onSpanClick(Editable editable, BaseSpan span, int x, int y, String source, SpanType type, int index);
}
