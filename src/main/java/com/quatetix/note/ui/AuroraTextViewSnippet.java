package com.quatetix.note.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import cc.skdogier.qaoisdfg.R;

/**
 * A summary line that shows a keyword: every match is coloured, and when the first match would
 * fall beyond the width of its line, the text starts shortly before it behind an ellipsis.
 */
public class AuroraTextViewSnippet extends TextView {

	private static final String ELLIPSIS = "\u2026";

	private String fullText;

	/**
	 * Package-visible so AuroraTextViewSnippet2 can search for it.
	 */
	String keyword;

	public AuroraTextViewSnippet(Context context) {
		super(context);
	}

	public AuroraTextViewSnippet(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AuroraTextViewSnippet(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setText(String text) {
		setText(text, (String) null);
	}

	public void setText(String text, String keyword) {
		fullText = text;
		this.keyword = keyword;
		// The full text is shown first. onLayout may then swap in a snippet, and requestLayout
		// makes sure onLayout runs for the new text.
		super.setText(highlight(text));
		requestLayout();
	}

	/**
	 * Where the keyword starts in text, -1 when absent; AuroraTextViewSnippet2 ignores case.
	 */
	int indexOfKeyword(String text, int from) {
		return text.indexOf(keyword, from);
	}

	CharSequence highlight(String text) {
		if (text == null || keyword == null || keyword.length() == 0) {
			return text;
		}
		SpannableString span = new SpannableString(text);
		int color = getResources().getColor(R.color.aurora_highlighted_color);
		// The search resumes after each match, so overlapping matches are not coloured twice. "aa"
		// in "aaa" colours only 0..2.
		for (int i = indexOfKeyword(text, 0); i != -1; i = indexOfKeyword(text, i + keyword.length())) {
			span.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (fullText == null || keyword == null || keyword.length() == 0) {
			return;
		}
		int index = indexOfKeyword(fullText, 0);
		int width = right - left - getPaddingLeft() - getPaddingRight();
		// A keyword at index 0 is already at the line's start, and -1 means it is absent. Neither
		// needs a snippet.
		if (index <= 0 || width <= 0) {
			return;
		}
		// The search starts at index - 1, so the keyword's own line is found. -1 + 1 gives 0 for
		// the first line.
		int lineStart = fullText.lastIndexOf('\n', index - 1) + 1;
		float untilEnd = getPaint().measureText(fullText, lineStart, index + keyword.length());
		if (untilEnd <= width) {
			return;
		}
		// Keep about a quarter of the line before the keyword.
		int start = index;
		// Characters are stepped back until about width / 4 of text precedes the keyword. A 400 px
		// width keeps up to 100 px.
		while (start > lineStart && getPaint().measureText(fullText, start - 1, index) < width / 4) {
			start--;
		}
		String snippet = ELLIPSIS + fullText.substring(start);
		// fullText is unchanged, so every later layout builds the same snippet. Comparing first
		// avoids setting the text again on each layout.
		if (!snippet.equals(getText().toString())) {
			super.setText(highlight(snippet));
		}
	}
}
