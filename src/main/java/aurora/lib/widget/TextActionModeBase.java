package aurora.lib.widget;

import android.graphics.Color;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatetix.resources.StringIds;

/**
 * The text toolbar of an AuroraEditText: the subclass makes its items and picks the ones that fit
 * the text each time the toolbar shows. The constructor calls neither initMenuItems nor
 * getClickListener; the subclass calls initMenuItems once its own fields are set.
 */
abstract class TextActionModeBase extends TextToolbarPopup {

	final AuroraEditText editText;
	final ViewGroup container;
	TextView pasteView;

	TextActionModeBase(AuroraEditText editText) {
		super(editText);
		this.editText = editText;
		// This is the same group object as toolbarGroup, so items added to container go into the
		// toolbar itself.
		container = toolbarGroup;
	}

	protected void initMenuItems() {
		pasteView = createItem(android.R.id.paste, StringIds.aurora_paste);
	}

	protected TextView createItem(int viewId, int titleStringRes) {
		TextView item = new TextView(context);
		item.setId(viewId);
		item.setText(titleStringRes);
		item.setTextColor(Color.WHITE);
		item.setGravity(Gravity.CENTER);
		// getClickListener is called once for each item, so it has to work by the time
		// initMenuItems runs; that is why the constructor calls neither.
		item.setOnClickListener(getClickListener());
		return item;
	}

	protected abstract View.OnClickListener getClickListener();

	protected abstract void populateMenu();

	@Override
	protected void onPrepareBackground() {
		populateMenu();
	}

	boolean isActive() {
		return isShowing();
	}

	void hideMenu() {
		dismiss();
	}

	/**
	 * Shows the toolbar, filled anew, centred over the selection (or the cursor) on its first line.
	 */
	void startSelection() {
		Layout layout = editText.getLayout();
		if (layout == null) {
			return;
		}
		// With no selection the offsets can be negative; they are clamped to 0, which puts the
		// toolbar at the start of the text.
		int start = Math.max(0, editText.getSelectionStart());
		int end = Math.max(0, editText.getSelectionEnd());
		// Only the start's line is used, so a selection across several lines is placed on its
		// first line.
		int line = layout.getLineForOffset(start);
		int[] location = new int[2];
		editText.getLocationOnScreen(location);
		// The midpoint of the two offsets: with start at 40 px and end at 120 px the toolbar
		// centres on 80 px, plus the view's screen position and content offset.
		int x = location[0] + editText.getContentOffsetX()
				+ (int) ((layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(end)) / 2);
		int top = layout.getLineTop(line);
		int bottom = layout.getLineBottom(line);
		int y = location[1] + editText.getContentOffsetY() + (top + bottom) / 2;
		// Every call dismisses first, so a toolbar that is already up is shown again at the new
		// place.
		hideMenu();
		show(x, y, bottom - top, false);
	}
}
