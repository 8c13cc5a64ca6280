/*
 * Runnable that shows the soft keyboard for the search view's query field, doing nothing when the
 * context returns no input method service.
 */
package aurora.lib.widget;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ImeRunnable implements Runnable {

  final AuroraSearchView searchView;
  
  ImeRunnable(AuroraSearchView searchView){
	  this.searchView = searchView;
  }
  @Override
  public void run() {
    InputMethodManager imm = (InputMethodManager)searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null)
      imm.showSoftInput(searchView.queryTextView, 0);
  }
}
