/*
 * Task queued by ChatListFragment.notifyAdapter that redraws the whole list. It skips the call
 * when the adapter has not been created yet.
 */
package unnamed;

class NotifyAdapterTask implements Runnable {
    final ChatListFragment owner;

    NotifyAdapterTask(ChatListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.adapter != null) {
            owner.adapter.notifyDataSetChanged();
        }
    }
}
