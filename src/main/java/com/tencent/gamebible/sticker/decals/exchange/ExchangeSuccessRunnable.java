package com.tencent.gamebible.sticker.decals.exchange;

class ExchangeSuccessRunnable implements Runnable {
    final ExchangeResultCallback callback;

    ExchangeSuccessRunnable(ExchangeResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs the button's initView once an exchange has succeeded.
        callback.button.initView();
    }

}
