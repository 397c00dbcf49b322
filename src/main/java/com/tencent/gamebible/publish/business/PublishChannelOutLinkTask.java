/*
 * Protocol task that publishes one channel outlink. generateId turns the held PublishBean into a
 * PublishOutlinkRequest. readPayload and writePayload move the bean through a Parcel so the task's
 * state can be written out and restored; the two must handle the same data.
 */
package com.tencent.gamebible.publish.business;

import android.os.Parcel;

import com.tencent.gamebible.core.network.request.ProtocolTask;
import com.tencent.gamebible.core.network.request.Request;

/**
 * 发布频道外链
 *
 */
public class PublishChannelOutLinkTask extends ProtocolTask {

    public PublishBean bean;

    public PublishChannelOutLinkTask(PublishBean bean) {
        this.bean = bean;
    }

    @Override
    protected Request generateId() {
        return new PublishOutlinkRequest(bean);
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
