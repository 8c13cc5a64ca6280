package com.quatetix.note.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import aurora.lib.widget.MaxLengthInputFilter;

/**
 * Caps what can be typed into an edit text.
 */
public final class TextLimitUtils {

	private TextLimitUtils() {
	}

	/**
	 * Cuts input beyond max characters and shows the notice when it does.
	 */
	public static void setMaxLength(EditText editText, int max, final String notice) {
		// setFilters replaces every filter the field had before.
		editText.setFilters(new InputFilter[] { new MaxLengthInputFilter(max) {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				CharSequence kept = super.filter(source, start, end, dest, dstart, dend);
				// By the InputFilter contract, a non-null result means the input was changed, so
				// the notice shows only when characters were cut.
				if (kept != null) {
					ToastUtils.show(notice);
				}
				return kept;
			}
		} });
	}
}
