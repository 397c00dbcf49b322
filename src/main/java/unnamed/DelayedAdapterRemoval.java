/*
 * Removes one adapter from the AdapterFactory's adapters, detaches the factory's observer from it,
 * then notifies the factory; an exception from unregistering is printed and notification still
 * happens.
 */
package unnamed;

import android.widget.ListAdapter;

class DelayedAdapterRemoval implements Runnable {
    final AdapterFactory owner;
    final ListAdapter adapter;

    DelayedAdapterRemoval(AdapterFactory owner, ListAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        owner.adapters.remove(adapter);
        try {
            adapter.unregisterDataSetObserver(owner.observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.notifyDataSetChanged();
    }
}
