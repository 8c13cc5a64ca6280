/*
 * Shared click handler for the search view's search button, close button and query field; it
 * matches the clicked view by reference, calls the matching AuroraSearchView method and ignores
 * any other view.
 */
package aurora.lib.widget;

import android.view.View;

class SearchViewClickListener implements View.OnClickListener {

  final  AuroraSearchView searchView;
 
  SearchViewClickListener(AuroraSearchView searchView){
	  this.searchView = searchView;
  }
  
  @Override
  public void onClick(View view) {
    if (view == searchView.searchButton){
    	searchView.onSearchButtonClick();
    }else if (view == searchView.closeButton){
    	searchView.onCloseButtonClick();
    }else if (view == searchView.queryTextView){
    	searchView.onQueryTextClick();
    }
  }
}
