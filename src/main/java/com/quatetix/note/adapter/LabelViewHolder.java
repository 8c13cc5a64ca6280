/*
 * Caches the label row's text view so recycled rows skip the view lookup.
 */
package com.quatetix.note.adapter;

import android.widget.TextView;

class LabelViewHolder {
	TextView title;
}
