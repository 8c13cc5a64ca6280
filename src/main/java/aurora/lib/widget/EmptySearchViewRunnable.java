/*
 * Runnable bound to a search view whose run does nothing, so posting it has no effect.
 */
package aurora.lib.widget;

class EmptySearchViewRunnable implements Runnable{
	
	final AuroraSearchView searchView;

	EmptySearchViewRunnable(AuroraSearchView searchView){
		this.searchView = searchView;
	}
	
	@Override
	public void run(){
	}
}
