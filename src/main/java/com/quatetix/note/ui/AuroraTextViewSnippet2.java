package com.quatetix.note.ui;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * The title form of AuroraTextViewSnippet: the keyword is found whatever its case.
 */
public class AuroraTextViewSnippet2 extends AuroraTextViewSnippet {

	public AuroraTextViewSnippet2(Context context) {
		super(context);
	}

	public AuroraTextViewSnippet2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AuroraTextViewSnippet2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	int indexOfKeyword(String text, int from) {
		// Text and keyword are both lowercased in the default locale on every call, so matches
		// ignore case.
		return text.toLowerCase(Locale.getDefault()).indexOf(keyword.toLowerCase(Locale.getDefault()), from);
	}
}
