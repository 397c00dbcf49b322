/*
 * Finishes the crop activity when run; CropSaveTask posts it 200 ms after setting a successful
 * result.
 */
package com.tencent.gamebible.picture;

class FinishActivityRunnable implements Runnable {
    final CropSaveTask task;

    FinishActivityRunnable(CropSaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.activity.finish();
    }
}
