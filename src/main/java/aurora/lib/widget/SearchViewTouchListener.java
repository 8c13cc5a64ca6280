/*
 * Touch handler that, when showImeOnTouch is set, forces the soft keyboard up for the query field
 * and focuses it. It returns true for every touch, so the touched view's own touch handling never
 * runs.
 */
package aurora.lib.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchViewTouchListener implements View.OnTouchListener {

  final AuroraSearchView searchView;
  
  SearchViewTouchListener(AuroraSearchView searchView){
	  this.searchView = searchView;
  }
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (searchView.showImeOnTouch) {
      if(searchView.inputMethodManager!=null){
    	  searchView.inputMethodManager.showSoftInput(searchView.queryTextView, InputMethodManager.SHOW_FORCED);
      }
      searchView.queryTextView.requestFocus();
    }
    return true;
  }
}
