/*
 * Resets the AuroraListView's slide state whenever its adapter data changes or is invalidated, but
 * only while the list's resetOnDataChange flag is set.
 */
package aurora.lib.widget;

import android.database.DataSetObserver;

 class ListDataObserver extends DataSetObserver
 {
   final AuroraListView list;

   ListDataObserver(AuroraListView list)
   {
     this.list = list;
   }

   public void onChanged() {
     refreshListIfNeeded();
   }

   public void onInvalidated()
   {
     refreshListIfNeeded();
   }

   private void refreshListIfNeeded()
   {
     // The flag is read on every notification, so turning it off takes effect at once.
     if (this.list.resetOnDataChange)
       this.list.resetSlideState();
   }
 }
