/*
 * Handles a tap in the recommend dialog's list. The tapped position is stored as the do_recommend
 * preference. Position 0 also opens a web page through a VIEW intent, and the dialog is dismissed
 * every time.
 */
package com.quatetix.note;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class RecommendClickListener
	implements AdapterView.OnItemClickListener
{
	final NoteMainActivity activity;
	
	RecommendClickListener(NoteMainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Only position 1 stores true; every other position stores false.
		boolean doRecommend = position == 1;
		activity.getSharedPreferences("note_share_pref", Context.MODE_PRIVATE).edit().putBoolean("do_recommend", doRecommend).commit();
		if (position == 0)
		{
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse("http://www.vendor.example"));
			activity.startActivity(intent);
		}
		activity.mRecommendDialog.dismiss();
	}

	
}
