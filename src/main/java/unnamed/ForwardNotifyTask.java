/*
 * Runnable that, when run, calls forwardNotifyDataSetChanged on the AdapterFactory it was built
 * with.
 */
package unnamed;

class ForwardNotifyTask implements Runnable {
    final AdapterFactory owner;

    ForwardNotifyTask(AdapterFactory owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.forwardNotifyDataSetChanged();
    }
}
