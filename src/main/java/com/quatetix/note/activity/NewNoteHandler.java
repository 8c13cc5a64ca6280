/*
 * Loads note content for NewNoteActivity in two steps on the handler's thread: startLoading shows
 * the loading dialog and posts the start message, which launches ContentGenerator on a new thread;
 * that thread calls notifyLoaded, and the done message puts noteText into the editor and dismisses
 * the dialog. The activity is held weakly, so messages that arrive after it is collected are
 * dropped.
 */
package com.quatetix.note.activity;

import android.os.Handler;
import android.os.Message;

import com.quatetix.note.util.Logger;

import java.lang.ref.WeakReference;

class NewNoteHandler extends Handler {

	final private int startWhat;
    final private int doneWhat;
    private WeakReference<NewNoteActivity> activityRef;


	public NewNoteHandler(NewNoteActivity activity) {
        startWhat = 0;
        doneWhat = 1;
        this.activityRef = new WeakReference<NewNoteActivity>(activity);
    }

	public void startLoading() {
		NewNoteActivity activity = activityRef.get();
		if (activity != null) {
			activity.loadingDialog.show();
			sendEmptyMessage(startWhat);
		}
    }

    public void notifyLoaded() {
    	sendEmptyMessage(doneWhat);
    }

	@Override
	public void handleMessage(Message msg) {
		NewNoteActivity activity = activityRef.get();
		if (activity != null) {
			switch (msg.what) {
	            // Cases 0 and 1 are the values given to startWhat and doneWhat.
	            case 0:
	                Logger.debug("NewNoteActivity", "New oncreate the currenttime3 =" + System.currentTimeMillis());
	            	new Thread(new ContentGenerator(this, activity)).start();
	                break;
	            case 1:
	            	Logger.debug("NewNoteActivity", "New oncreate the currenttime4 =" + System.currentTimeMillis());
	            	activity.contentEdit.setText(activity.noteText);
	            	Logger.debug("NewNoteActivity", "New oncreate the currenttime5 =" + System.currentTimeMillis());
	            	activity.loadingDialog.dismiss();
	                break;

	            default:
	                super.handleMessage(msg);
	        }
		}
    }
}
