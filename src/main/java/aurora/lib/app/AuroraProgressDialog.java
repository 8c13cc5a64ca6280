/*
 * Shows a progress dialog that, in onCreate, inflates one of two layouts: a horizontal bar when
 * style is 1, or otherwise a spinner with a message beside it. Every setter first checks whether
 * the ProgressBar exists. Before onCreate it only stores the value in a field, and onCreate
 * replays those fields onto the new bar. After creation, changes go straight to the bar. In the
 * horizontal style, each change also asks ProgressUpdateHandler, through sendUpdateMessage, to
 * rewrite the number and percent text.
 */
package aurora.lib.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.NumberFormat;

import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.LayoutIds;
import com.quatetix.note.AuroraResourceIds;
import com.quatetix.resources.util.DensityUtil;

public class AuroraProgressDialog extends AuroraAlertDialog {
	ProgressBar progressBar;
	TextView progressNumberView;
	private TextView messageView;
	TextView progressPercentView;
	String progressNumberFormat;
	/**
	 * Percent formatter with no fraction digits, so in an English locale a ratio of 0.456 is shown
	 * as "46%".
	 */
	NumberFormat percentFormat;
	/**
	 * maxProgress through pendingSecondaryIncrement hold values set before onCreate; onCreate
	 * replays only the positive ones.
	 */
	private int maxProgress;
	private int initialProgress;
	private int initialSecondaryProgress;
	private CharSequence pendingMessage;
	/**
	 * Increments made before onCreate add up here, so incrementProgressBy(5) then
	 * incrementProgressBy(-2) replays as a single increment of 3.
	 */
	private int pendingIncrement;
	private int pendingSecondaryIncrement;
	private Drawable progressDrawable;
	private boolean indeterminate;
	private Drawable indeterminateDrawable;
	/**
	 * True between onStart and onStop.
	 */
	private boolean started;
	private Handler progressHandler;
	private boolean spinnerStyle;
	private CharSequence lastMessage;
	private LinearLayout bodyLayout;
	private int style = 0;

	public AuroraProgressDialog (Context context) {
		super(context);
		this.initFormats();
	}

	/**
	 * Same as the full overload, with no cancel listener.
	 */
	public static AuroraProgressDialog createAndShow (Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable) {
		return createAndShow(context, title, message, indeterminate, cancelable, null);
	}

	public static AuroraProgressDialog createAndShow (Context context, CharSequence title, CharSequence message, boolean indeterminate,
													  boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		// Every value is set before show, so until the layout exists each setter only stores into
		// its pending field.
		AuroraProgressDialog dialog = new AuroraProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}

	private void initFormats () {
		this.progressNumberFormat = "#.##";
		this.percentFormat = NumberFormat.getPercentInstance();
		this.percentFormat.setMaximumFractionDigits(0);
	}

	private void sendUpdateMessage () {
		// Requests a redraw only in the horizontal style, and only when no what-0 message is
		// already queued. A burst of setProgress calls before the handler runs therefore yields a
		// single text update.
		if(this.style == 1 && this.progressHandler != null && !this.progressHandler.hasMessages(0)) {
			this.progressHandler.sendEmptyMessage(0);
		}
	}

	public void setProgressDrawable (Drawable drawable) {
		if(this.progressBar != null) {
			this.progressBar.setProgressDrawable(drawable);
		} else {
			this.progressDrawable = drawable;
		}
	}

	public void setMessage (CharSequence message) {
		if(this.progressBar != null) {
			// The horizontal layout keeps no message view in this class, so the message goes to
			// the base dialog.
			if(this.style == 1) {
				super.setMessage(message);
			} else {
				this.messageView.setText(message);
				if(this.bodyLayout != null) {
					// A non-empty message shows the view with 12dp of left padding. An empty or
					// null one hides the view and drops that padding, leaving the spinner alone in
					// the centred body.
					if(!TextUtils.isEmpty(message)) {
						this.messageView.setVisibility(View.VISIBLE);
						this.messageView.setPadding(DensityUtil.dipToPx(this.context, 12.0F), this.messageView.getPaddingTop(), this.messageView.getPaddingRight(), this.messageView.getPaddingBottom());
						this.bodyLayout.setGravity(Gravity.CENTER);
					} else {
						this.messageView.setVisibility(View.GONE);
						this.messageView.setPadding(0, this.messageView.getPaddingTop(), this.messageView.getPaddingRight(), this.messageView.getPaddingBottom());
						this.bodyLayout.setGravity(Gravity.CENTER);
					}
				}
			}
		} else {
			this.pendingMessage = message;
		}

		// Recorded in every case, whether the layout exists or not.
		this.lastMessage = message;
	}

	public void setIndeterminate (boolean indeterminate) {
		// Only the horizontal layout sets progressPercentView, so the spinner style skips this
		// step; the percent text is hidden while indeterminate.
		if(this.progressPercentView != null) {
			this.progressPercentView.setVisibility(indeterminate ? View.GONE : View.VISIBLE);
		}

		if(this.progressBar != null) {
			this.progressBar.setIndeterminate(indeterminate);
		} else {
			this.indeterminate = indeterminate;
		}

	}

