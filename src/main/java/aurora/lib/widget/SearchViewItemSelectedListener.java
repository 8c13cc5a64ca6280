/*
 * Forwards selection of a suggestion row to the search view by position; losing the selection
 * triggers nothing.
 */
package aurora.lib.widget;

import android.view.View;
import android.widget.AdapterView;

class SearchViewItemSelectedListener implements AdapterView.OnItemSelectedListener {

  final AuroraSearchView searchView;
  
  SearchViewItemSelectedListener(AuroraSearchView searchView){
	  this.searchView = searchView;
  }
  
  @Override
  public void onItemSelected(AdapterView<?> aview, View view, int position, long row) {
    searchView.onSuggestionSelected(position);
  }

  @Override
  public void onNothingSelected(AdapterView<?> aview) {
  }
}
