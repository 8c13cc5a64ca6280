package aurora.lib.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Wraps a long click listener and runs the list's default action when that listener does not
 * handle the click.
 */
class ListLongClickHandler
  implements AdapterView.OnItemLongClickListener
{
  private final AdapterView.OnItemLongClickListener longClickListener;
  final AuroraListView list;

  ListLongClickHandler(AuroraListView paramAuroraListView, AdapterView.OnItemLongClickListener paramOnItemLongClickListener)
  {
    this.list = paramAuroraListView;
    this.longClickListener = paramOnItemLongClickListener;
  }

  public boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Reacts only outside edit mode, when slide state is not 2 and touch state is 0. In every case
    // the click is consumed.
    if ((!this.list.isEditMode()) && (this.list.getSlideState() != 2) && (this.list.getTouchState() == 0)) {
      if ((this.longClickListener == null) || (!this.longClickListener.onItemLongClick(paramAdapterView, paramView, paramInt, paramLong)))
        this.list.startDrag(paramView, paramInt, paramLong);
      return true;
    }
    return true;
  }
}
