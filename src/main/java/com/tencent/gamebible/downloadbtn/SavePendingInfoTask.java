/*
 * Runnable that markPending schedules to write the info through DownloadInfoStore.updateInfo,
 * storing whatever values it holds at run time.
 */
package com.tencent.gamebible.downloadbtn;

class SavePendingInfoTask implements Runnable {

    final DownloadManager manager;
    final GameDownLoadInfo info;

    SavePendingInfoTask(DownloadManager manager, GameDownLoadInfo info){
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void run() {
        DownloadInfoStore.updateInfo(info);
    }
}
