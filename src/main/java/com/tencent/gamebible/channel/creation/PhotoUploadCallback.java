/*
 * Bridges the icon upload to channel creation. On result it puts the uploaded URL into the pending
 * CreatePindaoRequest and sends it through the manager with the original callback. On error it
 * calls that callback directly with request id 0 and type Add, and it ignores progress and state
 * changes.
 */
package com.tencent.gamebible.channel.creation;

import com.tencent.component.task.Task;
import com.tencent.component.task.TaskListener;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;

class PhotoUploadCallback implements TaskListener<BatchPhotoUploadTask.BatchUploadPhotoResult> {

    final CreateChannelManager manager;
    final String url;
    final CreatePindaoRequest request;
    final ActivityRequestCallback callback;

    PhotoUploadCallback(CreateChannelManager manager1, String url1,
            CreatePindaoRequest requestType,
            ActivityRequestCallback callback1) {
        manager = manager1;
        url = url1;
        request = requestType;
        callback = callback1;
    }

    @Override
    public void onProgress(Task task, float progress) {

    }

    @Override
    public void onStateChanged(Task task, int state) {

    }

    @Override
    public void onResult(Task task, BatchPhotoUploadTask.BatchUploadPhotoResult result) {
        // Looked up by the local path given to the upload task. If the lookup returns null,
        // getBody later sends an empty icon string.
        String picUrl = result.picUrls.get(url);
        request.iconUrl = picUrl;
        manager.addRequest(request, callback);
    }

    @Override
    public void onError(Task task, int errorCode, String message) {
        callback.onError(0, RequestType.Add, errorCode, message, new Object[]{});
    }
}
