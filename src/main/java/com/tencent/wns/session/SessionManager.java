/*
 * Keeps one process-wide manager that opens, tracks and replaces the sessions to the access server
 * and holds requests until one is usable. Most public calls post tasks to the session thread, and
 * replies are handed to ResponseManager on a second thread through dispatch. connect asks a
 * ServerSelector for servers and opens a SessionAttempt for each. The first one reported open
 * becomes the active session and the rest are closed; when every attempt fails, the selector is
 * asked for the next servers. A self-repeating ping message drives deadline checks on the active
 * and slaver sessions.
 */
package com.tencent.wns.session;

import android.os.Handler;
import android.os.Message;

import com.tencent.base.os.WorkerThread;
import com.tencent.wns.data.protocol.HeartBeatRequest;
import com.tencent.wns.data.protocol.PingRequest;
import com.tencent.wns.data.protocol.PushResponseAck;
import com.tencent.wns.data.protocol.Request;
import com.tencent.wns.data.protocol.ResponseCallback;
import com.tencent.wns.data.protocol.ResponseManager;
import com.tencent.wns.data.protocol.TransferRequest;
import com.tencent.wns.service.WnsGlobal;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogDispatcher;

/**
 * Owns the sessions to the access server. State: 0 none, 1 connecting, 2 connecting to the next
 * servers, 3 connected, 4 connected with a slaver session, 5 slaver connecting. Requests sent
 * while no session is established wait in pendingRequests and go out when one opens. All state
 * changes run on the "SessionManager" thread; replies are completed on "ResponseManager".
 */
public class SessionManager implements Handler.Callback {
    /**
     * Message codes for the session thread's handler: 11 reports attempts still opening, 12 runs
     * one ping round.
     */
    private static final int MSG_OPEN_TIMEOUT = 11;
    private static final int MSG_PING = 12;
    /**
     * One second between ping rounds; each round schedules the next, so the loop keeps running on
     * the session thread.
     */
    private static final long PING_INTERVAL = 1000L;

    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot build two
     * managers.
     */
    private static SessionManager instance;

    /**
     * Written only through changeState, which logs each transition.
     */
    int state = 0;
    long uin = 0;
    int handleCount = 0;
    int networkType = 0;
    /**
     * Set to true when the first servers and the next ones all failed to open.
     */
    boolean pendingReconnect = false;
    boolean powerSaving = false;
    boolean wifiAuthPending = false;
    long lastTcpDetectTime = 0;
    WnsGlobal.RuntimeState runtimeState = WnsGlobal.RuntimeState.Foreground;
    /**
     * The established SessionAttempt, or null while none is open; set by onSessionOpened and
     * cleared by handleError.
     */
    SessionAttempt serverProfile = null;
    /**
     * A second session next to the established one; its opening moves state to 4, and its failure
     * moves state back to 3 or 0.
     */
    SessionAttempt slaverSession = null;
    final List<SessionAttempt> idleSessions = new ArrayList<SessionAttempt>();
    /**
     * Requests waiting for an established session; they go out in queue order once one opens, or
     * fail with 520 when no server can be reached.
     */
    final List<Request> pendingRequests = new ArrayList<Request>();
    ServerSelector serverSelector = null;
    SessionListener sessionListener = null;

    /**
     * Attempts started but not yet reported open or failed. The first to open wins and the others
     * are closed, and a batch counts as failed only once this list empties.
     */
    private final List<SessionAttempt> openingSessions = new ArrayList<SessionAttempt>();
    private final ResponseManager responseManager = new ResponseManager();
    private final WorkerThread sessionThread;
    private final WorkerThread responseThread;

    private SessionManager() {
        // The session thread delivers messages to handleMessage through this callback; the
        // response thread has no callback and only runs posted tasks.
        sessionThread = new WorkerThread("SessionManager", true, 0, this);
        responseThread = new WorkerThread("ResponseManager", true, 0, null);
        WnsGlobal.addListener(new SessionStateListener(this));
        // Starts the ping loop; handleMessage posts each following round.
        sessionThread.getHandler().sendEmptyMessageDelayed(MSG_PING, PING_INTERVAL);
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    /**
     * Tasks run one after another, in posting order, on the single session thread.
     */
    private void post(Runnable task) {
        sessionThread.getHandler().post(task);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_OPEN_TIMEOUT) {
            // The statistics get the handler and the attempts still in the opening list.
            SessionStatistics.getInstance().reportOpenTimeout(sessionThread.getHandler(), openingSessions);
        } else if (msg.what == MSG_PING) {
            // the pending requests of each session are checked for their deadline
            if (serverProfile != null) {
                serverProfile.ping();
            }
            if (slaverSession != null) {
                slaverSession.ping();
            }
            sessionThread.getHandler().sendEmptyMessageDelayed(MSG_PING, PING_INTERVAL);
        }
        return true;
    }

