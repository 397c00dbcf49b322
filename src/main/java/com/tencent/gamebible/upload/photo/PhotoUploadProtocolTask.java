/*
 * Chains an optional batch photo upload before a ChainProtocolTask inside one LinkedTask. When
 * files are given, a BatchPhotoUploadTask with a random id is added first and the chain task
 * second. Parceling appends publishBean after the parent payload.
 */
package com.tencent.gamebible.upload.photo;

import android.os.Parcel;

import com.tencent.component.task.LinkedTask;
import com.tencent.component.task.TaskListener;
import com.tencent.gamebible.core.network.request.ChainProtocolTask;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.publish.business.PublishBean;

import java.util.UUID;

/**
 * 发布动态任务
 */
public class PhotoUploadProtocolTask extends LinkedTask<ProtocolResponse> {
    boolean finished = false;
    private ChainProtocolTask chainTask;
    public PublishBean publishBean;

    public PhotoUploadProtocolTask(String taskId, ChainProtocolTask chainTask, int bizType, String... files) {
        super();
        this.setTaskId(taskId);
        if (files != null && files.length > 0) {
            this.addTask(new BatchPhotoUploadTask(UUID.randomUUID().toString(), bizType, files));
        }
        this.addTask(chainTask);
        this.chainTask = chainTask;
    }

    /**
     * Only the first call adds a listener; once finished is set, later calls are ignored.
     */
    public void startOnce(TaskListener listener) {
        if (!finished) {
            this.addListener(listener);
            finished = true;
        }
    }

    public PhotoUploadProtocolTask() {

    }

    @Override
    public void writePayload(Parcel out) {
        super.writePayload(out);
        // Written after super's payload, and readPayload reads it back in the same position.
        out.writeParcelable(publishBean, 0);
    }

    @Override
    public void readPayload(Parcel in) {
        super.readPayload(in);
        publishBean = in.readParcelable(PublishBean.class.getClassLoader());
    }

    public ChainProtocolTask pollPendingTask() {
        return chainTask;
    }
}
