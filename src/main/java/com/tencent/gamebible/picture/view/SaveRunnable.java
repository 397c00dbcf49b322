/*
 * Performs the save by passing the listener's context and URL (kept in fileName) to
 * PictureSaveHelper.downloadAndSave.
 */
package com.tencent.gamebible.picture.view;

/**
 * 执行保存操作
 */
class SaveRunnable implements Runnable {

    final SaveClickListener listener;

    SaveRunnable(SaveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        PictureSaveHelper.downloadAndSave(listener.context, listener.fileName);
    }

}
