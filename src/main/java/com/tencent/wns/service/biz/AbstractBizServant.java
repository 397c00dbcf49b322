/*
 * Holds one business account's login and request state, and runs its work on a single worker
 * thread. The post methods and scheduleLogin queue messages or runnables onto bizInvoker. On that
 * thread, BizMessageHandler and TransferTask call login, sendRequest or doBindRequest, and each
 * blocks in login() before sending through SessionManager. Response callbacks run on other threads
 * and report back: they clear the in-progress flags, call onB2LoginEnd to wake the waiting login,
 * and save state. State is written by toString and rebuilt by recover and restoreFromStrings, with
 * the bind and push uids kept in the static BizSettings.
 */
package com.tencent.wns.service.biz;

import PUSHAPI.STMsg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.Const;
import com.tencent.wns.data.protocol.BindUidRequest;
import com.tencent.wns.data.protocol.GetWidRequest;
import com.tencent.wns.data.protocol.PushRegisterRequest;
import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.ipc.data.PushRegisterArgs;
import com.tencent.wns.ipc.data.TransferArgs;
import com.tencent.wns.ipc.data.WnsPushResult;
import com.tencent.wns.ipc.data.WnsResult;
import com.tencent.wns.service.WnsGlobal;
import com.tencent.wns.service.WnsNotifier;
import com.tencent.wns.service.WnsService2;
import com.tencent.wns.session.SessionManager;

import java.util.List;

import unnamed.ErrorMessages2;
import unnamed.LoginStateChecker;
import unnamed.LogDispatcher;
import unnamed.PushMessage;
import unnamed.RequestSender;

public class AbstractBizServant {

    // region MESSAGE HANDLERS

    protected Handler.Callback messageCallback = new BizMessageHandler(this);

    // endregion

    //-----------------------------------------------------------------------------

    public static volatile boolean sLoginStarted = false;
    /**
     * setBizId rewrites this to "Biz." plus the id, so log lines follow the current id.
     */
    protected String logTag = "Biz.X";
    protected WnsService2 service;

    /**
     * Single worker thread for login, push registration, bind and transfer work; login() and the
     * send methods throw unless called on it.
     */
    protected com.tencent.base.os.WorkerThread bizInvoker;
    protected volatile boolean online = false;

    /**
     * Zero until set; restoreFromStrings treats a restored id of zero or less as invalid.
     */
    protected long bizId = 0;

    protected volatile boolean restored = false;
    /**
     * Set by onB2LoginEnd from a callback thread, and read by login() under loginLock to skip the
     * wait when the reply has already arrived.
     */
    protected volatile boolean b2LoginDone = false;
    protected volatile PushRegState pushRegState = PushRegState.NotDone;

    /**
     * Each flag allows one request of its kind in flight. It is set on the worker before sending
     * and cleared by the response callback or by a failed send; a second request in the meantime
     * gets 605.
     */
    volatile boolean pushRegistering;
    volatile boolean bindInProgress;

    protected final Object loginLock = new Object();

    /**
     * Starts a minute in the past so the first login never sleeps; B2LoginCallback sets it on
     * error 2103.
     */
    volatile long lastLoginFailTime = -60000L;//使用volatile，多线程访问

    //-----------------------------------------------------------------------------

    protected volatile boolean released = false;

    //-----------------------------------------------------------------------------

    private AbstractBizServant(final WnsService2 service, long bizId, boolean good, boolean restored) {

        // messageCallback is a field initializer, so it is already non-null here; messages handled
        // by this worker go to BizMessageHandler.
        bizInvoker = new com.tencent.base.os.WorkerThread("Wns.Account.Invoker", false, 0, messageCallback);
        setService(service);
        setBizId(bizId);
        online = good;
        this.restored = restored;

        initialize();
    }

    public AbstractBizServant(final WnsService2 service, String[] arr) {

        bizInvoker = new com.tencent.base.os.WorkerThread("Wns.Account.Invoker", false, 0, messageCallback);
        setService(service);
        // restored is true only if the strings parsed and gave a positive biz id; a bad record
        // still yields a servant.
        restored = restoreFromStrings(arr);

        initialize();
    }


    public AbstractBizServant(final WnsService2 service, long bizId, boolean good) {
        this(service, bizId, good, false);
    }

    private void initialize() {

        // Posted rather than called, because login() must run on bizInvoker and may block for up
        // to 90 s plus any throttle sleep.
        scheduleLogin();
    }

