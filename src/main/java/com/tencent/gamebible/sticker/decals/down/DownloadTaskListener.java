/*
 * Turns downloader events for one DecalDownloadTask into that task's progress, result and error,
 * and sends the download report on finish or failure. Queued, started and cancelled events are
 * ignored, so a cancelled download reports neither a result nor an error.
 */
package com.tencent.gamebible.sticker.decals.down;

import com.tencent.component.utils.FileUtils;

import java.io.File;

import unnamed.DownloadTask;
import unnamed.TaskEvent;
import unnamed.TaskEventListener;

/**
 * Bridges download events to the task. Each event is cast to DownloadTask.
 */
class DownloadTaskListener implements TaskEventListener {
    final DecalDownloadTask task;

    DownloadTaskListener(DecalDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onTaskQueued(TaskEvent event) {

    }

    @Override
    public void onTaskStarted(TaskEvent event) {

    }

    /**
     * Progress comes as the extended event. Multiplying by 1.0f avoids integer division: 512 of
     * 2048 gives 0.25.
     */
    @Override
    public void onTaskExtEvent(TaskEvent event) {
        DownloadTask downloadTask = (DownloadTask) event;
        // With a total size of 0 the float division gives Infinity, or NaN when nothing was
        // downloaded, instead of throwing.
        task.notifyProgress(downloadTask.getDownloadedSize() * 1.0f / downloadTask.getTotalSize());
    }

    @Override
    public void onTaskFinished(TaskEvent event) {
        // The params carry the package and zip location as the download step's result for the next
        // task in the chain.
        DecalDownloadTask.DownloadTaskParams params = new DecalDownloadTask.DownloadTaskParams();
        params.packageInfo = task.packageInfo;
        params.zipDir = task.zipDir;
        params.zipName = task.zipName;

        task.notifyResult(params);

        DownloadTask downloadTask = (DownloadTask) event;
        task.reportResult(true, downloadTask.getTotalSize(), downloadTask.getCostTime());
    }

    @Override
    public void onTaskFailed(TaskEvent event) {
        // Deletes the whole zip directory, not only the zip file, before reporting the error.
        File file = new File(task.zipDir);
        if (file.exists()) {
            FileUtils.delete(file);
        }
        task.notifyError(-1, "unknow");

        DownloadTask downloadTask = (DownloadTask) event;
        // Sends -1 as the download result, along with the total size, which reportResult divides
        // by 1000 when it is positive.
        task.reportResult(false, downloadTask.getTotalSize(), downloadTask.getCostTime());
    }

    @Override
    public void onTaskCancelled(TaskEvent event) {

    }
}
