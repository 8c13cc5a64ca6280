/*
 * Maps touch coordinates in a TextView to a text line and a character offset. Each coordinate has
 * the padding subtracted, is clamped into the area inside the padding, and then has the scroll
 * added before the layout is queried.
 */
package aurora.lib.widget;

import android.widget.TextView;

class TextLayoutUtils {
	
	public static int getLineForY(TextView textView, float y) {
		// getLayout is used directly, so it must be non-null, which holds only after the text has
		// been laid out.
		return textView.getLayout().getLineForVertical(Math.round(toVerticalOffset(textView, y)));
	}
	
	public static int getOffsetForX(TextView textView, int line, float x) {
		return textView.getLayout().getOffsetForHorizontal(line, toHorizontalOffset(textView, x));
	}

	private static float toHorizontalOffset(TextView textView, float x) {
		// E.g. with width 200, left padding 10 and right padding 20: x = 5 clamps to 0, and x =
		// 250 gives 240, which clamps to 179; scrollX is then added.
		float offsetX = x - (float) textView.getTotalPaddingLeft();
		if (offsetX < 0f) {
			offsetX = 0f;
		} else {
			if (offsetX >= (float) (textView.getWidth() - textView.getTotalPaddingRight())) {
				offsetX = (float) ((textView.getWidth() - textView.getTotalPaddingRight()) - 1);
			}
		}
		offsetX += textView.getScrollX();
		return offsetX;
	}
	
	private static float toVerticalOffset(TextView textView, float y) {
		// Works the same way as the horizontal case, using top and bottom padding, height and
		// scrollY.
		float offsetY = y - (float) textView.getTotalPaddingTop();
		if (offsetY < 0f) {
			offsetY = 0f;
		} else {
			if (offsetY >= (float) (textView.getHeight() - textView.getTotalPaddingBottom())) {
				offsetY = (float) ((textView.getHeight() - textView.getTotalPaddingBottom()) - 1);
			}
		}
		offsetY += textView.getScrollY();
		return offsetY;
	}
}