    //--------------------------------------------------------------------

    void doBindRequest(final String cmd, final String uid, final RemoteCallback  callback) {

        // Reached through message 2 on the worker; login() below may block this thread before
        // anything is sent.
        checkBizInvokerThread();

        if (bindInProgress) {
            WnsService2.notifyResult(new WnsResult(), 605, 0,
                    ErrorMessages2.getErrorMessage(605), callback);
        } else {
            bindInProgress = true;

            if (login()) {
                int reqTimeout = (int) ConfigManager.getInstance().getLoginConfigHandler().getLong(
                        "RequestTimeout", 60000L);
                BindUidRequest req = new BindUidRequest(getBizId(), uid, cmd, reqTimeout);
                req.setPriority((byte) 5);

                // bindUid is changed and persisted before sending. Only a failed local send
                // restores the old value; the response callback leaves it as set. Any other cmd
                // leaves it unchanged.
                String oldBindUid = BizSettings.bindUid;
                if ("wnscloud.bind".equals(cmd))
                    BizSettings.bindUid = uid;
                else if ("wnscloud.unbind".equals(cmd))
                    BizSettings.bindUid = "";

                service.saveState();

                req.setCallback(new BindResponseCallback(this, callback));
                // When nothing was queued, no callback will clear bindInProgress, so it is cleared
                // here.
                if (!SessionManager.getInstance().sendRequest(req)) {
                    BizSettings.bindUid = oldBindUid;
                    service.saveState();
                    bindInProgress = false;
                    WnsService2.notifyResult(new WnsResult(), 605, 0,
                            ErrorMessages2.getErrorMessage(605), callback);
                }
            } else {
                bindInProgress = false;
                WnsService2.notifyResult(new WnsResult(), 520, 0,
                        ErrorMessages2.getErrorMessage(520), callback);
            }
        }
    }

    public void postBindMessage(String uid, boolean bind, RemoteCallback callback) {
        Bundle data = new Bundle();
        data.putString("cmd", bind ? "wnscloud.bind" : "wnscloud.unbind");
        data.putString("uid", uid);
        // what 2 routes to doBindRequest; the callback travels as msg.obj, and cmd and uid travel
        // in the data bundle.
        Message message = bizInvoker.getHandler().obtainMessage(2, callback);
        message.setData(data);
        message.sendToTarget();
    }

    //--------------------------------------------------------------------

    void sendRequest(Bundle data, RemoteCallback callback) {

        checkBizInvokerThread();

        PushRegisterArgs request = new PushRegisterArgs(data);
        boolean bind = request.isBind();

        if (pushRegistering) {
            WnsService2.notifyResult(new WnsPushResult(), 605, 0,
                    ErrorMessages2.getErrorMessage(605), callback);
        } else {
            pushRegistering = true;

            if (login()) {
                int reqTimeout = (int) ConfigManager.getInstance().getLoginConfigHandler().getLong(
                        "RequestTimeout", 60000L);
                // Carries the current process-wide BizSettings.bindUid, which doBindRequest
                // changes before its own reply arrives.
                PushRegisterRequest req = new PushRegisterRequest(getBizId(), bind, 0, null, (short) 0, BizSettings.bindUid, request.getPushInfo(), request.getDeviceInfo());
                req.setTimeout(reqTimeout);
                req.setPriority((byte) 5);
                req.setCallback(new PushRegisterCallback(this, bind, callback));
                // As in doBindRequest, a send that queues nothing must clear the flag here and
                // report 605.
                if (!SessionManager.getInstance().sendRequest(req)) {
                    pushRegistering = false;
                    WnsService2.notifyResult(new WnsPushResult(), 605, 0,
                            ErrorMessages2.getErrorMessage(605), callback);
                }
            } else {
                pushRegistering = false;
                WnsService2.notifyResult(new WnsPushResult(), 520, 0,
                        ErrorMessages2.getErrorMessage(520), callback);
            }
        }
    }

    public void postRequest(final PushRegisterArgs request, final RemoteCallback callback) {
        Bundle data = new Bundle();
        data = request.toBundle();

        // what 1 routes the bundle to sendRequest, which rebuilds PushRegisterArgs from it.
        Message message = bizInvoker.getHandler().obtainMessage(1, callback);
        message.setData(data);
        message.sendToTarget();
    }

    //---------------------------------------------------------------------------------

