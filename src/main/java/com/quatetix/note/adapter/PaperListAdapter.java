/*
 * Shows a fixed number of paper rows, each with a name, a selection check box, and edit and share
 * icons. selectedIndex is read from the paper_which_selected preference at construction and is
 * shared with PaperCheckedListener, which writes it back and refreshes the list. getView then
 * checks only the row at that index. Each bind attaches new listeners that hold the row's current
 * position.
 */
package com.quatetix.note.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import aurora.lib.widget.AuroraCheckBox;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.util.PreferenceUtil;

public class PaperListAdapter extends BaseAdapter {
    /**
     * The row count is fixed at two; getItem and getItemId return the position itself.
     */
    private int paperCount = 2;
    Context context;
    int selectedIndex;
    public PaperListAdapter(Context context) {
        this.context = context;
        // Defaults to the first row when no choice was saved.
        selectedIndex = PreferenceUtil.getInt("paper_which_selected", 0);
    }

    @Override
    public int getCount() {
        return paperCount;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaperItemViewHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.note_paper_list_item, parent, false);
            holder = new PaperItemViewHolder();
            holder.nameView = (TextView)convertView.findViewById(R.id.paper_name);
            holder.selectedBox = (AuroraCheckBox)convertView.findViewById(R.id.paper_selected);
            holder.editView = (ImageView)convertView.findViewById(R.id.paper_edit_view);
            holder.shareView = (ImageView)convertView.findViewById(R.id.paper_share_view);
            convertView.setTag(holder);
        } else {
            holder = (PaperItemViewHolder)convertView.getTag();
        }
        // The selected row cannot be clicked, so it cannot be unchecked by tapping it. Only
        // choosing another row changes the selection. The listener of the row's earlier position
        // goes first, so that checking the box here does not report that position.
        holder.selectedBox.setOnCheckedChangeListener(null);
        if(selectedIndex == position){
            holder.selectedBox.setChecked(true);
            holder.selectedBox.setClickable(false);
        } else {
            holder.selectedBox.setChecked(false);
            holder.selectedBox.setClickable(true);
        }
        holder.selectedBox.setOnCheckedChangeListener(new PaperCheckedListener(this, position));
        // Every row shows the same name and icons; rows differ only in check state and in the
        // position their listeners carry.
        holder.nameView.setText(R.string.note_change_paper);
        holder.editView.setImageResource(R.drawable.ic_launcher);
        holder.shareView.setImageResource(R.drawable.ic_launcher);
        holder.editView.setOnClickListener(new PaperEditClickListener(this, position));
        holder.shareView.setOnClickListener(new PaperShareClickListener(this, position));
        return convertView;
    }
}
