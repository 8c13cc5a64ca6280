/*
 * Text selection action menu for an AuroraEditText. initMenuItems creates the select-all, select,
 * copy, cut and input-method items. populateMenu chooses which of them, plus the paste item,
 * appear for the current text and selection. A click on an item reaches performMenuAction through
 * TextActionClickListener; that method reads the selection, acts on the text and the system
 * clipboard, and reports the action id to the edit text through onTextAction.
 */
package aurora.lib.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.quatetix.resources.StringIds;

class TextActionMode extends TextActionModeBase {

	/**
	 * Each string resource id is passed to createItem alongside the android.R action id for the
	 * same item.
	 */
	private static final int ID_SELECT_ALL = StringIds.aurora_selectAll;
	private static final int ID_SELECT = StringIds.aurora_select;
	private static final int ID_CUT = StringIds.aurora_cut;
	private static final int ID_COPY = StringIds.aurora_copy;
	private static final int ID_INPUT_METHOD = StringIds.aurora_inputMethod;
	private TextView selectAllView;
	private TextView selectTextView;
	private TextView cutView;
	private TextView copyView;
	private TextView inputMethodView;
	/**
	 * This single listener is what getClickListener returns.
	 */
	private View.OnClickListener clickListener = new TextActionClickListener(this);

	TextActionMode(AuroraEditText editText) {
		super(editText);
		initMenuItems();
	}

	/**
	 * Returns true for every handled action id, even when paste finds nothing to paste, and false
	 * for any other id.
	 */
	final boolean performMenuAction(int menuId) {
		CharSequence charSequence = editText.getText();
		int textLength = charSequence.length();
		// Without focus the range is the whole text; with focus the selection bounds are ordered
		// and clamped at zero, e.g. a selection of 7 to 3 gives start 3 and end 7, and -1 to -1
		// gives 0 to 0.
		int start = 0;
		int end = textLength;
		if (editText.isFocused()) {
			int selStart = editText.getSelectionStart();
			int selEnd = editText.getSelectionEnd();
			start = Math.max(0, Math.min(selStart, selEnd));
			end = Math.max(0, Math.max(selStart, selEnd));
		}
		ClipboardManager systemService = (ClipboardManager) editText.getContext()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		boolean isActionPerformed = false;
		switch (menuId) {
		case android.R.id.selectAll:
			// The Spannable selection and the edit text's own selStart and selEnd fields are both
			// set to span 0 to the length before select-all is marked pending.
			Selection.setSelection((Spannable)charSequence, 0, charSequence.length());
			editText.selStart = 0;
			editText.selEnd = charSequence.length();
			editText.selectAllPending = true;
			editText.onTextAction(android.R.id.selectAll);
			editText.startTextSelection();
			isActionPerformed = true;
			break;
		case android.R.id.cut:

			// keep the cursor where the cut started
			int curStart = start;
			// The text is copied before it is deleted, so the clipboard holds what was removed;
			// e.g. cutting 2 to 5 of "abcdef" stores "cde" and leaves "abf".
			systemService.setText(charSequence.subSequence(start, end));
			((Editable) charSequence).delete(start, end);
			editText.refreshSelection();
			// This runs after refreshSelection, so the collapsed cursor at the cut's start is the
			// final selection.
			Selection.setSelection(editText.getText(), curStart);
			editText.onTextAction(android.R.id.cut);
			isActionPerformed = true;
			break;
		case android.R.id.copy:
			// Copy leaves the text unchanged; without focus the whole text is copied.
			systemService.setText(charSequence.subSequence(start, end));
			editText.refreshSelection();
			editText.onTextAction(android.R.id.copy);
			isActionPerformed = true;
			break;
		case android.R.id.paste:
			CharSequence text = systemService.getText();

			// A null or empty clip changes nothing. Otherwise start to end is replaced, so a
			// collapsed selection inserts at the cursor and, without focus, the whole text is
			// replaced.
			if (text != null && text.length() > 0) {
				Selection.setSelection((Spannable)charSequence, end);
				((Editable) charSequence).replace(start, end, text);
				editText.refreshSelection();
				editText.onTextAction(android.R.id.paste);
			}
			isActionPerformed = true;
			break;

		case android.R.id.switchInputMethod:
			// The input method picker is not shown for AuroraExtractEditText, yet the action still
			// counts as performed.
			if (!(editText instanceof AuroraExtractEditText)) {
				InputMethodManager inputMethodManager = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (inputMethodManager != null) {
					inputMethodManager.showInputMethodPicker();
				}
			}
			isActionPerformed = true;
			break;
		case android.R.id.startSelectingText:
			editText.startTextSelection();
			isActionPerformed = true;
			break;

		// Unknown ids fall through here and leave the result false.
		default:
			;
		}

		return isActionPerformed;
	}

