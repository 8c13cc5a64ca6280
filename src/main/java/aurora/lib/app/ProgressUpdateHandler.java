/*
 * Rewrites the progress dialog's number and percent text from its bar's current progress and max
 * on each message, reading the dialog's package-visible fields directly. It is created in the
 * dialog's onCreate, so it runs on that thread's looper.
 */
package aurora.lib.app;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;

class ProgressUpdateHandler extends Handler {
	final AuroraProgressDialog dialog;

	ProgressUpdateHandler(AuroraProgressDialog dialog) {
		this.dialog = dialog;
	}

	public void handleMessage (Message msg) {
		super.handleMessage(msg);
		int progress = dialog.progressBar.getProgress();
		int max = dialog.progressBar.getMax();
		double percent;

		if(dialog.progressNumberFormat != null) {
			dialog.progressNumberView.setText(String.format(dialog.progressNumberFormat, new Object[]{Integer.valueOf(progress), Integer.valueOf(max)}));
		} else {
			dialog.progressNumberView.setText("");
		}
		if(dialog.percentFormat != null) {
			// For example, progress 30 of max 200 gives 0.15, shown as "15%".
			percent = (double) progress / (double) max;
			dialog.progressPercentView.setText(new SpannableString(dialog.percentFormat.format(percent)));
		} else {
			dialog.progressPercentView.setText("");
		}
	}
}
