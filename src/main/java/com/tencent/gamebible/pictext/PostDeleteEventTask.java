/*
 * Runnable that posts a DeleteSuccessEvent with the stored pictext id to the EventCenter;
 * PictextRequestController queues it on its main-thread handler.
 */
package com.tencent.gamebible.pictext;

import com.tencent.component.event.EventCenter;

class PostDeleteEventTask implements Runnable {
    final PictextRequestController outer;
    final long pictextId;

    PostDeleteEventTask(PictextRequestController outer, long pictextId) {
        this.outer = outer;
        this.pictextId = pictextId;
    }

    @Override
    public void run() {
        EventCenter.getInstance().post(new PictextRequestController.DeleteSuccessEvent(pictextId));
    }
}
