/*
 * Submits user feedback in one of two ways. Text alone goes directly as a command 451 request.
 * With local pictures, they are first uploaded through the photo task manager, and FeedBackTask
 * then sends the feedback with the uploaded urls. Only the text-only path reports through the
 * ActivityRequestCallback, via onRequestSuccess and onRequestFailure, which forward the response
 * message or error code for command 451. The picture path reports to the TaskListener attached to
 * FeedBackTask.
 */
package com.tencent.gamebible.personalcenter.feedback;

import unnamed.TaskManagerRegistry;
import com.tencent.component.task.TaskListener;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.upload.photo.PhotoUploadProtocolTask;

import java.util.ArrayList;
import java.util.UUID;

import unnamed.ConditionalLog;

public class FeedBackManager extends RequestManager {

    com.tencent.component.task.TaskManager taskExecutor = TaskManagerRegistry.getInstance().getPhotoTask();

    public void submitText(String input, ActivityRequestCallback callback) {
        refreshRequest(new FeedBackRequest(input, null), callback);
    }

    public void submitWithImages(String input, ArrayList<String> localPics, TaskListener listener, ActivityRequestCallback callback) {
        FeedBackTask feedBackTask = new FeedBackTask(new FeedBackBean(input, localPics));
        // A null or empty list falls back to submitText, so in that case the TaskListener is
        // unused and the callback receives the result.
        if (localPics != null && localPics.size() > 0) {
            // upload the pictures first, the feedback request is chained after the upload
            String[] imagePathArray = new String[localPics.size()];
            for (int i = 0; i < localPics.size(); i++) {
                imagePathArray[i] = localPics.get(i);
            }
            PhotoUploadProtocolTask uploadTask = new PhotoUploadProtocolTask(UUID.randomUUID().toString(), feedBackTask, 0, imagePathArray);
            // The listener is attached before the upload is submitted, so it is already registered
            // when the chained task reports.
            feedBackTask.addListener(listener);

            taskExecutor.submit(uploadTask);
        } else {
            submitText(input, callback);
        }
    }

    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request request, ProtocolResponse result) {
        super.onRequestSuccess(type, cmd, request, result);
        if (cmd == 451) {
            ConditionalLog.debug("FeedBackManager.onRequestSucessed", "response.getResultMsg() = " + result.getMessage());
            // The response message becomes the result object handed to the callback, which
            // FeedBackRequestCallback casts to String.
            notifyResult(request, result.getMessage(), Integer.valueOf(-1));
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request request, ProtocolResponse result) {
        if (cmd == 451) {
            ConditionalLog.debug("FeedBackManager.onRequestSucessed", "response.getResultMsg() = " + result.getMessage());
            notifyError(request, result.getCode(), result.getMessage(), Integer.valueOf(-1));
        }
    }
}
