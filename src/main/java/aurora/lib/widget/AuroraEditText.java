package aurora.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quatetix.note.AuroraResourceIds;
import com.quatetix.resources.DrawableIds;

/**
 * Edit text with the aurora text selection: two handles, each in its own popup, and a floating
 * toolbar (Select, Select all, Cut, Copy, Paste, Input method) in place of the platform ones.
 */
public class AuroraEditText extends EditText {

	final Context context;
	Drawable selectHandleLeft;
	Drawable selectHandleRight;
	int selectHandleLeftRes;
	int selectHandleRightRes;
	/**
	 * The selection the handles hold; the position tracker applies it on every draw while they
	 * show.
	 */
	int selStart;
	int selEnd;
	/** Set by Select all, so that the selection started next keeps the whole text. */
	boolean selectAllPending;
	/** -1 while no handle is dragged. */
	int activeHandle = -1;
	final int[] locationInWindow = new int[2];
	final SelectionHandleController selectionController;
	OnFocusChangedListener focusChangedListener;
	private DrawPositionTracker positionTracker;
	private TextActionMode textActionMode;
	private float touchX;
	private float touchY;
	private boolean longClicked;

	public AuroraEditText(Context context) {
		this(context, null);
	}

	public AuroraEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public AuroraEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(attrs, AuroraResourceIds.AuroraEditText, defStyle, 0);
		selectHandleLeftRes = a.getResourceId(AuroraResourceIds.AuroraEditText_auroraTextSelectHandleLeft,
				DrawableIds.aurora_text_select_handle_left);
		selectHandleRightRes = a.getResourceId(AuroraResourceIds.AuroraEditText_auroraTextSelectHandleRight,
				DrawableIds.aurora_text_select_handle_right);
		a.recycle();
		selectionController = new SelectionHandleController(this);
		// The controller follows touch-mode changes for as long as the view tree observer lives.
		getViewTreeObserver().addOnTouchModeChangeListener(selectionController);
		setOnFocusChangeListener(new EditFocusHandler(this));
	}

	SelectionHandleController getGnSelectionController() {
		return selectionController;
	}

	DrawPositionTracker getGnPositionListener() {
		if (positionTracker == null) {
			// Created on first use; an edit text that never selects has none.
			positionTracker = new DrawPositionTracker(this);
		}
		return positionTracker;
	}

	TextActionMode getTextActionMode() {
		if (textActionMode == null) {
			textActionMode = new TextActionMode(this);
		}
		return textActionMode;
	}

	/**
	 * Whether a point in view coordinates lies on the view.
	 */
	boolean isPositionVisible(int x, int y) {
		// The bounds are inclusive, so a point on the right or bottom edge counts as on the view.
		return x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight();
	}

	/**
	 * Offsets from text layout coordinates to view coordinates.
	 */
	int getContentOffsetX() {
		// Example: a left padding of 20 with a scroll of 5 gives 15, which is added to a layout x
		// to get a view x.
		return getCompoundPaddingLeft() - getScrollX();
	}

	int getContentOffsetY() {
		return getExtendedPaddingTop() - getScrollY();
	}

	/**
	 * A long press shows the toolbar: on a selection with its handles, else at the place pressed,
	 * where the cursor goes.
	 */
	@Override
	public boolean performLongClick() {
		longClicked = true;
		if (hasSelection()) {
			startTextSelection();
		} else {
			// touchX and touchY come from the last ACTION_DOWN, so the cursor goes where the press
			// began.
			Selection.setSelection(getText(), getOffsetForPosition(touchX, touchY));
		}
		showToolbar();
		// super is not called, so the platform's own selection mode never starts. Returning true
		// consumes the long press.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// A new touch in the text ends the selection; a long press may start it again.
			touchX = event.getX();
			touchY = event.getY();
			longClicked = false;
			hideToolbar();
			selectionController.hide();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP && longClicked) {
			// Lifting the finger after a long press would otherwise put the cursor there.
			event.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Closed before super, so no toolbar or handle popup outlives the view's window.
		hideToolbar();
		selectionController.hide();
		super.onDetachedFromWindow();
	}

	/**
	 * Brings up the handles on the selection. Select (no selection) takes the word at the cursor,
	 * or the character next to it; Select all keeps the whole text.
	 */
	void startTextSelection() {
		Editable text = getText();
		if (!selectAllPending && !hasSelection() && text.length() > 0) {
			// getSelectionStart can be -1 when there is no cursor; the max keeps the scan inside
			// the text.
			int start = Math.max(0, getSelectionStart());
			int end = start;
			// Example: in "ab cd" with the cursor at 4, start moves back to 3 and end forward to
			// 5, selecting "cd".
			while (start > 0 && Character.isLetterOrDigit(text.charAt(start - 1))) {
				start--;
			}
			while (end < text.length() && Character.isLetterOrDigit(text.charAt(end))) {
				end++;
			}
			// With no word at the cursor, the next character is taken, or the previous one at the
			// end. The text is not empty, so start never goes below 0.
			if (start == end) {
				if (end < text.length()) {
					end++;
				} else {
					start--;
				}
			}
			Selection.setSelection(text, start, end);
		}
		// Cleared whether or not it was used, so only the one selection started next keeps the
		// whole text.
		selectAllPending = false;
		selectionController.show();
	}

	/**
	 * After a toolbar action: Select all goes on into the selection; the others end it, leaving the
	 * cursor at its end.
	 */
	void onTextAction(int id) {
		if (id != android.R.id.selectAll) {
			selectionController.hide();
			// Collapses the selection to a cursor at its end.
			Selection.setSelection(getText(), getSelectionEnd());
		}
	}

	/**
	 * Takes the selection the text has now as the one the handles hold, so that the next draw does
	 * not put back the one from before an edit.
	 */
	void refreshSelection() {
		selStart = getSelectionStart();
		selEnd = getSelectionEnd();
	}

	boolean canSelectAll() {
		// Select all is offered only when the movement method allows arbitrary selection.
		return getMovementMethod() != null && getMovementMethod().canSelectArbitrarily();
	}

	/**
	 * Switching is offered only when more than one input method is enabled.
	 */
	boolean canSwitchInputMethod() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm != null && imm.getEnabledInputMethodList().size() > 1;
	}

	/**
	 * Hides the toolbar while a handle is dragged.
	 */
	void hideToolbar() {
		if (textActionMode != null) {
			textActionMode.hideMenu();
		}
	}

	/**
	 * Shows the toolbar at the selection, or at the cursor, with the actions that fit it.
	 */
	void showToolbar() {
		getTextActionMode().startSelection();
	}
}
