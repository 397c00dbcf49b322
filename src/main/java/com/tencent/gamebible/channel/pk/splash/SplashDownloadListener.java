/*
 * Download listener that manages the splash media file on disk and marks the stored record done.
 * Temp and final names are both built from the md5 of the event's url, so they match the paths the
 * manager creates. A queued task removes a leftover temp file and a failed one deletes its temp
 * file. A finished task moves the temp file into place and updates the record.
 */
package com.tencent.gamebible.channel.pk.splash;

import com.tencent.component.utils.HashUtil;

import java.io.File;
import java.util.List;

import unnamed.DatabaseUpdates;
import unnamed.Logger2;
import unnamed.TaskEvent;
import unnamed.TaskEventListener;

class SplashDownloadListener implements TaskEventListener {
    final SplashDataManager manager;

    SplashDownloadListener(SplashDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void onTaskQueued(TaskEvent event) {
        Logger2.trace();

        String url = event.getUrl();
        String temporaryFilePath = manager.getSaveDir() + File.separator + HashUtil.md5String(url) + ".tmp";
        File temporaryFile = new File(temporaryFilePath);

        // Deletes a temp file left by an earlier attempt for the same url before the new download
        // writes there.
        if (temporaryFile.exists()) {
            temporaryFile.delete();
        }
    }

    @Override
    public void onTaskStarted(TaskEvent event) {
        Logger2.trace();
    }

    @Override
    public void onTaskCancelled(TaskEvent event) {
        Logger2.trace();
    }

    @Override
    public void onTaskFinished(TaskEvent event) {
        String url = event.getUrl();
        String temporaryFilePath = manager.getSaveDir() + File.separator + HashUtil.md5String(url) + ".tmp";
        String savePath = manager.getSaveDir() + File.separator + HashUtil.md5String(url);
        File temporaryFile = new File(temporaryFilePath);
        File file = new File(savePath);

        // Move the downloaded temporary file to its final name, replacing any old file
        if (file.exists()) {
            // If the old file cannot be deleted, the temp file is not renamed and the old file
            // stays at savePath.
            if (file.delete()) {
                temporaryFile.renameTo(file);
            }
        } else {
            temporaryFile.renameTo(file);
        }
        Logger2.log(new Object[]{"path:", savePath});
        DatabaseUpdates<SplashOpertion> dao = manager.getDao();
        List<SplashOpertion> dataList = dao.findAll();
        if (dataList != null && dataList.size() > 0) {
            SplashOpertion cachedData = dataList.get(0);
            // Only a record whose url matches is marked done. A download for a url that the stored
            // record no longer names, for example after a newer response replaced it, changes
            // nothing.
            if (url.equals(cachedData.sourceUrl)) {
                cachedData.hasDone = true;
                // Clearing and saving again is how the updated flag is written, keeping a single
                // row.
                dao.clear();
                dao.save(cachedData);
                Logger2.log(new Object[]{"Splash update db:", cachedData});
            }
        }
    }

    @Override
    public void onTaskFailed(TaskEvent event) {
        Logger2.trace();

        String url = event.getUrl();
        String temporaryFilePath = manager.getSaveDir() + File.separator + HashUtil.md5String(url) + ".tmp";
        File temporaryFile = new File(temporaryFilePath);

        temporaryFile.delete();
    }

    @Override
    public void onTaskExtEvent(TaskEvent event) {
        Logger2.trace();
    }
}
