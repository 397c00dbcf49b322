/*
 * Runnable that sets the AdapterItem's view field first, then calls render, so rendering uses the
 * new view.
 */
package unnamed;

import android.view.View;

class ViewAssignTask implements Runnable {
    final AdapterItem holder;
    final View view;

    ViewAssignTask(AdapterItem holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void run() {
        holder.view = view;
        holder.render();
    }
}
