/*
 * Builds the step of a chained task that sets the user's avatar from a batch photo upload.
 * buildRequest receives the upload result, looks up the URL stored under photoKey and wraps it in
 * a SetUserFaceRequest. getPhotoUrls later exposes every URL from the last result.
 */
package com.tencent.gamebible.login.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.ChainProtocolTask;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TBodySetUserFaceReq;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask.BatchUploadPhotoResult;

import java.util.HashMap;

public class ModifyUserAvatarRequest extends ChainProtocolTask {

    public String photoKey;

    public ModifyUserAvatarRequest(String photoKey) {
        this.photoKey = photoKey;
    }

    @Override
    protected Request buildRequest(Object response) {
        // Casts without a check, so a response of any other type throws ClassCastException.
        return buildRequest((BatchUploadPhotoResult) response);
    }

    protected Request buildRequest(BatchUploadPhotoResult result) {
        String url = result.picUrls != null ? result.picUrls.get(photoKey) : null;
        // Returns null when the result has no URL map or no entry for photoKey.
        return url != null ? new SetUserFaceRequest(url) : null;
    }

    public HashMap<String, String> getPhotoUrls() {
        BatchUploadPhotoResult result = (BatchUploadPhotoResult) getLastResult();
        return result != null ? result.picUrls : null;
    }


    public static class SetUserFaceRequest extends JceRequest {

        public String face;

        public SetUserFaceRequest(String face) {
            super(115);
            this.face = face;
        }

        @Override
        protected JceStruct getBody() {
            TBodySetUserFaceReq req = new TBodySetUserFaceReq();
            req.face = this.face;
            return req;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            // No response body type is declared for this request.
            return null;
        }
    }
}
