/*
 * Runnable that setState schedules to write the changed info through DownloadInfoStore.updateInfo
 * off the calling thread.
 */
package com.tencent.gamebible.downloadbtn;

class SaveStateChangeTask implements Runnable {

    final DownloadManager manager;
    final GameDownLoadInfo info;

    SaveStateChangeTask(DownloadManager manager, GameDownLoadInfo info){
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void run() {
        DownloadInfoStore.updateInfo(info);
    }
}
