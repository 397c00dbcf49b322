/*
 * Protocol task that builds a PunchCardRequest for a punch with a value and a location. The bean
 * is its only payload: writePayload stores it in a Parcel and readPayload restores it with
 * PublishBean's class loader, so a task read back builds the same request.
 */
package com.tencent.gamebible.channel.punch;

import android.os.Parcel;

import com.tencent.gamebible.core.network.request.ProtocolTask;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.publish.business.PublishBean;

public class PublishChannelPunchCardTask extends ProtocolTask {

    public PublishBean publishBean;

    public PublishChannelPunchCardTask(PublishBean publishBean) {
        this.publishBean = publishBean;
    }

    @Override
    protected Request generateId() {
        return new PunchCardRequest(publishBean);
    }

    @Override
    public void readPayload(Parcel in) {
        publishBean = in.readParcelable(PublishBean.class.getClassLoader());
    }

    @Override
    public void writePayload(Parcel dest) {
        dest.writeParcelable(publishBean, 0);
    }
}
