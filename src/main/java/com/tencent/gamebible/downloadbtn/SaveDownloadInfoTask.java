/*
 * Runnable that DownloadManager.persistInfoAsync schedules on a pool thread to write the info
 * through DownloadInfoStore.updateInfo.
 */
package com.tencent.gamebible.downloadbtn;

class SaveDownloadInfoTask implements Runnable {

    final DownloadManager manager;
    final GameDownLoadInfo info;

    SaveDownloadInfoTask(DownloadManager manager, GameDownLoadInfo info){
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void run() {
        DownloadInfoStore.updateInfo(info);
    }

}
