/*
 * Sends the feedback request after a batch photo upload, as the chained step of FeedBackManager's
 * picture path. buildRequest takes the upload result and walks the bean's local paths in order,
 * adding the uploaded url for each path found in result.picUrls and dropping paths with no entry.
 * The bean is written to and read from the task's Parcel payload after the base class's data, so a
 * restored task still has its text and pictures.
 */
package com.tencent.gamebible.personalcenter.feedback;

import android.os.Parcel;

import com.tencent.gamebible.core.network.request.ChainProtocolTask;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;

import java.util.ArrayList;

public class FeedBackTask extends ChainProtocolTask {

    private FeedBackBean bean;

    @Override
    protected Request buildRequest(Object result) {
        return buildRequest((BatchPhotoUploadTask.BatchUploadPhotoResult)result);
    }

    public FeedBackTask() {

    }

    protected Request buildRequest(BatchPhotoUploadTask.BatchUploadPhotoResult result) {
        FeedBackRequest request;
        if (bean.picList != null) {
            // map local picture paths to their uploaded urls
            ArrayList<String> picUrls = new ArrayList<>();
            for (int i =0; i < bean.picList.size(); i++) {
                if (result.picUrls.containsKey(bean.picList.get(i))) {
                    picUrls.add(result.picUrls.get(bean.picList.get(i)));
                }
            }
            request = new FeedBackRequest(bean.info, picUrls);
        } else {
            request = new FeedBackRequest(bean.info, null);
        }
        return request;
    }

    public FeedBackTask(FeedBackBean bean) {
        this.bean = bean;
    }

    @Override
    public void writePayload(Parcel dest) {
        super.writePayload(dest);
        dest.writeParcelable(bean, 0);
    }

    @Override
    public void readPayload(Parcel dest) {
        super.readPayload(dest);
        bean = dest.readParcelable(PublishBean.class.getClassLoader());
    }
}
