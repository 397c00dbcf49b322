/*
 * Posted by the history listener to scroll the controller's list to its last message.
 */
package com.tencent.gamebible.message.activitys;

class ScrollToLastTask implements Runnable {

    final HistoryRequestListener listener;

    ScrollToLastTask(HistoryRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.controller.scrollTo(listener.controller.msgList.size() - 1);
    }
}
