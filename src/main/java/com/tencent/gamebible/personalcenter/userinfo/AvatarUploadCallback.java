/*
 * Turns the outcome of an avatar photo upload task into event-center notifications on the
 * "modify_persion_info" topic. A zero response code takes the task's pending
 * ModifyUserAvatarRequest, looks up the uploaded URL by that request's photo key, and posts it
 * with value 3. Any other code goes through onError, which posts value 4 with no URL. Progress and
 * state changes are ignored.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import com.tencent.component.event.EventCenter;
import com.tencent.component.task.Task;
import com.tencent.component.task.TaskListener;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.login.request.ModifyUserAvatarRequest;
import com.tencent.gamebible.upload.photo.PhotoUploadProtocolTask;

import java.util.HashMap;

class AvatarUploadCallback implements TaskListener<ProtocolResponse> {
    final ModifyUserInfoController controller;

    AvatarUploadCallback(ModifyUserInfoController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgress(Task task, float progress) {

    }

    @Override
    public void onResult(Task task, ProtocolResponse response) {
        int code = response.getCode();
        PhotoUploadProtocolTask protocolTask = (PhotoUploadProtocolTask) task;
        if (code == 0) {
            // The cast only holds if the task was built around a ModifyUserAvatarRequest, as
            // ModifyUserInfoController.uploadAvatar does.
            ModifyUserAvatarRequest realReq = (ModifyUserAvatarRequest) protocolTask.pollPendingTask();
            HashMap<String, String> photoUrl = realReq.getPhotoUrls();
            // If no URL map is present, the success event is still posted, carrying a null url.
            String url = null;
            if (photoUrl != null) {
                url = photoUrl.get(realReq.photoKey);
            }
            EventCenter.getInstance().post("modify_persion_info", 3, url);
        } else {
            // Non-zero codes reuse onError, so listeners see one failure event whatever the cause.
            onError(task, response.getCode(), response.getMessage());
        }
    }

    @Override
    public void onError(Task task, int errorCode, String msg) {
        EventCenter.getInstance().post("modify_persion_info", 4);
    }

    @Override
    public void onStateChanged(Task task, int state) {

    }
}
