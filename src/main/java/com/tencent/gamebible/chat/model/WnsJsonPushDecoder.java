/*
 * Handles JSON pushes from the app push channel; only type 101 is used, reading its seq field and
 * forwarding it with push type 1 to the listener ChatModel sets at login.
 */
package com.tencent.gamebible.chat.model;

import android.content.Context;

import org.json.JSONObject;

import unnamed.AppPushHandler;
import unnamed.ConditionalLog;

/**
 * Wns JSON协议推送的解码
 */
public class WnsJsonPushDecoder implements AppPushHandler {

    static final String TAG = WnsJsonPushDecoder.class.getSimpleName();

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
    public void handlePush(int pushType, Context context,
                           JSONObject jsonObject, boolean isFromNetwork) {

        // Other push types fall through untouched; context and isFromNetwork are not read.
        switch (pushType) {
        case 101:
            // A missing or non-numeric seq yields -1 and is skipped; a real seq of -1 would be
            // skipped too.
            long maxSeq = jsonObject.optLong("seq", -1);
            // seq 有效时通知
            if (maxSeq != -1) {
                ConditionalLog.debug(TAG, "[testPush] decodeWnsPackage: maxSeq:" + maxSeq + ", " + pushListener);
                if (pushListener != null) {
                    pushListener.onNewChatMsg(1, maxSeq);
                }
            }
            break;
        }
    }
}
