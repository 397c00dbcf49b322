/*
 * Builds the request, under command 5251, that sets today's task for a channel. The constructor
 * stores the four values. getBody copies them into a fresh TSetTodayPindaoTaskReq on every call.
 * The topic goes to hashtag and channelId to pindao_id.
 */
package com.tencent.gamebible.channel.pk.task;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TSetTodayPindaoTaskReq;

public class SetTodayPKTaskRequest extends JceRequest {
    private int taskType;
    private String thankWords;
    private String topic;
    private long channelId;

    public SetTodayPKTaskRequest(int taskType, String thankWords, String topic, long channelId) {
        super(5251);
        this.taskType = taskType;
        this.thankWords = thankWords;
        this.topic = topic;
        this.channelId = channelId;
    }

    @Override
    protected JceStruct getBody() {
        // A new body object is built on each call, so it always reflects the fields set in the
        // constructor.
        TSetTodayPindaoTaskReq req = new TSetTodayPindaoTaskReq();
        req.hashtag = topic;
        req.thank_words =thankWords;
        req.task_type = taskType;
        req.pindao_id = channelId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }
}
