/*
 * Background job that reads every image file path from the external media store, newest first by
 * date added. It builds a flat list of pictures and a list of per-folder buckets that share the
 * same Picture objects. Both lists reach the callback on the UI thread through NotifyCallbackTask,
 * even when the query failed and they are empty.
 */
package com.tencent.gamebible.picture.business;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.global.bean.topic.Picture;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ConditionalLog;

/**
 * 扫描所有照片的任务
 */
final class ScanPicturesTask implements Runnable {

    final PictureLoader.LoadCallback callback;

    ScanPicturesTask(PictureLoader.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        long t = System.currentTimeMillis();

        final String[] columns;
        columns = new String[]{MediaStore.Images.Media.DATA};

        Cursor loadingTmpPictures = null;
        try {
            // Only the DATA column, the file path, is requested. A failing query is caught and
            // leaves the cursor null, which yields empty lists.
            loadingTmpPictures = ComponentContext.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<Picture> pictures = new ArrayList<Picture>();
        List<Map.Entry<String, List<Picture>>> dirPictures = new ArrayList<Map.Entry<String, List<Picture>>>();
        // A fresh cursor sits before the first row. Otherwise move(-1) steps it back one row and,
        // if that succeeds, the loop resumes from the following row.
        if (null != loadingTmpPictures && (loadingTmpPictures.isBeforeFirst() || loadingTmpPictures.move(-1))) {
            Picture picture;
            String path;
            String parentDir;

            int pathColumnId = loadingTmpPictures.getColumnIndex(MediaStore.Images.Media.DATA);
            while (loadingTmpPictures.moveToNext()) {

                path = loadingTmpPictures.getString(pathColumnId);
                if (!TextUtils.isEmpty(path)) {
                    picture = new Picture(path);
                    parentDir = PictureLoader.parentDirectory(path);
                    // Empty paths and paths with no separator are left out of both lists, so the
                    // flat list and the buckets always hold the same pictures.
                    if (null != parentDir) {
                        List<Picture> entry;
                        entry = PictureLoader.findOrCreateBucket(dirPictures, parentDir).getValue();
                        entry.add(picture);

                        pictures.add(picture);
                    }
                }
            }
        }
        // The cursor is closed on the normal path before the results are posted.
        if (null != loadingTmpPictures && !loadingTmpPictures.isClosed()) {
            loadingTmpPictures.close();
        }

        long t2 = System.currentTimeMillis();
        ConditionalLog.debug(PictureLoader.TAG, "times:" + (t2 - t) + " count:" + pictures.size());

        if (null != callback) {
            ThreadPool.runOnUiThread(new NotifyCallbackTask(this, pictures, dirPictures));
        }
    }
}
