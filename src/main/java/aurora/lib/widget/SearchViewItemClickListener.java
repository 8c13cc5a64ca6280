/*
 * Forwards a click on a suggestion row to the search view as its position; the clicked view and
 * row id are not used.
 */
package aurora.lib.widget;

import android.view.View;
import android.widget.AdapterView;

class SearchViewItemClickListener implements AdapterView.OnItemClickListener {

  final AuroraSearchView searchView;
  
  SearchViewItemClickListener(AuroraSearchView searchView){
	  this.searchView = searchView;
  }
  
  @Override
  public void onItemClick(AdapterView<?> aview, View view, int position, long rowId) {
    searchView.onSuggestionClick(position);
  }
}
