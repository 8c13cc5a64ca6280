/*
 * Relays change and invalidation notices from an inner adapter to the WrappedListAdapter that
 * registered it, so that adapter's own observers hear of them.
 */
package aurora.lib.widget;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {
    final WrappedListAdapter owner;

    AdapterDataObserver(WrappedListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        owner.notifyDataSetInvalidated();
    }
}
