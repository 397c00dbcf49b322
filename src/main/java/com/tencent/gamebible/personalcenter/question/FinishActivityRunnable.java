/*
 * Finishes the share activity; ShareClickListener posts it with a 100 ms delay as the last step of
 * a click.
 */
package com.tencent.gamebible.personalcenter.question;

class FinishActivityRunnable implements Runnable {

    final ShareClickListener listener;

    FinishActivityRunnable(ShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.finish();
    }
}
