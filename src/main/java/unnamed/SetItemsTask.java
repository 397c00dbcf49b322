/*
 * Posted by AsyncListAdapter.setItems off the main thread; stores the copied list, then notifies
 * observers on the main thread.
 */
package unnamed;

import java.util.List;

class SetItemsTask implements Runnable {
    final AsyncListAdapter owner;
    final List items;

    SetItemsTask(AsyncListAdapter owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        owner.items = items;
        owner.superNotifyDataSetChanged();
    }
}