	@Override
	protected void initMenuItems() {
		// The paste item that populateMenu adds is not created here; it comes from the base class.
		super.initMenuItems();
		selectAllView = createItem(android.R.id.selectAll,
				TextActionMode.ID_SELECT_ALL);
		selectTextView = createItem(android.R.id.startSelectingText,
				TextActionMode.ID_SELECT);
		copyView = createItem(android.R.id.copy, TextActionMode.ID_COPY);
		cutView = createItem(android.R.id.cut, TextActionMode.ID_CUT);
		inputMethodView = createItem(android.R.id.switchInputMethod,
				TextActionMode.ID_INPUT_METHOD);
	}

	@Override
	protected View.OnClickListener getClickListener() {
		return clickListener;
	}

	/**
	 * 初始化菜单项目
	 */
	@Override
	protected void populateMenu() {

		// The menu is rebuilt on each call, so items appear in the order they are added below.
		container.removeAllViews();

		// Password text suppresses cut, copy and select, but not select all or paste.
		boolean isPassword = editText.getTransformationMethod() instanceof PasswordTransformationMethod;

		CharSequence text = editText.getText();
		ClipboardManager systemService = (ClipboardManager) editText
				.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		// hasPrimaryClip only reports that a clip exists, so paste can be offered when
		// performMenuAction will find no text to insert.
		boolean hasPrimaryClip = systemService.hasPrimaryClip();
		// With a selection the order is cut, copy, paste; without one it is select, select all,
		// paste, input method.
		if (editText.hasSelection()) {

			// 1. 剪切功能，文本非系统密码输入框(**********)、文本数量大于零、文本可编辑、文本可输入(KeyListener非空)，
			if (!isPassword && text.length() > 0 && text instanceof Editable
					&& editText.getKeyListener() != null) {
				container.addView(cutView);
			}
			// 2.复制功能，文本非系统密码输入框、文本数量大于零
			if (!isPassword && text.length() > 0) {
				container.addView(copyView);
			}
			// 3.粘贴功能，文本开始坐标非负数、文本可编辑、文本可输入(KeyListener非空)，有复制历史时
			if (text instanceof Editable
					&& editText.getKeyListener() != null
					&& editText.getSelectionStart() >= 0
					&& editText.getSelectionEnd() >= 0 && hasPrimaryClip) {
				container.addView(pasteView);
			}

		} else {

			// 4.全选/选择功能，文本数量大于零、光标支持位置选择，
			if (text.length() > 0 && editText.canSelectAll()) {
				if (!isPassword) {
					container.addView(selectTextView);
				}
				container.addView(selectAllView);
			}
			// 5.粘贴功能，文本开始坐标非负数、文本可编辑、文本可输入(KeyListener非空)，有复制历史时
			if (text instanceof Editable
					&& editText.getKeyListener() != null
					&& editText.getSelectionStart() >= 0
					&& editText.getSelectionEnd() >= 0 && hasPrimaryClip) {
				container.addView(pasteView);
			}
			// 6.输入法转换功能，允许蹙在在切换输入法、属于输入法目标，焦点位于此输入框
			if (editText.canSwitchInputMethod() && editText.isInputMethodTarget()) {
				container.addView(inputMethodView);
			}
		}

	}

}
