/*
 * Runs the activity's back press for ActionBarBackListener, reaching the activity through that
 * listener's field.
 */
package com.tencent.gamebible.chat.chatting;

class BackPressTask implements Runnable {
    final ActionBarBackListener listener;

    BackPressTask(ActionBarBackListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.onBackPressed();
    }
}
