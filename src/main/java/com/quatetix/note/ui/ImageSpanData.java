/*
 * Groups an ImageSpan with start, end and spanSize values; toString prints all four fields.
 */
package com.quatetix.note.ui;

import android.text.style.ImageSpan;

class ImageSpanData
{

	int start;
	int end;
	ImageSpan span;
	int spanSize;

	@Override
	public String
			toString()
	{
		return "ImageSpanData [start=" + start + ", end=" + end + ", span="
				+ span + ", spanSize=" + spanSize + "]";
	}

}
