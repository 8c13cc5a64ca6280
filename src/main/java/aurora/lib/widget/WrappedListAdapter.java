/*
 * Wraps a client ListAdapter so that every row the list receives is an ItemContainer holding the
 * client's view as its first child. Data queries pass straight to the wrapped adapter. An
 * AdapterDataObserver registered in the constructor relays the inner adapter's changes to this
 * adapter's observers. Each built row goes to the list's updateItem with its position offset by
 * the header count.
 */
package aurora.lib.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public class WrappedListAdapter extends BaseAdapter {
    private ListAdapter adapter;

    final AuroraListView listView;

    public WrappedListAdapter(AuroraListView listView, ListAdapter adapter) {
        this.listView = listView;
        this.adapter = adapter;
        // The adapter must be non-null, since it is used at once.
        this.adapter.registerDataSetObserver(new AdapterDataObserver(this));
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemContainer container = null;

        if (convertView != null) {
            // A recycled row is taken to be an ItemContainer built by an earlier call, and its
            // first child is offered to the client as the convert view.
            container = (ItemContainer) convertView;
            View child = container.getChildAt(0);
            // The client receives the list, not the container, as the parent.
            View view = adapter.getView(position, child, listView);
            // If the client returns a different view, the old child is replaced. If it reused the
            // child, the container is left unchanged.
            if (view != child) {
                if (child != null) {
                    container.removeViewAt(0);
                }
                container.addView(view);
            }
        } else {
            View view = adapter.getView(position, null, listView);
            container = new ItemContainer(listView.getContext());
            container.addView(view);
        }
        // updateItem takes list positions, so the header count is added. With 2 headers, adapter
        // position 5 becomes list position 7.
        listView.updateItem(
                listView.getHeaderViewsCount() + position, container, true);
        return container;
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
