/*
 * Runs one PhotoUploadTask per image path as children of a LinkedTask and gathers their results.
 * Each child's task id is its path, so onChildResult files results, picture ids and URLs under
 * that path in concurrent maps. getResult copies the three maps into a new Parcelable
 * BatchUploadPhotoResult, so a snapshot already returned is not changed by later child results.
 */
package com.tencent.gamebible.upload.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.task.LinkedTask;
import com.tencent.component.task.Task;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 批量上传图片任务
 * 
 */
public class BatchPhotoUploadTask extends LinkedTask {

    /*
     * 上传返回的两个id(taskId->pictureId) (taskId->pictureUrl)
     */
    public ConcurrentHashMap<String, String> picIds = new ConcurrentHashMap<String, String>();
    public ConcurrentHashMap<String, String> picUrls = new ConcurrentHashMap<String, String>();
    /**
     * Holds the full child results keyed by image path; picIds and picUrls keep only the non-null
     * fields taken from these.
     */
    public ConcurrentHashMap<String, PhotoUploadTask.UploadPhotoResult> results = new ConcurrentHashMap<String, PhotoUploadTask.UploadPhotoResult>();

    @Override
    protected Object getResult() {
        return pollPendingTask();
    }

    public BatchPhotoUploadTask() {
    }

    /**
     * a batch of picture upload task
     */
    public BatchPhotoUploadTask(String taskId, int businessType, String... imagePath) {
        super();
        this.setTaskId(taskId);
        // A null path array leaves the batch without children, and a repeated path yields two
        // tasks with the same id.
        if (imagePath != null) {
            for (String path : imagePath) {
                PhotoUploadTask task = new PhotoUploadTask(path, businessType);
                this.addTask(task);
            }
        }
    }

    protected BatchUploadPhotoResult pollPendingTask() {
        BatchUploadPhotoResult result = new BatchUploadPhotoResult();
        result.picIds.putAll(picIds);
        result.picUrls.putAll(picUrls);
        result.results.putAll(results);
        return result;
    }

    @Override
    protected void onChildResult(Task task, Object result) {
        // Results from children of any other type are ignored.
        if (task instanceof PhotoUploadTask) {
            PhotoUploadTask uploadTask = (PhotoUploadTask) task;
            String taskId = uploadTask.getTaskId(); // 使用图片作为taskId
            PhotoUploadTask.UploadPhotoResult photoResult = (PhotoUploadTask.UploadPhotoResult) result;
            if (taskId != null) {
                // putIfAbsent keeps the first result per id, so for a repeated path the later
                // result is dropped.
                results.putIfAbsent(taskId, photoResult);
                if (photoResult != null && photoResult.picId != null) {
                    picIds.putIfAbsent(taskId, photoResult.picId);
                }
                if (photoResult != null && photoResult.picUrl != null) {
                    picUrls.putIfAbsent(taskId, photoResult.picUrl);
                }
            }
        }
    }

    /**
     * 批量图片过程中中间过程临时数据
     * 
     */
    public static class BatchUploadPhotoResult implements Parcelable {

        /**
         * Plain HashMaps, filled from the task's concurrent maps when a snapshot is taken.
         */
        public HashMap<String, String> picIds = new HashMap<String, String>();
        public HashMap<String, String> picUrls = new HashMap<String, String>();
        public HashMap<String, PhotoUploadTask.UploadPhotoResult> results = new HashMap<String, PhotoUploadTask.UploadPhotoResult>();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order picIds, picUrls, results must match the read order in
            // BatchUploadPhotoResultCreator.readResult.
            dest.writeMap(picIds);
            dest.writeMap(picUrls);
            dest.writeMap(results);
        }

        public static final Parcelable.Creator<BatchUploadPhotoResult> CREATOR = new BatchUploadPhotoResultCreator();
    }

}
