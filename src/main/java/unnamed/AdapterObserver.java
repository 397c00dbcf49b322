/*
 * Forwards both change and invalidation events from a wrapped adapter to the owning
 * ListAdapterWrapper's notifyDataSetChanged.
 */
package unnamed;

import android.database.DataSetObserver;

class AdapterObserver extends DataSetObserver {
    final ListAdapterWrapper owner;

    AdapterObserver(ListAdapterWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        owner.notifyDataSetChanged();
    }
}
