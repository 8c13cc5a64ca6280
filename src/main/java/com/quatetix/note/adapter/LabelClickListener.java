/*
 * Row tap handler that opens LabelTabActivity2 for one label, passing its name as the labelname
 * extra. The activity is started for a result, so the main activity receives the outcome under
 * request code 103.
 */
package com.quatetix.note.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatetix.note.activity.LabelTabActivity2;

class LabelClickListener implements View.OnClickListener {

    private final String labelName;

    final LabelAdapter adapter;

    LabelClickListener(LabelAdapter labelAdapter, String name) {
        adapter = labelAdapter;
        this.labelName = name;
    }

    @Override
    public void onClick(View v) {
        Bundle extras = new Bundle();
        extras.putString("labelname", labelName);
        Intent intent = new Intent(adapter.context, LabelTabActivity2.class);
        intent.putExtras(extras);
        // 使用Bundle传递参数
        adapter.activity.startActivityForResult(intent, 103);
    }

}
