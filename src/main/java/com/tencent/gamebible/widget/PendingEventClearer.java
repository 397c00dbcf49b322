/*
 * Clears the given StickyLayout's pendingEvent when run; StickyLayout posts it on the main thread
 * 200 ms after handing a drag over to its children.
 */
package com.tencent.gamebible.widget;

class PendingEventClearer implements Runnable {
    final StickyLayout layout;

    PendingEventClearer(StickyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.pendingEvent = null;
    }
}
