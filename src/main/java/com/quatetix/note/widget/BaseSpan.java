package com.quatetix.note.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.quatetix.note.ui.OnSpanLongClickListener;
import com.quatetix.note.ui.SpanActionListener;

/**
 * Shows one "[image::::...::::]" tag of the note text in place of its characters: a picture, a
 * video thumbnail or a preset picture as a block, or a list or checklist mark in the line.
 */
public class BaseSpan extends ReplacementSpan {

    /**
     * A line that starts with this tag counts as a numbered item in listNumber.
     */
    private static final String NUMBER_TAG = "[image::::41::::]";

    private static final int MARK_COLOR = 0xff8a8a8a;

    private static final int EMPTY_COLOR = 0xffdddddd;

    protected final SpanType type;

    protected final String source;

    private final Bitmap bitmap;

    /** Size of a block; 0 for a mark, which takes its size from the text paint. */
    protected final int width;

    protected final int height;

    private boolean deleted;

    private SpanActionListener actionListener;

    private OnSpanLongClickListener longClickListener;

    /** Where the span is drawn. */
    protected final Rect bounds = new Rect();

    public BaseSpan(SpanType type, String source, Bitmap bitmap, int width, int height) {
        this.type = type;
        this.source = source;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    public SpanType getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setListeners(SpanActionListener actionListener, OnSpanLongClickListener longClickListener) {
        this.actionListener = actionListener;
        this.longClickListener = longClickListener;
    }

    public SpanActionListener getActionListener() {
        return actionListener;
    }

    public OnSpanLongClickListener getLongClickListener() {
        return longClickListener;
    }

    /**
     * Height of a block, or 0 for a mark.
     */
    public int getHeight() {
        return height;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // A height of 0 means a mark, which stays inside the text line and keeps the paint's font
        // metrics.
        if (height == 0) {
            return markWidth(paint);
        }
        if (fm != null) {
            // The block rises from the baseline with nothing below it, so the line grows to hold
            // it: a height of 300 gives ascent -300.
            fm.ascent = -height;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return width;
    }

    private int markWidth(Paint paint) {
        if ("1".equals(source)) {
            // Numbered marks are all as wide as "99. ", so items numbered up to two digits indent
            // alike.
            return (int) Math.ceil(paint.measureText("99. "));
        }
        // Other marks are one and a half text sizes wide: 24 px text gives 36 px.
        return (int) Math.ceil(paint.getTextSize() * 1.5f);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, Paint paint) {
        if (height == 0) {
            // A mark's bounds cover the full line height, from top to bottom.
            bounds.set((int) x, top, (int) x + markWidth(paint), bottom);
            drawMark(canvas, text, start, x, y, paint);
            return;
        }
        // A block is drawn with its bottom on the line's bottom, width by height.
        bounds.set((int) x, bottom - height, (int) x + width, bottom);
        drawBlock(canvas, paint);
    }

    protected void drawBlock(Canvas canvas, Paint paint) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, bounds, paint);
        } else {
            // The paint is the text's paint, so its color is put back; otherwise later text would
            // be drawn in the fill color.
            int color = paint.getColor();
            paint.setColor(EMPTY_COLOR);
            canvas.drawRect(bounds, paint);
            paint.setColor(color);
        }
        if (type == SpanType.Type_Video) {
            // A play triangle in the middle of the thumbnail.
            float r = Math.min(bounds.width(), bounds.height()) / 6f;
            Path path = new Path();
            path.moveTo(bounds.exactCenterX() - r / 2, bounds.exactCenterY() - r);
            path.lineTo(bounds.exactCenterX() + r, bounds.exactCenterY());
            path.lineTo(bounds.exactCenterX() - r / 2, bounds.exactCenterY() + r);
            path.close();
            int color = paint.getColor();
            paint.setColor(0xccffffff);
            canvas.drawPath(path, paint);
            paint.setColor(color);
        }
    }

    private void drawMark(Canvas canvas, CharSequence text, int start, float x, int y, Paint paint) {
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        float size = paint.getTextSize();
        // centerY sits a third of the text size above the baseline: size 30 at baseline 100 gives
        // 90.
        float centerY = y - size / 3;
        if ("1".equals(source)) {
            canvas.drawText(listNumber(text, start) + ".", x, y, paint);
        } else if ("2".equals(source)) {
            // A bullet whose radius is a sixth of the text size, centered half a text size in from
            // x.
            canvas.drawCircle(x + size / 2, centerY, size / 6, paint);
        } else {
            // Any other source draws a box; only "4" adds the tick.
            paint.setColor(MARK_COLOR);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size / 12);
            // With a text size of 24, the box runs from x+3 to x+24 and is 19.2 tall around
            // centerY.
            RectF box = new RectF(x + size / 8, centerY - size / 2.5f, x + size, centerY + size / 2.5f);
            canvas.drawRect(box, paint);
            if ("4".equals(source)) {
                canvas.drawLine(box.left + box.width() / 5, box.centerY(), box.centerX(),
                        box.bottom - box.height() / 5, paint);
                canvas.drawLine(box.centerX(), box.bottom - box.height() / 5, box.right - box.width() / 6,
                        box.top + box.height() / 5, paint);
            }
        }
        // Color and style are put back, so the text after the mark is drawn filled, in its own
        // color.
        paint.setColor(color);
        paint.setStyle(style);
    }

    /**
     * The number of a numbered item: one more than the numbered items right above it.
     */
    public static int listNumber(CharSequence text, int start) {
        String s = text.toString();
        int number = 1;
        int lineStart = start;
        // Walks up line by line while each line above starts with NUMBER_TAG, so three numbered
        // lines in a row give 1, 2 and 3. start is taken as the start of its line.
        while (lineStart > 0) {
            // Searching from lineStart - 2 skips the newline that ends the line above. For
            // "A\nB\nC" with start 4, the search finds index 1, so previous is 2, the start of
            // "B". A result of -1 plus 1 gives 0 at the first line.
            int previous = s.lastIndexOf('\n', lineStart - 2) + 1;
            if (!s.startsWith(NUMBER_TAG, previous)) {
                break;
            }
            number++;
            lineStart = previous;
        }
        return number;
    }
}
