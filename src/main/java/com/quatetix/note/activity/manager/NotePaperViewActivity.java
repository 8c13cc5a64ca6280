/*
 * Shows one drawable chosen by the drawable_id extra and hands taps on the image to
 * FinishClickListener.
 */
package com.quatetix.note.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import cc.skdogier.qaoisdfg.R;

public class NotePaperViewActivity extends Activity{	
	private int drawableId;
	
	private void readIntent(){
		Intent intent = getIntent();
		// Without the extra, drawableId keeps its default of 0.
		if(intent!=null&&intent.hasExtra("drawable_id")){
			drawableId = intent.getIntExtra("drawable_id",R.drawable.forum_loading_default);
		}
	}
	
	private void initView(){
		ImageView paperView = (ImageView) findViewById(R.id.paper_view);
		// A zero id, which comes from a missing extra, falls back to the launcher icon.
		paperView.setImageResource((drawableId==0)?R.drawable.ic_launcher:drawableId);
		paperView.setOnClickListener(new FinishClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.note_paper_view_activity);		
		readIntent();
		initView();
	}
}
