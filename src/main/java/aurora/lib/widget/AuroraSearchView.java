package aurora.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatetix.resources.StringIds;

/**
 * Search box of the aurora search bar: a search button, the query field with its hint and a close
 * button that clears the text. Text changes and submits go to the OnQueryTextListener.
 */
public class AuroraSearchView extends LinearLayout {

	/**
	 * Opens the field and brings up the keyboard; shares one click listener with the close button
	 * and the field.
	 */
	View searchButton;
	View closeButton;
	SearchQueryTextView queryTextView;
	/** Shown over the field while it is empty. */
	View hintView;
	boolean showImeOnTouch = true;
	InputMethodManager inputMethodManager;
	/** Cleared by SearchViewAnimationListener when an animation of the view ends. */
	boolean animating;
	/**
	 * The opening reveal, run by SearchViewProgressThread: the view is drawn up to progress pixels
	 * from its left edge until progress reaches maxProgress, its width.
	 */
	int progressStep;
	boolean slowStart;
	double progress;
	double maxProgress;
	boolean progressRunning;
	final Handler progressHandler = new SearchViewHandler(this);
	private final Runnable deferredUpdate = new SearchViewRunnable(this);
	private OnQueryTextListener queryTextListener;

	public AuroraSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		ImageView search = new ImageView(context);
		search.setImageResource(android.R.drawable.ic_menu_search);
		searchButton = search;
		addView(search, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		FrameLayout field = new FrameLayout(context);
		queryTextView = new SearchQueryTextView(context);
		queryTextView.setBackground(null);
		queryTextView.setSingleLine(true);
		queryTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		field.addView(queryTextView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
		TextView hint = new TextView(context);
		hint.setText(StringIds.aurora_searchview_hint);
		hint.setTextColor(Color.GRAY);
		// The hint takes the field's left padding so it starts where typed text starts.
		hint.setPadding(queryTextView.getPaddingLeft(), 0, 0, 0);
		hintView = hint;
		field.addView(hint, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
		// Zero width with weight 1 lets the field take all the room left between the two buttons.
		addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		ImageView close = new ImageView(context);
		close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		// INVISIBLE rather than GONE keeps the button's space, so the field does not resize when
		// text appears or clears.
		close.setVisibility(INVISIBLE);
		closeButton = close;
		addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		View.OnClickListener clickListener = new SearchViewClickListener(this);
		searchButton.setOnClickListener(clickListener);
		closeButton.setOnClickListener(clickListener);
		queryTextView.setOnClickListener(clickListener);
		queryTextView.setOnKeyListener(new SearchViewKeyListener(this));
		queryTextView.addTextChangedListener(new SearchViewTextWatcher(this));
		queryTextView.setOnItemClickListener(new SearchViewItemClickListener(this));
		queryTextView.setOnItemSelectedListener(new SearchViewItemSelectedListener(this));
		setOnTouchListener(new SearchViewTouchListener(this));
	}

	public void setOnQueryTextListener(OnQueryTextListener listener) {
		queryTextListener = listener;
	}

	void onSearchButtonClick() {
		queryTextView.requestFocus();
		setImeVisibility(true);
	}

	void onCloseButtonClick() {
		queryTextView.setText("");
		queryTextView.requestFocus();
		setImeVisibility(true);
	}

	void onQueryTextClick() {
		setImeVisibility(true);
	}

	/**
	 * A listener that does not take the query leaves the keyboard and the suggestions closed.
	 */
	void submitQuery() {
		String query = queryTextView.getText().toString();
		// With no listener, or one that returns false, the keyboard and the drop-down are closed
		// here.
		if (queryTextListener == null || !queryTextListener.onQueryTextSubmit(query)) {
			setImeVisibility(false);
			queryTextView.dismissDropDown();
		}
	}

	void onTextChanged(CharSequence newText) {
		// At most one update is pending; a burst of changes gives a single update after the last
		// one.
		removeCallbacks(deferredUpdate);
		post(deferredUpdate);
		if (queryTextListener != null) {
			queryTextListener.onQueryTextChange(newText.toString());
		}
	}

	/**
	 * Run after the text change is through: the close button shows only while there is text.
	 */
	void runDeferredUpdate() {
		closeButton.setVisibility(queryTextView.getText().length() > 0 ? VISIBLE : INVISIBLE);
	}

	/**
	 * A suggestion highlighted with the keys is shown in the field, without filtering again.
	 */
	void onSuggestionSelected(int position) {
		// The false flag keeps the drop-down from filtering on the text set here.
		queryTextView.setText(String.valueOf(queryTextView.getAdapter().getItem(position)), false);
		// The cursor goes to the end of the suggestion.
		queryTextView.setSelection(queryTextView.length());
	}

	/**
	 * The field holds the suggestion by now; it is submitted.
	 */
	boolean onSuggestionClick(int position) {
		queryTextView.dismissDropDown();
		submitQuery();
		return true;
	}

	/**
	 * Enter on a highlighted suggestion takes it.
	 */
	boolean onSuggestionKey(View view, int keyCode, KeyEvent event) {
		// Only the key release counts, so one press submits once.
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
			// The highlighted suggestion is written into the field before it is submitted.
			onSuggestionSelected(queryTextView.getListSelection());
			return onSuggestionClick(queryTextView.getListSelection());
		}
		return false;
	}

	/**
	 * Called from the progress thread too: the keyboard is shown from the UI thread.
	 */
	void setImeVisibility(boolean visible) {
		if (visible) {
			// Posted, so the keyboard is shown on the UI thread whichever thread calls this.
			post(new ImeRunnable(this));
		} else if (inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
		}
	}

	/**
	 * Once the search bar has come in: the query field takes the focus, the view is revealed from
	 * the left and the keyboard comes up.
	 */
	public void getFocus() {
		queryTextView.requestFocus();
		// While a reveal runs, a second call only moves the focus, so only one progress thread
		// runs at a time.
		if (progressRunning) {
			return;
		}
		progressStep = 0;
		slowStart = true;
		// The reveal starts at 100 pixels, so the leftmost 100 pixels show from the first frame.
		progress = 100.0D;
		maxProgress = getWidth();
		progressRunning = true;
		new SearchViewProgressThread(this).start();
	}

	/**
	 * Grows faster with each step.
	 */
	double progressOffset(int step) {
		// Step 1 gives 4, step 5 gives 100 and step 10 gives 400.
		return 4.0D * step * step;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (progressRunning) {
			canvas.save();
			// Children right of progress are not drawn; save and restore keep the clip from
			// reaching later drawing.
			canvas.clipRect(0, 0, (float) progress, getHeight());
			super.dispatchDraw(canvas);
			canvas.restore();
		} else {
			super.dispatchDraw(canvas);
		}
	}

	/**
	 * Once the search bar has gone: no text, no focus, no keyboard.
	 */
	public void reset() {
		queryTextView.setText("");
		queryTextView.clearFocus();
		setImeVisibility(false);
	}
}