	public void setProgress (int value) {
		// Like the other setters this is gated on the bar existing, so a value set before onCreate
		// is stored and replayed there.
		if(this.progressBar != null) {
			this.progressBar.setProgress(value);
			this.sendUpdateMessage();
		} else {
			this.initialProgress = value;
		}

	}

	public void setIndeterminateDrawable (Drawable drawable) {
		if(this.progressBar != null) {
			this.progressBar.setIndeterminateDrawable(drawable);
		} else {
			this.indeterminateDrawable = drawable;
		}

	}

	public void setSecondaryProgress (int secondaryProgress) {
		if(this.progressBar != null) {
			this.progressBar.setSecondaryProgress(secondaryProgress);
			this.sendUpdateMessage();
		} else {
			this.initialSecondaryProgress = secondaryProgress;
		}

	}

	public void setMax (int max) {
		if(this.progressBar != null) {
			this.progressBar.setMax(max);
			this.sendUpdateMessage();
		} else {
			this.maxProgress = max;
		}

	}

	public void incrementProgressBy (int diff) {
		if(this.progressBar != null) {
			this.progressBar.incrementProgressBy(diff);
			this.sendUpdateMessage();
		} else {
			this.pendingIncrement += diff;
		}

	}

	public void incrementSecondaryProgressBy (int diff) {
		if(this.progressBar != null) {
			this.progressBar.incrementSecondaryProgressBy(diff);
			this.sendUpdateMessage();
		} else {
			this.pendingSecondaryIncrement += diff;
		}

	}

	protected void onCreate (Bundle savedInstanceState) {
		LayoutInflater inflater = LayoutInflater.from(this.getContext());
		// Reads the two layout resource ids from the AuroraAlertDialog styleable; each lookup
		// falls back to a built-in layout when its attribute is unset.
		TypedArray a = this.getContext().obtainStyledAttributes(null, AuroraResourceIds.AuroraAlertDialog, 0, this.getListPosition());
		if(this.style == 1) {
			this.spinnerStyle = false;
			// The handler is created only in this style, which is what lets sendUpdateMessage post
			// anything.
			this.progressHandler = new ProgressUpdateHandler(this);
			View view = inflater.inflate(a.getResourceId(AuroraResourceIds.AuroraAlertDialog_aurorahorizontalProgressLayout, LayoutIds.aurora_alert_dialog_progress), null);
			this.progressBar = (ProgressBar) view.findViewById(AuroraIds.aurora_progress);
			this.progressNumberView = (TextView) view.findViewById(AuroraIds.aurora_progress_number);
			this.progressPercentView = (TextView) view.findViewById(AuroraIds.aurora_progress_percent);
			this.setCustomView(view);
		} else {
			this.spinnerStyle = true;
			View view = inflater.inflate(a.getResourceId(AuroraResourceIds.AuroraAlertDialog_auroraprogressLayout, LayoutIds.aurora_progress_dialog), null);
			this.bodyLayout = (LinearLayout) view.findViewById(AuroraIds.aurora_body);
			this.progressBar = (ProgressBar) view.findViewById(AuroraIds.aurora_progress);
			this.messageView = (TextView) view.findViewById(AuroraIds.aurora_message);
			this.setCustomView(view);
		}

		// Recycled as soon as both layout ids are read, since the array is not touched after this.
		a.recycle();
		// Max is replayed before progress because ProgressBar clamps progress to its current max.
		// With setMax(500) and setProgress(300) stored, this order keeps 300, while replaying
		// progress first would clamp it to the default max of 100.
		if(this.maxProgress > 0) {
			this.setMax(this.maxProgress);
		}

		if(this.initialProgress > 0) {
			this.setProgress(this.initialProgress);
		}

		if(this.initialSecondaryProgress > 0) {
			this.setSecondaryProgress(this.initialSecondaryProgress);
		}

		// Only a positive net increment is replayed; a net of zero or less, such as 5 then -8, is
		// dropped.
		if(this.pendingIncrement > 0) {
			this.incrementProgressBy(this.pendingIncrement);
		}

		if(this.pendingSecondaryIncrement > 0) {
			this.incrementSecondaryProgressBy(this.pendingSecondaryIncrement);
		}

		if(this.progressDrawable != null) {
			this.setProgressDrawable(this.progressDrawable);
		}

		if(this.indeterminateDrawable != null) {
			this.setIndeterminateDrawable(this.indeterminateDrawable);
		}

		if(this.pendingMessage != null) {
			this.setMessage(this.pendingMessage);
		}

		// Always applied, so the stored flag (false unless set) reaches the bar and, in the
		// horizontal style, the percent view.
		this.setIndeterminate(this.indeterminate);
		// With false, BaseDialog's version leaves cancelable as it was.
		this.setCanceledOnTouchOutside(false);
		// Posts an initial redraw so the number and percent text match the bar even when nothing
		// was replayed. super.onCreate runs last, after the custom view is in place.
		this.sendUpdateMessage();
		super.onCreate(savedInstanceState);
	}

	public void onStart () {
		super.onStart();
		this.started = true;
	}

	protected void onStop () {
		super.onStop();
		this.started = false;
	}

	public synchronized void show () {
		super.show();
	}

}
