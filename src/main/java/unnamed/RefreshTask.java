/*
 * Runnable that calls render on the AdapterItem it holds when run.
 */
package unnamed;

class RefreshTask implements java.lang.Runnable {
    final AdapterItem holder;

    RefreshTask(AdapterItem holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.render();
    }
}