    public void postTransfer(final TransferArgs request, final RemoteCallback callback) {
        // Posted as a Runnable, so it bypasses BizMessageHandler but still runs on the same
        // worker, in queue order with login and register/bind messages.
        bizInvoker.getHandler().post(new TransferTask(this, callback, request));
    }

    //---------------------------------------------------------------------------------

    public boolean sendInitialHeartbeat() {
        byte type = 1;
        boolean started;
        // The class lock makes this test-and-set atomic across all servants. Only the first caller
        // in the process sends type 1; for example, two servants calling in turn send 1, then 2.
        synchronized (AbstractBizServant.class) {
            started = sLoginStarted;
            sLoginStarted = true;
        }
        if (started)
            type = 2;
        return sendHeartbeat(type);
    }

    public boolean sendHeartbeat(final byte type) {
        if (released)
            return false;
        // Returns false after release without sending; otherwise returns whatever RequestSender
        // reports.
        return RequestSender.getInstance().sendHeartbeat(type, bizInvoker.getHandler(), this);
    }

    //---------------------------------------------------------------------------------

    public void logout(boolean isChange) {
        Const.BusinessType type = WnsGlobal.getInstance().getBusinessType();
        LogDispatcher.info(logTag, "Logout of " + getBizId() + ", tellServer = " + isChange + ", businessType=" + type);
        // A missing business type is thrown as a setup error rather than logged.
        if (type == null) {
            throw new RuntimeException("must set businessType");
        }
        switch (type) {
            case IM:
                SessionManager.getInstance().logout(getBizId(), isChange, true);
                break;
            case SIMPLE:
                SessionManager.getInstance().logout(getBizId(), isChange, true);
                break;
            default:
                LogDispatcher.error(logTag, "unknown business type");
                break;
        }
    }

    //--------------------------------------------------------------------

    public void scheduleLogin() {
        // Message 0 makes BizMessageHandler call login() on the worker.
        bizInvoker.getHandler().sendEmptyMessage(0);
    }

    public boolean login() {

        // After release, returns false before the thread check, so it does not throw from other
        // threads then.
        if (released)
            return false;

        checkBizInvokerThread();

        // When already logged in, no request is sent and there is no wait.
        if (!LoginStateChecker.isLoggedIn(String.valueOf(getBizId()), getBizId())) {
            LogDispatcher.warn(logTag, "BEGIN B2Login for <" + bizId + "> ...");

            // Reset before sending. A callback that arrives before the wait sets this flag, and
            // the wait is skipped instead of running the full 90 s. The flag is read under the
            // lock the callback notifies with, so a callback between the read and the wait is not
            // missed.
            b2LoginDone = false;

            requestB2Login(getBizId());
            synchronized (loginLock) {
                if (!b2LoginDone) {
                    try {
                        // Waits at most 90 s; a timeout or an interrupt ends the wait, and the
                        // check below decides the result.
                        loginLock.wait(90000);
                    } catch (InterruptedException e) {
                    }
                } else {
                    LogDispatcher.warn(logTag, "B2Login Lock Detected, Callback got before Call");
                }
            }
        }

        // Rechecked rather than relying on the callback, so an error reply or a timeout yields
        // false.
        return LoginStateChecker.isLoggedIn(String.valueOf(getBizId()), getBizId());
    }

