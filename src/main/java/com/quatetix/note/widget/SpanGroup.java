package com.quatetix.note.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * The recordings of one sound tag ("[image::::5a;b;c::::]"), one bar under the other.
 */
public class SpanGroup extends BaseSpan {

    private final ArrayList<BaseSpan> spans;

    public SpanGroup(String source, ArrayList<BaseSpan> spans, int width, int itemHeight) {
        // One item height per recording, so 3 recordings at 60 px make 180. indexAt relies on
        // this.
        super(SpanType.Type_Sound, source, null, width, itemHeight * spans.size());
        this.spans = spans;
    }

    public int getCount() {
        return spans.size();
    }

    public ArrayList<BaseSpan> getSpans() {
        return spans;
    }

    /**
     * The position of the item that lies dy below the group's top.
     */
    public int indexAt(int dy) {
        // Scales dy to the count and clamps it, so dy above or below the group gives the first or
        // last item. For example, dy 130 of 180 with 3 items gives index 2.
        return Math.max(0, Math.min(spans.size() - 1, dy * spans.size() / height));
    }

    @Override
    protected void drawBlock(Canvas canvas, Paint paint) {
        int top = bounds.top;
        for (BaseSpan span : spans) {
            ((SoundSpan) span).drawAt(canvas, bounds.left, top, paint);
            top += span.height;
        }
    }
}
