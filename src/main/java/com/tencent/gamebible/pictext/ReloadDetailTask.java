/*
 * Runnable that reloads the controller's detail with loadDetail(false), so the reload can be
 * posted to run later.
 */
package com.tencent.gamebible.pictext;

class ReloadDetailTask implements Runnable {
    final BasePictextDetailController controller;

    ReloadDetailTask(BasePictextDetailController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.loadDetail(false);
    }
}
