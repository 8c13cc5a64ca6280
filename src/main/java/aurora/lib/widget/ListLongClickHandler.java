package aurora.lib.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Wraps an optional long-click listener for an AuroraListView and starts the list's drag on a long
 * press the wrapped listener does not handle.
 */
class ListLongClickHandler
  implements AdapterView.OnItemLongClickListener
{
  private final AdapterView.OnItemLongClickListener longClickListener;
  final AuroraListView list;

  ListLongClickHandler(AuroraListView list, AdapterView.OnItemLongClickListener longClickListener)
  {
    this.list = list;
    this.longClickListener = longClickListener;
  }

  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
  {
    // A drag may start only outside edit mode, while slide state is not 2 and touch state is 0;
    // otherwise nothing happens.
    if ((!this.list.isEditMode()) && (this.list.getSlideState() != 2) && (this.list.getTouchState() == 0)) {
      // The wrapped listener gets the first chance; returning true from it stops the drag.
      if ((this.longClickListener == null) || (!this.longClickListener.onItemLongClick(parent, view, position, id)))
        this.list.startDrag(view, position, id);
      return true;
    }
    // Both paths return true, so every long click is consumed, even when it was ignored.
    return true;
  }
}
