/*
 * The question counterpart of the answer task: it chains after a batch photo upload and wraps the
 * upload result together with the bean in an edit or publish question request. It writes its bean
 * and mode into a Parcel after the superclass payload so the task can be stored and restored in
 * the same field order.
 */
package com.tencent.gamebible.quora.publish.manager;

import android.os.Parcel;

import com.tencent.gamebible.core.network.request.ChainProtocolTask;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;

import unnamed.EditQuestionRequest;
import unnamed.PublishQuestionRequest;

public class PublishQuestionTask extends ChainProtocolTask {

    protected Request buildRequest(BatchPhotoUploadTask.BatchUploadPhotoResult r) {
        // A true isPublishMode selects the edit request, a false one the new-question request.
        return isPublishMode ? new EditQuestionRequest(publishBean, r) :
                new PublishQuestionRequest(publishBean, r);
    }

    public PublishBean publishBean;
    public boolean isPublishMode;

    @Override
    protected Request buildRequest(Object pre) {
        // Anything other than a batch upload result handed in by the chain fails on this cast.
        return buildRequest((BatchPhotoUploadTask.BatchUploadPhotoResult)pre);
    }

    public PublishQuestionTask(PublishBean publishBean, boolean isPublishMode) {
        super();
        this.publishBean = publishBean;
        this.isPublishMode = isPublishMode;
    }

    @Override
    public void readPayload(Parcel in) {
        super.readPayload(in);
        publishBean = (PublishBean) in.readParcelable(PublishBean.class.getClassLoader());
        isPublishMode = in.readInt() == 1;
    }

    @Override
    public void writePayload(Parcel out) {
        super.writePayload(out);
        out.writeParcelable(publishBean, 0);
        // The boolean is stored as 1 or 0 because Parcel has no boolean writer here, and
        // readPayload treats only 1 as true.
        out.writeInt(isPublishMode ? 1 : 0);
    }
}
