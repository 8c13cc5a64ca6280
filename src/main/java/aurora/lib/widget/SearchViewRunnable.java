/*
 * Runnable that calls the search view's runDeferredUpdate when run, so that update can be posted
 * to run later.
 */
package aurora.lib.widget;

class SearchViewRunnable implements Runnable  {

	final AuroraSearchView searchView;

	SearchViewRunnable(AuroraSearchView searchView){
		this.searchView = searchView;
	}
	@Override
	public void run() {
		searchView.runDeferredUpdate();
	}
}
