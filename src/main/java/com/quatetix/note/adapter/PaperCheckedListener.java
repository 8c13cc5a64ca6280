/*
 * Acts only when a paper row's check box becomes checked. It stores the row's position in
 * PaperListAdapter.selectedIndex and in the paper_which_selected preference, then refreshes the
 * list so the other rows redraw unchecked.
 */
package com.quatetix.note.adapter;

import android.widget.CompoundButton;

import com.quatetix.note.util.PreferenceUtil;

class PaperCheckedListener implements CompoundButton.OnCheckedChangeListener {
    
     final PaperListAdapter adapter;
     private final int position;

     PaperCheckedListener(PaperListAdapter adapter, int position) {
         this.adapter = adapter;
         this.position = position;
     }
   

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            adapter.selectedIndex = position;
            PreferenceUtil.putInt("paper_which_selected", position);
            adapter.notifyDataSetChanged();
        }
    }

}
