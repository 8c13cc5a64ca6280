/*
 * Click handler for text action menu items. While the menu is active, it runs the action for the
 * clicked view's id and then hides the menu.
 */
package aurora.lib.widget;

import android.view.View;

class TextActionClickListener implements View.OnClickListener {

	TextActionClickListener(TextActionMode editorMenu) {
		menu = editorMenu;
	}

	final TextActionMode menu;

	@Override
	public void onClick(View view) {
		if (menu.isActive()) {
			menu.performMenuAction(view.getId());
			switch (view.getId()) {
			case android.R.id.selectAll:
			// Select all and start selecting also call startSelection after the menu is hidden.
			case android.R.id.startSelectingText:
				menu.hideMenu();
				menu.startSelection();
				break;
			default:
				menu.hideMenu();

			}

		}
	}
}
