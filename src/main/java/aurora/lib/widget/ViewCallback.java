/*
 * Single-method callback that is handed a View through onViewReady.
 */
package aurora.lib.widget;

import android.view.View;

public interface ViewCallback {
    void onViewReady(View view);
}
