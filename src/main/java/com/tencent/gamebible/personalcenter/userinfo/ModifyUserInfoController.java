/*
 * Sends profile edits (gender, name and signature) through the inherited RequestManager and routes
 * each reply by command id to dispatchResult or dispatchError. Gender and name go through
 * updateRequest, while the signature goes through refreshRequest. Avatar changes take a separate
 * path. They are wrapped in a PhotoUploadProtocolTask whose outcome AvatarUploadCallback reports
 * through the event center rather than through an ActivityRequestCallback.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import unnamed.TaskManagerRegistry;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TBodySetUserGenderRsp;
import com.tencent.gamebible.jce.GameBible.TBodySetUserNameRsp;
import com.tencent.gamebible.login.request.ModifyUserAvatarRequest;
import com.tencent.gamebible.login.request.SetUserMoodRequest;
import com.tencent.gamebible.login.request.SetUserNameRequest;
import com.tencent.gamebible.upload.photo.PhotoUploadProtocolTask;

import java.util.UUID;


/**
 * 负责提交个人设置修改的Controller
 */
public class ModifyUserInfoController extends RequestManager {
    public void updateGender(int aGender, ActivityRequestCallback aCallback) {
        GenderRequest request = new GenderRequest(aGender);
        updateRequest(request, aCallback);
    }

    public void updateName(String aName, ActivityRequestCallback aCallback) {
        // Only the name is supplied by the caller, and the first argument is fixed.
        SetUserNameRequest request = new SetUserNameRequest(0, aName);
        updateRequest(request, aCallback);
    }

    @Override
    protected void onRequestSuccess(RequestType aRequestType, int aCmdId, Request aRequest, ProtocolResponse aResponse) {
        // Only reply command ids 110, 112 and 114 are handled here, and a success with any other
        // id is dropped with no dispatch at all.
        switch (aCmdId) {
            case 110: {
                TBodySetUserNameRsp rsp = (TBodySetUserNameRsp)aResponse.getData();
                // If the request is not a SetUserNameRequest, neither a result nor an error is
                // dispatched.
                if (aRequest instanceof SetUserNameRequest) {
                    SetUserNameRequest realReq = (SetUserNameRequest) aRequest;
                    // The name passed on is the one that was sent, taken from the request rather
                    // than from the response body.
                    dispatchResult(aCmdId, aRequest, rsp, realReq.userName);
                }
            } break;
            case 112: {
                // For 110 and 112 the response code is not checked before dispatching the result.
                TBodySetUserGenderRsp rsp = (TBodySetUserGenderRsp) aResponse.getData();
                if (aRequest instanceof GenderRequest) {
                    GenderRequest realReq = (GenderRequest) aRequest;
                    dispatchResult(aCmdId, aRequest, rsp, realReq.gender);
                }
            } break;
            case 114: {
                // Only the signature reply inspects the response code, turning a non-zero code
                // into an error dispatch.
                if (aResponse.getCode() == 0) {
                    // The dispatched value is the mood text that was sent.
                    dispatchResult(aCmdId, aRequest, ((SetUserMoodRequest) aRequest).mood);
                } else {
                    dispatchError(aCmdId, aRequest, aResponse.getCode(), aResponse.getMessage());
                }
            } break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType aRequestType, int aCmdId, Request aRequest, ProtocolResponse aResponse) {
        // Every failure, whatever its command id, is passed straight to dispatchError with the
        // response's code and message.
        dispatchError(aCmdId, aRequest, aResponse.getCode(), aResponse.getMessage());
    }

    public void uploadAvatar(String aPhotoKey) {
        ModifyUserAvatarRequest request = new ModifyUserAvatarRequest(aPhotoKey);
        // A random UUID gives each upload its own task id.
        String taskId = UUID.randomUUID().toString();
        PhotoUploadProtocolTask task = new PhotoUploadProtocolTask(taskId, request, 1, aPhotoKey);
        // The result listener is registered on the task before the task is handed to the executor.
        task.startOnce(new AvatarUploadCallback(this));
        com.tencent.component.task.TaskManager taskExecutor = TaskManagerRegistry.getInstance().getPhotoTask();
        // If the registry has no photo task manager, the task is never submitted and no avatar
        // event is ever posted.
        if (taskExecutor != null) {
            taskExecutor.submit(task);
        }
    }

    public void updateSignature(String aName, ActivityRequestCallback aCallback) {
        SetUserMoodRequest request = new SetUserMoodRequest(aName);
        refreshRequest(request, aCallback);
    }
}
