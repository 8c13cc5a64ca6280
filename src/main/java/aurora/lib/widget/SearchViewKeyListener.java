/*
 * Key handler for the query field: while the suggestion dropdown shows with a row selected, keys
 * go to onSuggestionKey. Otherwise, with non-empty text and no modifier keys, releasing Enter
 * submits the query and consumes the event; anything else returns false so default key handling
 * applies.
 */
package aurora.lib.widget;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

class SearchViewKeyListener implements View.OnKeyListener {
  
	final AuroraSearchView searchView;
	
	SearchViewKeyListener(AuroraSearchView searchView){
		this.searchView = searchView;
	}
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    boolean result;
    if ((searchView.queryTextView.isDropDownShowing()) && 
    		(searchView.queryTextView.getListSelection() != ListView.INVALID_POSITION))
      result = searchView.onSuggestionKey(view, keyCode, event);
    else if ((!searchView.queryTextView.isTextEmpty()) && (event.hasNoModifiers())) {
      // Only Enter's key-up submits, so one press submits once rather than on both down and up.
      if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
        // Cancels any pending long press so it cannot also fire after the submit.
        view.cancelLongPress();
        searchView.submitQuery();
        result = true;
      } else {
        result = false;
      }
    } else {
      result = false;
    }
    return result;
  }
}
