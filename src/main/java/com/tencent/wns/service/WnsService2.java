/*
 * Bridges the client and the business servant. The constructor hooks itself into the notifier,
 * clock, run-state, session and config hooks shared in the process, then restores or creates the
 * servant and sends event 14. sendRequest dispatches requests by type to the servant, and
 * notifyResult returns results through the client's RemoteCallback. Session errors and heartbeat
 * results are only logged, while notices and config changes go to the client as events 9 and 1.
 */
package com.tencent.wns.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteException;

import com.tencent.wns.client.inte.WnsConfig;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.protocol.HeartBeatRequest;
import com.tencent.wns.data.protocol.ResponseCallback;
import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.ipc.WnsRemoteService;
import com.tencent.wns.ipc.data.PushRegisterArgs;
import com.tencent.wns.ipc.data.TransferArgs;
import com.tencent.wns.ipc.data.WnsResult;
import com.tencent.wns.service.biz.AbstractBizServant;
import com.tencent.wns.session.SessionListener;
import com.tencent.wns.session.SessionManager;

import java.io.Serializable;
import java.util.Observable;
import java.util.Observer;

import unnamed.LogDispatcher;

/**
 * The WNS service: takes the client's requests and runs them through the business servant and
 * the sessions. Its events go to the client through the messenger the client gave.
 */
public class WnsService2 implements WnsRemoteService, SessionListener {
    /**
     * Set by the constructor, so it points to the most recently built service.
     */
    public static volatile WnsService2 instance = null;

    /**
     * Each method reads it once into a local. It is still null while the constructor registers the
     * session listener, which is why onWidReady checks it.
     */
    volatile AbstractBizServant bizServant;
    /**
     * Success and data are ignored; only errors are logged.
     */
    final ResponseCallback pingCallback = new ResponseCallback() {
        @Override
        public void onSuccess(long uin, int returnCode, Object downStream, boolean flag) {
        }

        @Override
        public void onDataReceived(long uin, boolean flag, byte[] data) {
        }

        @Override
        public void onError(long uin, int errCode, String errMsg) {
            LogDispatcher.warn("WnsBinder", "ping failed " + errCode);
        }
    };
    private final SharedPreferences state;

    public WnsService2(Context context, Messenger client) {
        instance = this;
        // The servant's saved form lives under the key "biz" here. saveState writes it, and the
        // lines below read it back.
        state = context.getSharedPreferences("wns_service", Context.MODE_PRIVATE);
        WnsNotifier.setMessenger(client);
        ClockDispatcher.setListener(new TimerEventListener());
        WnsGlobal.addListener(new RuntimeStateListener(this));
        SessionManager.getInstance().setSessionListener(this);
        // Every config change goes to the client as event 1, carrying the new config.
        ConfigManager.getInstance().addObserver(new Observer() {
            @Override
            public void update(Observable observable, Object config) {
                WnsNotifier.sendEvent(1, 0, config);
            }
        });
        String saved = state.getString("biz", null);
        AbstractBizServant biz = saved != null ? AbstractBizServant.recover(this, saved) : null;
        // Falls back to a new servant when nothing was saved or when recover returns null.
        bizServant = biz != null ? biz : AbstractBizServant.create(this, 0, false);
        WnsNotifier.sendEvent(14);
    }

    public static void notifyResult(WnsResult result, int resultCode, int bizCode, String message, RemoteCallback callback) {
        // Nothing is reported when the caller gave no callback, and the result is then left
        // untouched.
        if (callback == null) {
            return;
        }
        result.setResultCode(resultCode);
        result.setBizCode(bizCode);
        result.setErrorMessage(message);
        try {
            // A failed delivery, such as to a client process that has died, is only logged, so it
            // never reaches the caller.
            callback.onResult(result.toBundle());
        } catch (Exception e) {
            LogDispatcher.warnWithThrowable("WnsBinder", "notify result failed", e);
        }
    }

    /**
     * The secure channel is up: the first heartbeat tells the server the client's state, and the
     * client registers for the server's pushes.
     */
    public void onWidReady() {
        AbstractBizServant biz = bizServant;
        // May run before the constructor has assigned the servant, because the session listener is
        // registered first.
        if (biz != null) {
            biz.sendInitialHeartbeat();
            Bundle args = new Bundle();
            args.putBoolean("bind", true);
            biz.postRequest(new PushRegisterArgs(args), null);
        }
    }

    public AbstractBizServant getBizServant() {
        return bizServant;
    }

    public void saveState() {
        AbstractBizServant biz = bizServant;
        if (biz != null) {
            // Stored as the servant's toString, the form that AbstractBizServant.recover reads
            // back in the constructor. apply writes it asynchronously.
            state.edit().putString("biz", biz.toString()).apply();
        }
    }

    @Override
    public void setExtraParam(String key, String value) {
        // Any other key is ignored.
        if (WnsConfig.DEBUG_SERVER_SETTING.equals(key)) {
            applyDebugServer(value);
        }
    }

    /**
     * The sessions go to the debug server ("host:port") when one is set; when it changes, the
     * session to the old one is dropped.
     */
    public static void applyDebugServer(String server) {
        String old = WnsGlobal.getDebugServer();
        WnsGlobal.setDebugServer(server);
        // The comparison handles null: null to "h:1", "a:1" to "b:1" and "a:1" to null each
        // reconnect, while setting the same value twice does not.
        if (old != null ? !old.equals(server) : server != null) {
            SessionManager.getInstance().reconnect(0);
        }
    }

    @Override
    public void sendRequest(int type, Bundle data, RemoteCallback callback) throws RemoteException {
        AbstractBizServant biz = bizServant;
        switch (type) {
            case REQUEST_TRANSFER:
                biz.postTransfer(new TransferArgs(data), callback);
                break;
            case REQUEST_BIND:
                biz.postBindMessage(data.getString("uid"), data.getBoolean("bind"), callback);
                break;
            case REQUEST_PUSH_REGISTER:
                biz.postRequest(new PushRegisterArgs(data), callback);
                break;
            default:
                // Any other type gets result code 536, with the type in the message.
                notifyResult(new WnsResult(), 536, 0, "unknown request " + type, callback);
        }
    }

    // ---- session events

    @Override
    public void onSessionError(int errorCode) {
        LogDispatcher.warn("WnsBinder", "session error " + errorCode);
    }

    @Override
    public void onRequestResult(long uin, int errorCode, byte[] data, byte flags, HeartBeatRequest request) {
        LogDispatcher.info("WnsBinder", "heartbeat " + flags + " of " + uin + " ended with " + errorCode);
    }

    @Override
    public void onNotify(int code, String message, Object extra) {
        // The extra goes out as text only when it is Serializable; anything else is sent as null.
        WnsNotifier.sendEvent(9, code, message, extra instanceof Serializable ? String.valueOf(extra) : null);
    }
}
