/*
 * Handler that invalidates the search view on message 100, which SearchViewProgressThread sends to
 * request a redraw; all other messages are ignored.
 */
package aurora.lib.widget;

import android.os.Handler;
import android.os.Message;

class SearchViewHandler extends Handler {
  final AuroraSearchView searchView;
  
  SearchViewHandler(AuroraSearchView searchView){
	  this.searchView = searchView;
  }

  @Override
  public void handleMessage(Message msg)
  {
    if (msg.what == 100)
    	searchView.invalidate();
  }
}
