/*
 * Marker subtype of the touch-mode listener; it adds no methods of its own.
 */
package aurora.lib.widget;

import android.view.ViewTreeObserver;

abstract interface TouchModeListener
  extends ViewTreeObserver.OnTouchModeChangeListener
{
}
