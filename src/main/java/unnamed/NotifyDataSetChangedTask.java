/*
 * Posted by ListAdapterWrapper to the main looper; calls BaseAdapter's notification directly,
 * skipping the thread check.
 */
package unnamed;

class NotifyDataSetChangedTask implements Runnable {
    final ListAdapterWrapper adapter;

    NotifyDataSetChangedTask(ListAdapterWrapper adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.superNotifyDataSetChanged();
    }
}
