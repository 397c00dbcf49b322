/*
 * A chained network step that turns a preceding batch photo upload result into an answer request.
 * It builds an edit request when isPublishMode is true and a new-answer request otherwise. The
 * bean and mode survive in a Parcel so the task can be written out and rebuilt, which requires
 * readPayload to read in the order writePayload writes.
 */
package com.tencent.gamebible.quora.publish.manager;

import android.os.Parcel;

import com.tencent.gamebible.core.network.request.ChainProtocolTask;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;

import unnamed.EditAnswerRequest;
import unnamed.PublishAnswerRequest;

public class PublishAnswerTask extends ChainProtocolTask {

    protected Request buildRequest(BatchPhotoUploadTask.BatchUploadPhotoResult r) {
        return isPublishMode ? new EditAnswerRequest(publishBean, r) :
                new PublishAnswerRequest(publishBean, r);
    }

    @Override
    protected Request buildRequest(Object pre) {
        // The previous step's output must be a batch upload result, or the cast throws
        // ClassCastException.
        return buildRequest((BatchPhotoUploadTask.BatchUploadPhotoResult)pre);
    }

    public PublishBean publishBean;
    public boolean isPublishMode;

    public PublishAnswerTask(PublishBean publishBean, boolean isPublishMode) {
        super();
        this.publishBean = publishBean;
        this.isPublishMode = isPublishMode;
    }

    @Override
    public void readPayload(Parcel in) {
        super.readPayload(in);
        publishBean = (PublishBean) in.readParcelable(PublishBean.class.getClassLoader());
        // The mode follows the bean and is read back as 1 for true and anything else for false.
        isPublishMode = in.readInt() == 1;
    }

    @Override
    public void writePayload(Parcel out) {
        super.writePayload(out);
        out.writeParcelable(publishBean, 0);
        // Written after the superclass payload and the bean, matching the read order above.
        out.writeInt(isPublishMode ? 1 : 0);
    }
}
