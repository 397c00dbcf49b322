/*
 * Main-thread Runnable posted by AsyncListAdapter.notifyDataSetChanged; notifies observers without
 * checking the thread again.
 */
package unnamed;

class NotifyTask implements Runnable {
    final AsyncListAdapter owner;

    NotifyTask(AsyncListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.superNotifyDataSetChanged();
    }
}
