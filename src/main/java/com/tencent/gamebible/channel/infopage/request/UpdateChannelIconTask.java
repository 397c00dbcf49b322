/*
 * Chains a channel icon update onto an earlier batch photo upload. The chain hands the upload
 * result to buildRequest, which looks up the uploaded URL under iconKey and wraps it in an
 * UpdatePindaoRequest for channelId. writePayload and readPayload carry the key and the channel id
 * through a Parcel, so the task can be rebuilt with its state intact.
 */
package com.tencent.gamebible.channel.infopage.request;

import android.os.Parcel;

import com.tencent.gamebible.core.network.request.ChainProtocolTask;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;

/**
 * 更新频道icon的请求task
 */
public class UpdateChannelIconTask extends ChainProtocolTask {

    private String iconKey;
    private long channelId;

    @Override
    protected Request buildRequest(Object result) {
        // The result has to be a BatchUploadPhotoResult, because the cast throws on any other
        // type.
        return buildUpdateRequest((BatchPhotoUploadTask.BatchUploadPhotoResult) result);
    }

    /**
     * 关联一个图片上传任务，更新频道icon图片
     *
     * @param iconKey      {@link BatchPhotoUploadTask} 中图片的key
     * @param channelId    图片所属频道id
     */
    public UpdateChannelIconTask(long channelId, String iconKey) {
        this.iconKey = iconKey;
        this.channelId = channelId;
    }

    /**
     * 子类可重写该方法改变更新频道icon的请求
     * 请求的类型,参数等等
     * @param result 图片上传的结果
     * @return 更新请求，没有图片key时为null
     */
    protected Request buildUpdateRequest(BatchPhotoUploadTask.BatchUploadPhotoResult result) {
        UpdatePindaoRequest updateChannelIconRequest = null;
        // With a null iconKey no request is built, and the method returns null.
        if (iconKey != null) {
            // If the upload has no URL for the key, the icon is sent as an empty string. The
            // update still goes out with type 2.
            String icon = result.picUrls.containsKey(iconKey) ? result.picUrls.get(iconKey) : "";
            updateChannelIconRequest = new UpdatePindaoRequest(channelId, icon, 2);
        }
        return  updateChannelIconRequest;
    }

    @Override
    public void writePayload(Parcel dest) {
        // Parcel values are read back in the order they were written: first the superclass
        // payload, then iconKey, then channelId. readPayload keeps the same order, and a change to
        // one method must be made in the other too.
        super.writePayload(dest);
        dest.writeString(iconKey);
        dest.writeLong(channelId);
    }

    @Override
    public void readPayload(Parcel src) {
        super.readPayload(src);
        iconKey = src.readString();
        channelId = src.readLong();
    }
}
