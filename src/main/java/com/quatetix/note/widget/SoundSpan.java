package com.quatetix.note.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * One recording of a sound group: a bar with a play mark and the recording's name. Its source is
 * "url&amp;...&amp;shortFileName".
 */
public class SoundSpan extends BaseSpan {

    private static final int BAR_COLOR = 0xffe8eef4;

    private static final int PLAYING_COLOR = 0xffcfe3f6;

    private static final int MARK_COLOR = 0xff3d7ab8;

    private boolean playing;

    public SoundSpan(String source, int width, int height) {
        super(SpanType.Type_Sound, source, null, width, height);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * The name shown: the short file name when the source has one, else the file's name.
     */
    public String getName() {
        // With two or fewer parts there is no short name, so the name is the first part after its
        // last '/'. For example, "/a/b.amr" gives "b.amr". With no '/', lastIndexOf is -1 and the
        // whole part is kept.
        String[] parts = source.split("&");
        if (parts.length > 2) {
            return parts[2];
        }
        return parts[0].substring(parts[0].lastIndexOf('/') + 1);
    }

    /**
     * Draws the bar with its top left corner at (left, top).
     */
    void drawAt(Canvas canvas, int left, int top, Paint paint) {
        // Sets bounds first, because drawBlock draws within them. The group calls this once for
        // each bar.
        bounds.set(left, top, left + width, top + height);
        drawBlock(canvas, paint);
    }

    @Override
    protected void drawBlock(Canvas canvas, Paint paint) {
        int color = paint.getColor();
        // A tenth of the height: 60 px gives 6 px margins top and bottom and 12 px corner radii.
        float gap = height / 10f;
        RectF bar = new RectF(bounds.left, bounds.top + gap, bounds.right, bounds.bottom - gap);
        paint.setColor(playing ? PLAYING_COLOR : BAR_COLOR);
        canvas.drawRoundRect(bar, gap * 2, gap * 2, paint);
        paint.setColor(MARK_COLOR);
        // r is a quarter of the bar height, and the mark is centred half a bar height in from the
        // left. A 48 px bar gives r 12 and cx 24 px in.
        float r = bar.height() / 4;
        float cx = bar.left + bar.height() / 2;
        if (playing) {
            // Two pause bars, each 2r/3 wide, with a 2r/3 gap between them.
            canvas.drawRect(cx - r, bar.centerY() - r, cx - r / 3, bar.centerY() + r, paint);
            canvas.drawRect(cx + r / 3, bar.centerY() - r, cx + r, bar.centerY() + r, paint);
        } else {
            Path path = new Path();
            path.moveTo(cx - r / 2, bar.centerY() - r);
            path.lineTo(cx + r, bar.centerY());
            path.lineTo(cx - r / 2, bar.centerY() + r);
            path.close();
            canvas.drawPath(path, paint);
        }
        // The text starts one bar height in, past the mark. Dropping the baseline a third of the
        // text size puts it near the middle.
        canvas.drawText(getName(), bar.left + bar.height(), bar.centerY() + paint.getTextSize() / 3, paint);
        // Restores the caller's colour, which this method changes.
        paint.setColor(color);
    }
}
