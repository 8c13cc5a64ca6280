/*
 * Swaps RecordActivity2's loading view for its content view and then starts recordHelper, so
 * recording starts only after the content is visible.
 */
package com.quatetix.note.activity.record;

import android.view.View;

class ShowContentViewAction implements ViewSwitchAction
{
    final RecordActivity2 activity;
    
    ShowContentViewAction(RecordActivity2 activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void apply()
    {
        activity.loadingView.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
        activity.recordHelper.start();
    }
}