    // ---- requests

    public boolean sendRequest(Request request) {
        // Null is refused at once; anything else returns true as soon as it is queued, before any
        // server sees it.
        if (request == null) {
            return false;
        }
        post(new RequestHandleTask(this, request));
        return true;
    }

    public boolean transfer(long bizId, String uid, String command, byte[] data, boolean needCompress,
                            int encryptType, int timeout, boolean retry, int retryCount,
                            ResponseCallback callback, byte priority) {
        // The background flag comes from runtimeState when transfer is called, not when the
        // request is later sent.
        TransferRequest request = new TransferRequest(bizId, data, command, false,
                runtimeState == WnsGlobal.RuntimeState.Background, encryptType, timeout, 0, callback, null);
        request.setNeedCompress(needCompress);
        request.setRetry(retry);
        request.setPriority(priority);
        return sendRequest(request);
    }

    /**
     * A heartbeat's result goes to the service through HeartBeatCallback.
     */
    public boolean sendHeartbeat(HeartBeatRequest request, byte flags) {
        request.setCallback(new HeartBeatCallback(this, request, flags));
        return sendRequest(request);
    }

    public boolean sendPing(ResponseCallback callback) {
        // The ping carries the uin the manager holds at call time.
        PingRequest request = new PingRequest(uin);
        request.setCallback(callback);
        return sendRequest(request);
    }

    SessionAttempt getActiveSession() {
        return serverProfile;
    }

    /**
     * Starts connecting when there is no session at all.
     */
    void prepareSessions() {
        if (state == 0) {
            connect();
        }
    }

