/*
 * Publishes channel pictext as a chained protocol task. buildRequest receives a context object and
 * casts it to a BatchUploadPhotoResult, so any other type throws ClassCastException. It then pairs
 * that result with the held PublishBean in a PublishTopicRequest. readPayload and writePayload
 * move the bean through a Parcel in matching ways.
 */
package com.tencent.gamebible.publish.business;

import android.os.Parcel;

import com.tencent.gamebible.core.network.request.ChainProtocolTask;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;

/**
 * 发布图文
 *
 */
public class PublishChannelPictextTask extends ChainProtocolTask {

    private PublishBean bean;

    public PublishChannelPictextTask(PublishBean bean) {
        this.bean = bean;
    }

    @Override
    protected Request buildRequest(Object context) {
        return buildRequest((BatchPhotoUploadTask.BatchUploadPhotoResult)context);
    }

    protected Request buildRequest(BatchPhotoUploadTask.BatchUploadPhotoResult result) {
        return new PublishTopicRequest(bean, result);
    }

    @Override
    public void readPayload(Parcel in) {
        bean = in.readParcelable(PublishBean.class.getClassLoader());
    }

    @Override
    public void writePayload(Parcel dest) {
        dest.writeParcelable(bean, 0);
    }
}
