/*
 * Text watcher that passes every change of the query text to the search view, then shows the hint
 * view only while the text is empty and hides it otherwise.
 */
package aurora.lib.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

class SearchViewTextWatcher implements TextWatcher {

  final AuroraSearchView searchView;
  
  SearchViewTextWatcher(AuroraSearchView searchView){
	  this.searchView = searchView;
  }
  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence charsequence, int start, int before, int count) {
  }

  @Override
  public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
    searchView.onTextChanged(charsequence);
    String str = charsequence.toString();
    // Only a fully empty text shows the hint; whitespace counts as text and hides it.
    if (("".equals(str))) {
    	Log.e("hint", "hint visible");
      searchView.hintView.setVisibility(View.VISIBLE);
    } else {
    	searchView.hintView.setVisibility(View.GONE);
    }
  }
}
