/*
 * Finds word boundaries around a position using a locale-specific BreakIterator over a window of
 * the text. setText must run first: it copies the span from 50 chars before start to 50 after end
 * and records where that window begins, and each query converts between caller and window offsets,
 * returning -1 when no letter or digit touches the position.
 */
package aurora.text.wordbreak;

import java.text.BreakIterator;
import java.util.Locale;

public class WordBreaker {
    private String text;
    private int offset;
    private BreakIterator iterator;

    public WordBreaker() {
        this(Locale.getDefault());
    }

    public WordBreaker(Locale locale) {
        iterator = BreakIterator.getWordInstance(locale);
    }

    private boolean hasWordCharBefore(int offset) {
        return offset >= 1 && offset <= text.length()
                && Character.isLetterOrDigit(text.codePointBefore(offset));
    }

    private boolean hasWordCharAt(int offset) {
        return offset >= 0 && offset < text.length()
                && Character.isLetterOrDigit(text.codePointAt(offset));
    }

    /**
     * The error message states the range in caller offsets.
     */
    private void checkOffset(int offset) {
        if (offset < 0 || offset > text.length()) {
            throw new IllegalArgumentException("Invalid offset: "
                    + (this.offset + offset) + ". Valid range is [" + this.offset
                    + ", " + (text.length() + this.offset) + "]");
        }
    }

    /**
     * A word char at the position makes it a word start: it is returned if already a boundary,
     * else the preceding one.
     */
    public int previousWordBoundary(int inputOffset) {
        int offset = inputOffset - this.offset;
        checkOffset(offset);
        if (hasWordCharAt(offset)) {
            if (iterator.isBoundary(offset)) {
                return offset + this.offset;
            } else {
                return iterator.preceding(offset) + this.offset;
            }
        } else if (hasWordCharBefore(offset)) {
            return iterator.preceding(offset) + this.offset;
        } else {
            return -1;
        }
    }

    public void setText(CharSequence text, int startOffset, int endOffset) {
        // Example: start 100 and end 120 in a 200-char text give the window [50, 170); start 30
        // clamps the window start to 0.
        offset = Math.max(0, startOffset - 50);
        endOffset = Math.min(text.length(), endOffset + 50);
        this.text = text.subSequence(offset, endOffset).toString();
        iterator.setText(this.text);
    }

    /**
     * Mirror of previousWordBoundary, with a word char before the position marking a word end.
     */
    public int nextWordBoundary(int inputOffset) {
        int offset = inputOffset - this.offset;
        checkOffset(offset);
        if (hasWordCharBefore(offset)) {
            if (iterator.isBoundary(offset)) {
                return offset + this.offset;
            } else {
                return iterator.following(offset) + this.offset;
            }
        } else if (hasWordCharAt(offset)) {
            return iterator.following(offset) + this.offset;
        } else {
            return -1;
        }
    }
}