    private void requestB2Login(final long dwWid) {

        checkBizInvokerThread();

        // wait out the remainder of a minute after the last failed login
        if (System.currentTimeMillis() - lastLoginFailTime < 60000L) {
            try {
                Thread.sleep((60000L + lastLoginFailTime) - System.currentTimeMillis());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        int timeout = (int) ConfigManager.getInstance().getLoginConfigHandler().getLong("RequestTimeout", 60000L);
        GetWidRequest req = new GetWidRequest(dwWid, null);
        req.setTimeout(timeout);
        req.setCallback(new B2LoginCallback(this));
        SessionManager.getInstance().sendRequest(req);
    }

    //--------------------------------------------------------------------

    private void checkBizInvokerThread() {
        // Logged with its stack trace before being thrown, so the calling thread shows in the log.
        if (Thread.currentThread() != bizInvoker.getThread()) {
            IllegalStateException e = new IllegalStateException("must run on bizInvoker thread");
            LogDispatcher.warnWithThrowable(logTag, "", e);
            throw e;
        }
    }

    //--------------------------------------------------------------------

    public void onStatusChanged(int status, byte eventType) {
        if (released)
            return;
    }

    //--------------------------------------------------------------------

    public void notifyLoginState() {
        LogDispatcher.info(logTag, "heartbeat to update login state");
        sendHeartbeat((byte) 7);
    }

    public void notifyForeground() {
        LogDispatcher.info(logTag, "heartbeat to notify entering foreground");
        sendHeartbeat((byte) 5);
    }

    public void notifyBackground() {
        LogDispatcher.info(logTag, "heartbeat to notify entering background");
        sendHeartbeat((byte) 6);
    }
    //--------------------------------------------------------------------

    /**
     * call back
     */
    public boolean onB2LoginEnd(final int retValue) {

        if (released)
            return true;

        LogDispatcher.info(logTag, "END B2Login of " + getBizId() + ", ret = " + retValue);

        b2LoginDone = true;

        // notifyAll under loginLock wakes the worker waiting in login(); callbacks call this
        // method from their own thread.
        synchronized (loginLock) {
            loginLock.notifyAll();
        }

        return true;
    }

    public boolean deliverPushMessages(List<STMsg> msgs) {

        if (released) return false;

        // Pushes are dropped while offline, and PushRegisterCallback sets online to its bind flag,
        // so nothing is delivered after an unregister.
        if (!isOnline()) return false;

        // A null or empty list returns false. Otherwise each STMsg's Data and MsgTag become one
        // PushMessage, and the whole batch goes out in a single sendPushEvents call.
        int numOfMsg = msgs == null ? 0 : msgs.size();
        if (1 <= numOfMsg) {
            PushMessage[] pushMsgs = new PushMessage[numOfMsg];
            for (int i = 0; i < numOfMsg; i++) {
                pushMsgs[i] = PushMessage.create();
                pushMsgs[i].setData(msgs.get(i).Data);
                pushMsgs[i].setTag(msgs.get(i).MsgTag);
            }
            WnsNotifier.sendPushEvents(pushMsgs);
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        // Serialized as bizId;bindUid;online;pushUid; which restoreFromStrings reads back in that
        // order, e.g. 42;u1;true;p9;
        return "" + bizId + ";" + (BizSettings.bindUid != null ? BizSettings.bindUid : "") +
                ";" + online + ";" + BizSettings.pushUid + ";";
    }

    //--------------------------------------------------------------------

    static enum PushRegState {
        NotDone, Doing, Success, Failed;
    }

    public static boolean isValidUid(String uid) {
        return true;
    }

    public static AbstractBizServant recover(WnsService2 service, String str) {
        String[] bizItemArray = null;

        AbstractBizServant biz = null;
        try {
            // String.split drops trailing empty fields: "42;;true;;" gives three items, so
            // restoreFromStrings skips pushUid.
            bizItemArray = str.split(";");
            biz = new AbstractBizServant(service, bizItemArray);
        } catch (Exception e) {
            LogDispatcher.warnWithThrowable("AbstractBizServant", "BizServant Recovery Failed", e);
        }

        return biz;
    }

    public static AbstractBizServant create(WnsService2 service, long bizId, boolean good) {
        return new AbstractBizServant(service, bizId, good);
    }

    public boolean restoreFromStrings(final String[] arr) {
        boolean valid = false;
        try {
            int k = 0;

            // Fields are read in toString order. A short array throws, which is caught below, and
            // fields read before that point stay assigned.
            setBizId(Long.valueOf(arr[k++]));

            // These write the process-wide BizSettings, so restoring one servant replaces the uids
            // for all servants.
            BizSettings.bindUid = arr[k++];
            online = Boolean.valueOf(arr[k++]);

            // pushUid is optional so that records whose empty last field was dropped by split are
            // still accepted.
            if (arr.length > k) {
                BizSettings.pushUid = arr[k++];
            }

            // Valid only for a positive id; 0 or a negative id returns false even without an
            // exception.
            valid = getBizId() > 0L;
        } catch (Exception e) {
            LogDispatcher.warnWithThrowable(logTag, "BizServant Recovery Failed", e);
        }

        return valid;
    }

    public void setService(WnsService2 service) {
        this.service = service;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online, int code) {
        synchronized (this) {
            this.online = online;
        }
    }

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
        // Keeps logTag in step with the id, which B2LoginCallback replaces with the server's uin.
        logTag = ("Biz." + getBizId());
    }

    /**
     * TransferTask skips login() for servants that return true; this class always requires login.
     */
    public boolean isLoginExempt() {
        return false;
    }

}
