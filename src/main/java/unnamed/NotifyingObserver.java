/*
 * Treats change and invalidation alike: each calls notifyDataSetChanged on the AdapterFactory it
 * was built with.
 */
package unnamed;

import android.database.DataSetObserver;

class NotifyingObserver extends DataSetObserver {
    final AdapterFactory owner;

    NotifyingObserver(AdapterFactory owner) {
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
