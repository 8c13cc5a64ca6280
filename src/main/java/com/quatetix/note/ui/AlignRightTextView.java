package com.quatetix.note.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * A text view that draws its text justified: each wrapped line is spread so that it ends at the
 * right edge. The last line of a paragraph keeps its own width, with wordSpace between the
 * characters.
 */
public class AlignRightTextView extends TextView {

    private float wordSpace = 0;

    public AlignRightTextView(Context context) {
        super(context);
    }

    /** Extra space in pixels between the characters of a paragraph's last line. */
    public void setWordSpace(float wordSpace) {
        this.wordSpace = wordSpace;
        invalidate();
    }

    /**
     * Text is drawn one character at a time instead of through super.onDraw. Before the first
     * layout there is nothing to draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String text = getText().toString();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            String line = text.substring(layout.getLineStart(i), layout.getLineEnd(i));
            // A line ends a paragraph when it is the text's last line or ends in a line break. The
            // break itself is not drawn.
            boolean paragraphEnd = i == lineCount - 1 || line.endsWith("\n");
            if (line.endsWith("\n")) {
                line = line.substring(0, line.length() - 1);
            }
            float y = getPaddingTop() + layout.getLineBaseline(i);
            float space = wordSpace;
            // A line of one character or none keeps wordSpace, and the division below never sees
            // zero.
            if (line.length() > 1) {
                // The leftover width is shared out between characters. For example, width 300 with
                // text measuring 270 over 4 characters gives (300-270)/3 = 10 px.
                float free = (width - paint.measureText(line)) / (line.length() - 1);
                // A paragraph's last line gets at most wordSpace and never less than 0. A wrapped
                // line takes the full share so it reaches the right edge.
                space = paragraphEnd ? Math.min(wordSpace, Math.max(free, 0)) : free;
            }
            float x = getPaddingLeft();
            for (int c = 0; c < line.length(); c++) {
                String ch = line.substring(c, c + 1);
                canvas.drawText(ch, x, y, paint);
                x += paint.measureText(ch) + space;
            }
        }
    }
}
