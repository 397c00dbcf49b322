/*
 * Singleton that polls the current live room's chat and sends the user's messages. A Handler on
 * the main looper drives it. Message 1 requests new chat and reschedules itself at the interval
 * the server last gave. Message 3 hands fetched lists to listeners, and message 4 reports send
 * results. Request replies and pushes feed into that handler, so listeners are called on the main
 * looper. release stops the loop, drops the listeners and clears the instance, so the next
 * getInstance builds a fresh manager.
 */
package com.tencent.gamebible.live.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetLiveChatMsgRsp;
import com.tencent.gamebible.jce.GameBible.TLiveChatMsg;
import com.tencent.gamebible.jce.GameBible.TLiveChatTextMsg;
import com.tencent.gamebible.jce.GameBible.TUserLiveChatMsg;
import com.tencent.gamebible.live.LiveManager;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ConditionalLog;
import unnamed.LegacyLog;
import unnamed.WnsPushListener;

public class LiveChatManager extends RequestManager implements Handler.Callback, WnsPushListener {
    private static final String TAG = LiveChatManager.class.getSimpleName();
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * manager.
     */
    private static volatile LiveChatManager instance = null;
    private static byte[] lock = new byte[1];
    /**
     * This class is the handler's Callback, so every message lands in handleMessage on the main
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);
    private ArrayList<ChatMessageListener> listeners = new ArrayList();
    /**
     * Cursor sent with each poll; every response replaces it with the server's next value, and
     * startPolling resets it to 0.
     */
    private long nextReqTimestamp = 0;
    /**
     * Poll delay in milliseconds; it is 1000 until a response sets it from nextReqIntervalSeconds.
     */
    private long chatMsgInterval = 1000;

    public interface ChatMessageListener {
        void onFailure(int msgType, int errorCode, String errorMessage);

        void onMessages(ArrayList<TUserLiveChatMsg> list);

        void onSuccess(int msgType);
    }

    private LiveChatManager() {
    }

