package aurora.lib.widget;

import android.view.View;

/**
 * Click listener of a loading-style AuroraButton: it keeps the button's caption and text colours,
 * which setUpdate replaces with the progress, and passes the click on.
 */
class LoadingClickListener implements View.OnClickListener {
	final AuroraButton button;
	final View.OnClickListener listener;

	LoadingClickListener(AuroraButton button, View.OnClickListener listener) {
		this.button = button;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Caption and colours are kept before the wrapped listener runs, even when there is none.
		button.caption = button.getText();
		button.textColors = button.getTextColors();
		if (listener != null) {
			listener.onClick(v);
		}
	}
}
