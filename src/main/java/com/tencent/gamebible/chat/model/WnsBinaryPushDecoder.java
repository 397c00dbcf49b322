/*
 * Receives binary push payloads, decodes them as TPushChatMsgRsp and forwards the newest server
 * seq with push type 0 to the listener ChatModel sets at login.
 */
package com.tencent.gamebible.chat.model;

import com.tencent.component.utils.JceUtils;
import com.tencent.gamebible.jce.GameBible.TPushChatMsgRsp;

import unnamed.ConditionalLog;
import unnamed.WnsPushListener;

/**
 * WNS二进制协议解码
 */
public class WnsBinaryPushDecoder implements WnsPushListener {

    static final String TAG = WnsBinaryPushDecoder.class.getSimpleName();

    private NewMessagePushListener pushListener;

    /**
     * 设置推送监听
     *
     * @param pushListener pushListener
     */
    public void setPushListener(NewMessagePushListener pushListener) {
        this.pushListener = pushListener;
    }

    @Override
    public void onPushData(int seqNo, byte[] data) {
        ConditionalLog.debug(TAG, "[testPush]decodeWnsPackage:" + seqNo + ", " + this);
        // A payload that decodes to null is ignored; seqNo is only logged.
        TPushChatMsgRsp push = JceUtils.decode(TPushChatMsgRsp.class, data);
        if (push != null) {
            long maxSeq = push.max_seq;
            ConditionalLog.debug(TAG, "[testPush] decodeWnsPackage: maxSeq:" + maxSeq + ", " + pushListener);
            // Until the first login sets the listener, decoded pushes are dropped.
            if (pushListener != null) {
                pushListener.onNewChatMsg(0, maxSeq);
            }
        }
    }
}