    public void dispatch(Object response, int type) {
        // Type 0 means the request is complete and item must be a Request. Any other type means
        // item is a PendingResponse carrying reply data and whether it is the last part. The cast
        // runs on the response thread, so a wrong type fails there and not in the caller.
        final Object item = response;
        final int kind = type;
        responseThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (kind == 0) {
                    responseManager.completeRequest((Request) item);
                } else {
                    PendingResponse pending = (PendingResponse) item;
                    responseManager.deliverResponse(pending.request, pending.isLast, pending.data);
                }
            }
        });
    }

    /**
     * A request a session could not finish is queued again, so it goes out when the next session
     * opens.
     */
    public void onRequestRemaining(final Request request) {
        post(new Runnable() {
            @Override
            public void run() {
                pendingRequests.add(request);
            }
        });
    }

    private void failPending(int errorCode, String message) {
        // Copied and cleared first, so the loop walks a fixed list even if a fail callback adds to
        // pendingRequests.
        List<Request> failed = new ArrayList<Request>(pendingRequests);
        pendingRequests.clear();
        for (Request request : failed) {
            request.fail(errorCode, message);
        }
    }

    // ---- opening sessions

    ServerSelector createServerSelector(int networkType) {
        String debugServer = WnsGlobal.getDebugServer();
        // A debug server, when WnsGlobal has one, takes the place of the shared
        // MultiServerManager.
        if (debugServer != null) {
            return new DebugServerSource(debugServer);
        }
        return MultiServerManager.getInstance();
    }

    void connect() {
        // While a batch is opening (state 1 or 2), a second connect does nothing, so repeated
        // triggers cannot start duplicate attempts.
        if (state == 1 || state == 2) {
            return;
        }
        serverSelector = createServerSelector(networkType);
        // Asks for the first batch and tells the selector whether the app is in the background.
        ServerProfile[] profiles = serverSelector.getServerProfiles(runtimeState == WnsGlobal.RuntimeState.Background);
        SessionStatistics.getInstance().start(sessionThread.getHandler());
        // With no server to try, state goes back to 0 and every waiting request fails with 520.
        if (!openSessions(profiles, 1)) {
            changeState(0);
            failPending(520, "no server to connect");
        }
    }

    private boolean openSessions(ServerProfile[] profiles, int newState) {
        // A null or empty list opens nothing and leaves the state unchanged, so the caller decides
        // what follows.
        if (profiles == null || profiles.length == 0) {
            return false;
        }
        // The new state is set even if every entry turns out null; the return value then shows
        // whether any attempt is in the opening list.
        changeState(newState);
        for (ServerProfile profile : profiles) {
            if (profile != null) {
                SessionAttempt attempt = new SessionAttempt();
                openingSessions.add(attempt);
                attempt.start(uin, profile, true);
            }
        }
        return !openingSessions.isEmpty();
    }

    void startSession() {
        SessionStatistics.getInstance().start(sessionThread.getHandler());
    }

    public void onSessionOpened(final SessionAttempt session, final int reason) {
        post(new Runnable() {
            @Override
            public void run() {
                // Any open report cancels a pending open-timeout report.
                sessionThread.getHandler().removeMessages(MSG_OPEN_TIMEOUT);
                // An opened slaver only moves state to 4; it does not replace the established
                // session.
                if (session == slaverSession) {
                    changeState(4);
                    return;
                }
                // An attempt missing from the opening list was already closed when another won, so
                // its late report is dropped.
                if (!openingSessions.remove(session)) {
                    return;
                }
                // a redirect: the session goes on to the server the access server named
                if (reason == 1 && session.getRedirectProfile() != null) {
                    session.close();
                    // The redirect target is opened as a new batch (state 2) only once no other
                    // attempt is pending; while others are still opening, only this attempt is
                    // closed.
                    if (openingSessions.isEmpty()) {
                        openSessions(new ServerProfile[] { session.getRedirectProfile() }, 2);
                    }
                    return;
                }
                // This attempt won, so every other opening attempt is closed and the batch ends.
                for (SessionAttempt other : openingSessions) {
                    other.close();
                }
                openingSessions.clear();
                // An earlier established session is closed unless it is this same one.
                if (serverProfile != null && serverProfile != session) {
                    serverProfile.close();
                }
                serverProfile = session;
                handleCount = 0;
                changeState(3);
                SessionStatistics.getInstance().recordSuccess(session);
                if (serverSelector != null) {
                    // The server that worked goes back to the selector, which remembers it.
                    serverSelector.saveServer(session.getServerProfile());
                }
                // Over a non-TCP link, TCP detection with try count 1 is scheduled 300000 ms (five
                // minutes) later.
                if (canDetect()) {
                    restartDetecitonTimer(1, 300000L);
                }
                // Waiting requests are copied and cleared, then sent on the new session in the
                // order they were queued.
                List<Request> waiting = new ArrayList<Request>(pendingRequests);
                pendingRequests.clear();
                for (Request request : waiting) {
                    session.handleRequest(request);
                }
            }
        });
    }

    public void onSessionFailed(final SessionAttempt session, final int errorCode) {
        post(new Runnable() {
            @Override
            public void run() {
                // The failed attempt is closed first, whichever role it had.
                session.close();
                if (session == slaverSession) {
                    slaverSession = null;
                    // Losing the slaver falls back to state 3 if an established session remains,
                    // otherwise to 0.
                    changeState(serverProfile != null ? 3 : 0);
                    return;
                }
                if (!openingSessions.remove(session)) {
                    return;
                }
                SessionStatistics.getInstance().recordFailure(session, errorCode);
                // Others in the batch are still trying, so nothing more happens until the last one
                // reports.
                if (!openingSessions.isEmpty()) {
                    return;
                }
                // The selector picks the next servers from the last attempt to fail and its error
                // code; with no selector, the list is null.
                ServerProfile[] next = serverSelector != null
                        ? serverSelector.getNextServers(session.getServerProfile(), errorCode) : null;
                // With no next server, the open timeout is cancelled, state goes to 0,
                // pendingReconnect is set and all waiting requests fail with 520.
                if (!openSessions(next, 2)) {
                    sessionThread.getHandler().removeMessages(MSG_OPEN_TIMEOUT);
                    changeState(0);
                    pendingReconnect = true;
                    failPending(520, "wns not ready");
                }
            }
        });
    }

    public void onSessionError(SessionAttempt session, int errorCode) {
        // Logged on the caller's thread; the posted task carries only the code, not the session.
        LogDispatcher.warn("SessionManager", "session error " + errorCode);
        post(new SessionErrorTask(this, errorCode));
    }

    /**
     * The established session broke: it is closed, and the requests left over open a new one.
     */
    void handleError(int errorCode) {
        if (serverProfile != null) {
            // The established session is closed with the error code, and the slaver is closed
            // without one.
            serverProfile.closeWithReason(errorCode);
            serverProfile = null;
        }
        if (slaverSession != null) {
            slaverSession.close();
            slaverSession = null;
        }
        // An opening batch (state 1 or 2) keeps its state, because its attempts are still running
        // and will settle it.
        if (state != 1 && state != 2) {
            changeState(0);
        }
        if (sessionListener != null) {
            sessionListener.onSessionError(errorCode);
        }
        // Waiting requests trigger a new connect at once; connect itself does nothing while a
        // batch is opening.
        if (!pendingRequests.isEmpty()) {
            connect();
        }
    }

    public void onSessionIdle() {
        LogDispatcher.debug("SessionManager", "session idle");
    }

    public void reconnect(long uin) {
        // Posted in this order, so the error task tears down the current session with code 1062
        // before the reconnect task runs.
        post(new SessionErrorTask(this, 1062));
        post(new SessionReconnectTask(this));
    }

    public void logout(long uin, boolean tellServer, boolean closeSession) {
        final boolean close = closeSession;
        post(new Runnable() {
            @Override
            public void run() {
                // With closeSession set, handleError(0) closes both sessions and reports error 0
                // to the listener.
                if (close) {
                    handleError(0);
                }
            }
        });
    }

    void changeState(int newState) {
        LogDispatcher.info("SessionManager", "state " + state + " -> " + newState);
        state = newState;
    }

    // ---- server notices

    public void notifyWnsCode(int wnsCode, String message, String url) {
        // Runs on the caller's thread; it is not posted.
        if (sessionListener != null) {
            sessionListener.onNotify(wnsCode, message, url);
        }
    }

    public void onCommandReceived(String command) {
        LogDispatcher.info("SessionManager", "server notice for " + command);
    }

    /**
     * Acknowledges a push to the server.
     */
    public void pushReceived(long uin, String command, int seq, long time, String attach) {
        // The ack is queued like any other request, with seq and command in its ack info and
        // attach alongside.
        sendRequest(new PushResponseAck(uin, new PushResponseAck.PushAckInfo(seq, command), attach, false));
    }

    void notifyResult(int code, long uin) {
        LogDispatcher.info("SessionManager", "heartbeat of " + uin + " ended with " + code);
    }

    // ---- power saving and detection

    void enterPowerSaving() {
        post(new PowerSavingCloseTask(this));
    }

    void exitPowerSaving() {
        powerSaving = false;
    }

    void resumeSessions() {
        post(new Runnable() {
            @Override
            public void run() {
                // Resuming connects only when nothing is open and requests are waiting.
                if (state == 0 && !pendingRequests.isEmpty()) {
                    connect();
                }
            }
        });
    }

    void clearTimer(long delay) {
        sessionThread.getHandler().removeMessages(MSG_OPEN_TIMEOUT);
    }

    /**
     * A TCP link is looked for while the session goes over HTTP.
     */
    boolean canDetect() {
        // Any protocol other than 1 counts as non-TCP, so a null active session or a TCP one gives
        // false.
        return serverProfile != null && serverProfile.getServerProfile() != null
                && serverProfile.getServerProfile().getProtocol() != 1;
    }

    boolean directThreadDetection(SessionAttempt session) {
        // A session without a server profile is refused; otherwise starting the slaver is posted,
        // and true means only that it was queued.
        if (session == null || session.getServerProfile() == null) {
            return false;
        }
        post(new SlaverStartTask(this));
        return true;
    }

    void restartDetecitonTimer(int tryCount, long delay) {
        // Each call posts one more delayed TcpDetectTask; earlier ones stay scheduled.
        sessionThread.getHandler().postDelayed(new TcpDetectTask(this, tryCount), delay);
    }

    void setSlaverTimerIfNeeded(long uin, SessionAttempt master, int delay, boolean force, byte reason) {
        sessionThread.getHandler().postDelayed(new SlaverCloseTask(this), delay);
    }
}