    public static LiveChatManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LiveChatManager();
                }
            }
        }
        return instance;
    }

    /**
     * Removing all handler messages ends the polling loop. Nulling the singleton means a later
     * getInstance starts again with cursor 0 and a 1000 ms interval.
     */
    public void release() {
        this.handler.removeCallbacksAndMessages(null);
        clearListeners();
        clearInstance();
    }

    private static void clearInstance() {
        instance = null;
    }

    /**
     * The first poll is scheduled one interval from now, not immediately. Each call starts another
     * self-rescheduling chain of message 1, so two calls poll twice as often.
     */
    public void startPolling() {
        this.nextReqTimestamp = 0;
        ConditionalLog.debug(TAG, "chatmanager enter mGetChatMsgInterval:" + this.chatMsgInterval);
        this.handler.sendEmptyMessageDelayed(1, this.chatMsgInterval);
    }

    /**
     * Null and already registered listeners are ignored, so each listener hears each event once.
     */
    public void addListener(ChatMessageListener listener) {
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void clearListeners() {
        if (this.listeners != null) {
            this.listeners.clear();
        }
    }

    /**
     * Runs from handleMessage on the main looper; every listener receives the same list object.
     */
    private void notifyMessages(ArrayList<TUserLiveChatMsg> list) {
        if (this.listeners != null) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((ChatMessageListener) it.next()).onMessages(list);
            }
        }
    }

    /**
     * Each listener gets onSuccess or onFailure for the same message type, so it can tell which
     * kind of send finished.
     */
    private void notifyResult(boolean isSuccess, int messageType, int errorCode, String message) {
        if (this.listeners != null) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ChatMessageListener listener = (ChatMessageListener) it.next();
                if (isSuccess) {
                    listener.onSuccess(messageType);
                } else {
                    listener.onFailure(messageType, errorCode, message);
                }
            }
        }
    }

    public void sendTextMessage(String text) {
        TLiveChatMsg liveChatMsg = new TLiveChatMsg();
        // Type 1 is a plain text message, the type the chat adapter renders as a plain row.
        liveChatMsg.msgType = 1;
        liveChatMsg.textMsg = new TLiveChatTextMsg();
        liveChatMsg.textMsg.textMsg = text;
        sendMessage(liveChatMsg);
    }

    /**
     * Sent for the current room's tvId; the outcome returns as command 4000 through
     * onRequestSuccess or onRequestFailure.
     */
    private void sendMessage(TLiveChatMsg msg) {
        refreshRequest(new SendLiveChatMsgRequest(LiveManager.getInstance().getTvId(), msg), null);
    }

    /**
     * Asks for messages after nextReqTimestamp, together with the current stream id and whether
     * the stream is available. With no room, meaning tvId is 0 or less, nothing is sent but the
     * log line still runs. Replies return as command 4001.
     */
    public void requestLiveChatMsgs() {
        long tvId = LiveManager.getInstance().getTvId();
        if (tvId > 0) {
            refreshRequest(new GetLiveChatMsgRequest(LiveManager.getInstance().getTvId(), this.nextReqTimestamp, LiveManager.getInstance().getCurrentStreamId(), LiveManager.getInstance().isStreamAvailable()), null);
        }
        LegacyLog.debug(TAG, String.format("sendGetLiveChatMsgRequest tvId:%1$s,streamId:%2$s", new Object[]{Long.valueOf(tvId), LiveManager.getInstance().getCurrentStreamId()}));
    }

    /**
     * Stores the server's cursor and interval before notifying anyone, so the next poll uses them;
     * for example, nextReqIntervalSeconds 3 gives a delay of 3000 ms. A null body leaves both
     * unchanged and notifies no listener.
     */
    private void handleGetChatMsgResponse(ProtocolResponse response) {
        Object data = response.getData();
        TGetLiveChatMsgRsp rsp = null;
        if (data != null) {
            rsp = (TGetLiveChatMsgRsp) data;
            this.nextReqTimestamp = rsp.nextReqTimestamp;
            this.chatMsgInterval = rsp.nextReqIntervalSeconds * 1000;
            // This loop only logs each message's type and, for praise messages, the count; it
            // changes no state.
            Iterator it = rsp.userChatMsgList.iterator();
            while (it.hasNext()) {
                TUserLiveChatMsg item = (TUserLiveChatMsg) it.next();
                ConditionalLog.debug(TAG, "TGetLiveChatMsgRsp msg type:" + item.liveChatMsg.msgType);
                if (item.liveChatMsg.praiseMsg != null) {
                    ConditionalLog.debug(TAG, "TGetLiveChatMsgRsp like count:" + item.liveChatMsg.praiseMsg.praiseNumber);
                }
            }
            // The list travels to the main looper as message 3 and reaches listeners through
            // notifyMessages.
            Message msg = this.handler.obtainMessage(3);
            msg.obj = rsp.userChatMsgList;
            msg.sendToTarget();
        }
        ConditionalLog.debug(TAG, "handle live chat msg response rsp:" + rsp);
    }

    /**
     * Packs the outcome for message 4: arg1 is 1 for success or 0 for failure, arg2 is the sent
     * message's type, and obj is the response, whose code and message go to listeners.
     */
    private void handleSendResult(boolean success, Request request, ProtocolResponse response) {
        Message respMessage = this.handler.obtainMessage(4);
        respMessage.obj = response;
        respMessage.arg1 = success ? 1 : 0;
        respMessage.arg2 = ((SendLiveChatMsgRequest) request).getMsgType();
        respMessage.sendToTarget();
    }

    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request request, ProtocolResponse response) {
        switch (cmd) {
            case 4000:
                handleSendResult(true, request, response);
                return;
            case 4001:
                handleGetChatMsgResponse(response);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request request, ProtocolResponse response) {
        switch (cmd) {
            case 4000:
                handleSendResult(false, request, response);
                break;
        }
        ConditionalLog.debug(TAG, "onRequestFailed cmd:" + cmd);
    }

    @Override
    public void onPushData(int cmd, byte[] data) {
        ConditionalLog.debug(TAG, String.format("wns push %d", new Object[]{Integer.valueOf(cmd)}));
        // The push manager keeps the instance it was given at start. Once that one is released, the
        // push belongs to the room's manager of now, if a room is open.
        LiveChatManager current = instance;
        if (current != this) {
            if (current != null) {
                current.onPushData(cmd, data);
            }
            return;
        }
        // A push restarts the cycle: the pending poll is dropped and set a full interval out, and
        // a fetch runs now, so a scheduled poll does not follow the push-driven fetch straight
        // away.
        this.handler.removeMessages(1);
        this.handler.sendEmptyMessageDelayed(1, this.chatMsgInterval);
        requestLiveChatMsgs();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ConditionalLog.debug(TAG, "sendGetLiveChatMsgRequest mGetChatMsgInterval:" + this.chatMsgInterval);
                requestLiveChatMsgs();
                this.handler.sendEmptyMessageDelayed(1, this.chatMsgInterval);
                break;
            case 3:
                notifyMessages((ArrayList) msg.obj);
                break;
            case 4:
                ProtocolResponse response = (ProtocolResponse) msg.obj;
                notifyResult(msg.arg1 == 1, msg.arg2, response.getCode(), response.getMessage());
                break;
            default:
                break;
        }
        // Returning true marks every message as handled, so the Handler's own handleMessage is
        // never used.
        return true;
    }
}
