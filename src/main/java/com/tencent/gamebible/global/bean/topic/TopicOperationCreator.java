/*
 * Rebuilds TopicOperation permission flags from a Parcel, unlike its sibling creators, by filling
 * a fresh object itself instead of calling a Parcel constructor; the overridden Creator methods
 * only delegate to public helpers that can also be called directly.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.tencent.component.utils.ParcelUtil;

final class TopicOperationCreator implements Parcelable.Creator<TopicOperation> {
    TopicOperationCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public TopicOperation createFromParcel(Parcel source) {
        return readTopicOperation(source);
    }

    /**
     * Reads five booleans through ParcelUtil into canView, canReply, canModerate, restricted and
     * canEditTopic, in that order; the order must match how the values were written, or the flags
     * shift into the wrong fields.
     */
    public TopicOperation readTopicOperation(Parcel source) {
        TopicOperation topicOperation = new TopicOperation();
        topicOperation.canView = ParcelUtil.readBoolean(source);
        topicOperation.canReply = ParcelUtil.readBoolean(source);
        topicOperation.canModerate = ParcelUtil.readBoolean(source);
        topicOperation.restricted = ParcelUtil.readBoolean(source);
        topicOperation.canEditTopic = ParcelUtil.readBoolean(source);
        return topicOperation;
    }

    @Override // android.os.Parcelable.Creator
    public TopicOperation[] newArray(int size) {
        return newTopicOperationArray(size);
    }

    /**
     * Returns a null-filled array of the given length.
     */
    public TopicOperation[] newTopicOperationArray(int size) {
        return new TopicOperation[size];
    }
}
