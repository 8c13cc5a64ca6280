package com.quatetix.note.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.EditText;

import com.quatetix.note.ui.ImageTagUtil;
import com.quatetix.note.ui.OnSpanLongClickListener;
import com.quatetix.note.ui.SpanActionListener;
import com.quatetix.note.ui.TagChangeListener;

/**
 * The note editor's text field. It reports its size changes, the line the cursor moves to, and
 * taps and long presses on the tag spans of its text.
 */
public class NoteEditText extends EditText {

    private SizeChangeListener sizeChangeListener;

    private SpanActionListener actionListener;

    private OnSpanLongClickListener longClickListener;

    private TagChangeListener tagChangeListener;

    /** True while a touch that began on a span is followed; it ends as a tap or a long press. */
    private boolean isHandleEvent;

    /**
     * The span found on the down event. For a group this is the group itself, and touchedItem is
     * the item within it.
     */
    private BaseSpan touchedSpan;

    private BaseSpan touchedItem;

    /**
     * The item's index in its group, or the span's start in the text.
     */
    private int touchedIndex;

    private int touchX;

    private int touchY;

    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            // A move past the slop, an up, or a cancel before the timeout clears the flag and
            // removes this callback.
            if (isHandleEvent) {
                // The flag is cleared first, so the up that follows is not also taken as a tap.
                isHandleEvent = false;
                // The span's own listener wins over the view's. The group supplies the listener,
                // and touchedItem is reported as the item.
                OnSpanLongClickListener listener = touchedSpan.getLongClickListener() != null
                        ? touchedSpan.getLongClickListener() : longClickListener;
                if (listener != null) {
                    listener.onSpanLongClick(getText(), touchedSpan, touchedItem, touchedIndex);
                }
            }
        }
    };

    public NoteEditText(Context context) {
        super(context);
    }

    public NoteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSizeChangeListener(SizeChangeListener listener) {
        sizeChangeListener = listener;
    }

    /**
     * The listeners for spans that were built without their own, and for the cursor's line.
     */
    public void setSpanListeners(SpanActionListener actionListener,
            OnSpanLongClickListener longClickListener, TagChangeListener tagChangeListener) {
        this.actionListener = actionListener;
        this.longClickListener = longClickListener;
        this.tagChangeListener = tagChangeListener;
    }

    /**
     * Setting false drops a span touch in progress, so it ends as neither tap nor long press.
     */
    public void setIsHandleEvent(boolean handle) {
        isHandleEvent = handle;
        if (!handle) {
            removeCallbacks(longPress);
        }
    }

    /**
     * Lays out and draws the span again after its look changed; span may be an item of a group.
     */
    public void updateSpan(BaseSpan span) {
        Editable text = getText();
        BaseSpan owner = span;
        // A negative start means span is not set in the text itself, so it is looked for among the
        // items of the SpanGroups there. If no group holds it, nothing changes.
        if (text.getSpanStart(span) < 0) {
            for (SpanGroup group : text.getSpans(0, text.length(), SpanGroup.class)) {
                if (group.getSpans().contains(span)) {
                    owner = group;
                }
            }
        }
        int start = text.getSpanStart(owner);
        if (start >= 0) {
            int end = text.getSpanEnd(owner);
            int flags = text.getSpanFlags(owner);
            // Setting the span again at the same range and flags makes the layout measure and draw
            // it anew.
            text.removeSpan(owner);
            text.setSpan(owner, start, end, flags);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A negative selStart means there is no selection.
        if (tagChangeListener != null && selStart >= 0) {
            String text = getText().toString();
            int lineStart = ImageTagUtil.findTagStart(text, selStart);
            int lineEnd = ImageTagUtil.findTagEnd(text, selStart);
            // Math.max keeps substring from throwing when the end comes before the start; the line
            // text is then empty.
            tagChangeListener.onTagChanged(text.substring(lineStart, Math.max(lineStart, lineEnd)));
        }
    }

    /**
     * A touch on a span also goes to the text field, so that a drag from it scrolls; a tap or a
     * long press on it ends there as a cancel, which leaves the cursor where it was.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            touchedSpan = findSpanAt(x, y);
            if (touchedSpan != null) {
                touchX = x;
                touchY = y;
                setIsHandleEvent(true);
                // The long press uses the system's long-press timeout.
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
            }
            break;
        case MotionEvent.ACTION_MOVE:
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // A move beyond the touch slop from the down point is a drag: the span touch ends and
            // the text field scrolls.
            if (isHandleEvent && (Math.abs(x - touchX) > slop || Math.abs(y - touchY) > slop)) {
                setIsHandleEvent(false);
                touchedSpan = null;
            }
            break;
        case MotionEvent.ACTION_UP:
            if (touchedSpan != null) {
                if (isHandleEvent) {
                    setIsHandleEvent(false);
                    SpanActionListener listener = touchedSpan.getActionListener() != null
                            ? touchedSpan.getActionListener() : actionListener;
                    if (listener != null) {
                        // The item, not the group, is reported, with the item's own source and
                        // type.
                        listener.onSpanClick(getText(), touchedItem, x, y, touchedItem.getSource(),
                                touchedItem.getType(), touchedIndex);
                    }
                }
                touchedSpan = null;
                // After a tap or a long press alike, the up goes on as a cancel, so EditText
                // neither moves the cursor nor handles it as its own tap.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            setIsHandleEvent(false);
            touchedSpan = null;
            break;
        default:
            break;
        }
        // Every event also goes to EditText, whether or not it was changed here.
        return super.onTouchEvent(event);
    }

    /**
     * A long press on a span is the span's; the text field's own (selection) does not start.
     */
    @Override
    public boolean performLongClick() {
        // While a touch that began on a span is followed, EditText's own long click, such as
        // starting a selection, is skipped.
        return touchedSpan != null || super.performLongClick();
    }

    /**
     * The span drawn at (x, y) of this view, with touchedItem and touchedIndex set for it.
     */
    private BaseSpan findSpanAt(int x, int y) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }
        Editable text = getText();
        // Converts from view coordinates to layout coordinates: subtract the padding, then add the
        // scroll.
        int tx = x - getTotalPaddingLeft() + getScrollX();
        int ty = y - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(ty);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        for (BaseSpan span : text.getSpans(lineStart, lineEnd, BaseSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // getSpans also returns spans that only overlap the line, so only spans that start on
            // it are kept.
            if (start < lineStart || start >= lineEnd) {
                continue;
            }
            float left = layout.getPrimaryHorizontal(start);
            // A span that runs onto the next line is taken to end at this line's right edge.
            float right = layout.getLineForOffset(end) == line ? layout.getPrimaryHorizontal(end)
                    : layout.getLineRight(line);
            if (tx >= left && tx < right) {
                touchedItem = span;
                touchedIndex = start;
                if (span instanceof SpanGroup) {
                    SpanGroup group = (SpanGroup) span;
                    // draw places a block's bottom on the line's bottom, so the group's top is its
                    // height above that. With line bottom 500, height 300 and ty 350, the group
                    // gets 150.
                    touchedIndex = group.indexAt(ty - (layout.getLineBottom(line) - group.getHeight()));
                    touchedItem = group.getSpans().get(touchedIndex);
                }
                return span;
            }
        }
        return null;
    }
}
