/*
 * Runnable behind each countdown second, shared by CountDown and its subclasses.
 */
package com.tencent.gamebible.answer;

class CountDownTick implements Runnable {
    final CountDown presenter;

    CountDownTick(CountDown presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // A tick that fires after pause or reset is dropped, because running is then false.
        if (presenter.running) {
            // The next tick is posted before onTick so that onTick at zero can remove it.
            presenter.handler.postDelayed(presenter.tickRunnable, 1000);
            // Post-decrement reports the value before counting down. With 10 seconds, the first
            // tick reports 10 and leaves 9, and the tick reporting 0 leaves -1.
            presenter.onTick(presenter.remaining--, presenter.totalSeconds);
        }
    }

}
