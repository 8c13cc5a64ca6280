/*
 * Callback that receives a ListView once that list is ready.
 */
package com.quatetix.internal.lib.app;

import android.widget.ListView;

public interface ListViewCallback {
    public void onListViewReady(ListView listView);
}
