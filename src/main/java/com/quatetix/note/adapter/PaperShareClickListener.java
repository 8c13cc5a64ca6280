/*
 * Opens NotePaperViewActivity from a paper row's share icon with ic_launcher as drawable_id, the
 * same as the edit icon. The row position is kept but does not change the intent.
 */
package com.quatetix.note.adapter;

import android.content.Intent;
import android.view.View;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.activity.manager.NotePaperViewActivity;

class PaperShareClickListener implements View.OnClickListener {
    final PaperListAdapter adapter;
    private final int position;
    PaperShareClickListener(PaperListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(position == 0){}
        Intent intent = new Intent(adapter.context, NotePaperViewActivity.class);
        intent.putExtra("drawable_id", R.drawable.ic_launcher);
        adapter.context.startActivity(intent);
    }   

}
