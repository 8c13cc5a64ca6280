/*
 * Holds the name, check box, edit and share views of one PaperListAdapter row.
 */
package com.quatetix.note.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import aurora.lib.widget.AuroraCheckBox;

class PaperItemViewHolder {
    TextView nameView;
    AuroraCheckBox selectedBox;
    ImageView editView, shareView;

}
