/*
 * Background thread that advances the search view's progress: each tick raises progressStep,
 * sleeps 50 ms while slowStart holds and 10 ms after, and sends message 100 so the handler
 * redraws. Once progress reaches maxProgress it clamps it, clears progressRunning, shows the
 * keyboard and exits.
 */
package aurora.lib.widget;

class SearchViewProgressThread extends Thread{

  final AuroraSearchView searchView;
  
  SearchViewProgressThread(AuroraSearchView searchView){
	  this.searchView = searchView;
  }
  
  @Override
  public void run()
  {
    while (true) {
      searchView.progressStep++;

      // Steps 1 to 3 only keep the slow pace; from step 4 progress is 100 plus progressOffset of
      // the steps past 3, so step 4 uses progressOffset(1).
      if (searchView.progressStep > 3) {
    	  searchView.slowStart = false;
    	  searchView.progress = 100.0D + searchView.progressOffset(searchView.progressStep - 3);

        if (searchView.progress >= searchView.maxProgress) {
        	searchView.progress = searchView.maxProgress;
        	// This last redraw is sent here because the break skips the one at the loop's end.
        	searchView.progressHandler.sendEmptyMessage(100);
        	searchView.progressRunning = false;
        	searchView.setImeVisibility(true);
          break;
        }

      }

      try
      {
        if (searchView.slowStart)
          Thread.sleep(50L);
        else
          Thread.sleep(10L);
      }
      catch (InterruptedException e)
      {
        // An interrupt is only printed and the loop carries on.
        e.printStackTrace();
      }

      searchView.progressHandler.sendEmptyMessage(100);
    }
  }
}
