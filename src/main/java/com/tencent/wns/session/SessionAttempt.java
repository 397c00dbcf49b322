/*
 * Runs one connection attempt to a server profile, from socket connect and handshake through
 * request sending, receiving and teardown. start builds a TCP or HTTP Connection for the profile's
 * protocol and posts message 1; messages posted through the connection come back to OnMsgProc,
 * which resolves the address and connects, encodes and sends requests, sweeps timeouts or
 * disconnects. A successful connect sends a handshake through handleRequest, and HandShakeCallback
 * ends the attempt in onConnected or onFailed, both of which notify SessionManager. Incoming bytes
 * go to recvBuffer, which passes packets through SessionDataCallback to requestManager. mStatus
 * and mReadTimeoutCount are shared by these callbacks and decide how errors and timeouts are
 * handled.
 */
package com.tencent.wns.session;

import QMF_PROTOCAL.QmfDownstream;

import QMF_SERVICE.WnsCmdHandShakeRsp;

import com.tencent.base.AppContext;
import com.tencent.base.os.info.NetworkInfo2;
import com.tencent.base.os.info.ServiceProvider;
import com.tencent.base.os.info.SignalInfo;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.Operator;
import com.tencent.wns.config.RedirectInfo;
import com.tencent.wns.config.ServerAddresses;
import com.tencent.wns.data.protocol.HandShakeRequest;
import com.tencent.wns.data.protocol.Request;
import com.tencent.wns.data.protocol.RequestCallback;
import com.tencent.wns.data.protocol.RequestManager;
import com.tencent.wns.data.protocol.ResponseCallback;
import com.tencent.wns.network.Connection;
import com.tencent.wns.network.ConnectionListener;
import com.tencent.wns.network.DnsResolver;
import com.tencent.wns.network.HttpConnection;
import com.tencent.wns.network.TcpConnection;
import com.tencent.wns.service.WakeLockManager;
import com.tencent.wns.service.WnsGlobal;

import java.util.regex.PatternSyntaxException;

import unnamed.PbUtil;
import unnamed.ReportEvent;
import unnamed.ReportManager;
import unnamed.LogDispatcher;
import unnamed.StatLogger;

public class SessionAttempt
        implements ConnectionListener, SessionListener2 {

    /**
     * Set by handleRequest; getLastActivity compares it with lastRecvTime and returns the later of
     * the two.
     */
    private long lastRequestTime;

    private long lastRecvTime;

    /**
     * Package-private so SessionRequestCallback can ask it about send progress; close and
     * closeWithReason set it to null, after which postMessage and handleRequest return false.
     */
    Connection connection = null;

    private ServerProfile serverProfile = null;

    /**
     * Set only by HandShakeCallback when the server names a different IP; it is exposed through
     * getRedirectProfile and never used to connect here.
     */
    private ServerProfile redirectProfile = null;

    private boolean usePeek;

    /**
     * Package-private so SessionDataCallback can hand it received packets.
     */
    RequestManager requestManager;

    /**
     * Receives raw socket bytes in OnRecvData and reports parsed packets to dataCallback;
     * OnDisconnected clears it.
     */
    private RecvBuffer recvBuffer;

    private long uin;

    /**
     * Sent in every handshake; start overrides it to false for server types 7 and 8.
     */
    private boolean shortLinkServiceConfigFirst = true;

    /**
     * Counts read timeouts since the last packet: raised by OnDataTimeout and by the ping sweep,
     * and reset to 0 by start, by any received packet (SessionDataCallback) and after
     * checkReadTimeout forces a reconnect.
     */
    int mReadTimeoutCount;

    // 0: not connected, 1: connecting / handshaking, 2: established
    private int mStatus;

    int sessionNo;

    /**
     * Set from the handshake reply's cross_opr field; true only when that field is 1.
     */
    private boolean crossOpr;

    private DataCallback dataCallback;

    private RequestCallback requestCallback;

    /**
     * Set when message 1 is handled, just before connect; reportConnectResult and getConnectCost
     * measure from it.
     */
    private long connectStartTime;

    /**
     * Set by onConnected and by onFailed, so getConnectCost covers connect plus handshake.
     */
    private long connectEndTime;

    /**
     * Time spent between handling message 1 and starting the connect, which is mostly domain
     * resolution; for example, handling at 1000 ms and resolution done at 1040 ms gives 40.
     */
    private long connectDuration;

    /**
     * Nothing in this class reads or changes it except the two accessors.
     */
    private boolean ready;

    /**
     * The callbacks are built first because RequestManager and RecvBuffer take them as arguments;
     * a fresh session number comes from WifiAuthProbe and the status starts at 0.
     */
    public SessionAttempt() {
        connection = null;
        serverProfile = null;
        connectStartTime = 0;
        connectEndTime = 0;
        connectDuration = 0;
        crossOpr = false;
        dataCallback = new SessionDataCallback(this);
        requestCallback = new SessionRequestCallback(this);

        mReadTimeoutCount = 0;
        sessionNo = WifiAuthProbe.nextId();
        requestManager = new RequestManager(requestCallback);
        recvBuffer = new RecvBuffer(dataCallback, 65536);

        mStatus = 0;
    }

    /**
     * Returns true at once when requestManager reports itself empty; otherwise posts message 3 so
     * the connection's message loop counts expired requests, and returns false only if that post
     * fails.
     */
    public boolean ping() {
        if (requestManager.isEmpty()) {
            return true;
        }

        return postMessage(3, null, 0);
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean b) {
        ready = b;
    }

    /**
     * reason is 0 when the handshake keeps this server and 1 when it asked for a redirect; mStatus
     * becomes 2 before SessionManager is told, so isEstablished is already true during that call.
     */
    public void onConnected(int reason) {
        connectEndTime = System.currentTimeMillis();

        this.mStatus = 2;

        StatLogger.getInstance().log(
                "[会话][成功][" + getServerProfile().toShortString()
                        + "] 重定向:" + reason
                        + " 耗时:" + getConnectCost() + "ms");

        SessionManager.getInstance().onSessionOpened(this, reason);
    }

    /**
     * errCode is 1 for a failed connect, a missing profile or a failed resolution, 2 for a
     * handshake error or undecodable reply, and 3 for socket error 526 during the handshake;
     * mStatus returns to 0 before SessionManager hears of it.
     */
    public void onFailed(int errCode) {
        connectEndTime = System.currentTimeMillis();

        this.mStatus = 0;

        StatLogger.getInstance().log(
                "[会话][失败][" + getServerProfile().toShortString()
                        + "] 信息:" + WifiAuthProbe.getHandshakeError(errCode)
                        + ", 耗时:" + getConnectCost()
                        + "ms");

        SessionManager.getInstance().onSessionFailed(this, errCode);
    }

    /**
     * Names the connection's thread after the protocol: 1 gives TcpSession, 2 gives HttpSession,
     * and any other value leaves the name alone.
     */
    @Override
    public boolean OnThreadPrepare() {
        ServerProfile sp = getServerProfile();
        if (sp != null && sp.getProtocol() == 1)
            Thread.currentThread().setName("TcpSession");
        else if (sp != null && sp.getProtocol() == 2)
            Thread.currentThread().setName("HttpSession");

        return true;
    }

    /**
     * The result is reported in both branches before acting; on success mStatus stays 1 until the
     * handshake reply arrives, so the session is not established yet.
     */
    @Override
    public boolean OnConnect(boolean connResult, int httpCode) {
        if (connResult) {
            reportConnectResult(httpCode);
            sendHandShake();
        } else {
            reportConnectResult(httpCode);
            onFailed(1);
        }

        return true;
    }

    /**
     * Clears buffered bytes so a later connection does not parse leftovers, and drops the
     * handshake before cancelling what remains; mStatus is left unchanged.
     */
    @Override
    public boolean OnDisconnected() {
        LogDispatcher.info("Session", "[Session No:" + sessionNo + "] "
                + "OnDisconnect");

        recvBuffer.clear();
        if (requestManager != null) {
            requestManager.removeHandshake();
            requestManager.cancelRemaining();
        }

        return true;
    }

    /**
     * Also reached from OnRecvData and from SessionRequestCallback.onTimeout. During the handshake
     * (status 1) the attempt fails, with code 3 for error 526 and 2 otherwise; once established
     * (status 2) the session drops to 0, cancels its requests and reports the raw error; in status
     * 0 it only logs.
     */
    @Override
    public boolean OnSocketError(int nError) {
        LogDispatcher.error("Session", "[Session No:" + sessionNo + "] "
                + "onError socketStatus " + nError);

        int status = this.mStatus;
        switch (status) {
            case 1:
                requestManager.removeHandshake();
                if (nError == 526) {
                    onFailed(3);
                } else {
                    onFailed(2);
                }
                break;
            case 2:
                this.mStatus = 0;
                requestManager.cancelRemaining();
                SessionManager.getInstance().onSessionError(this, nError);
                break;
            default:
                LogDispatcher.error("Session", "[Session No:" + sessionNo + "] "
                        + "onError wrong state = " + status);
        }
        return true;
    }

    /**
     * Code 514 tears the whole session down; 527 and 515 time out just that request and count
     * toward checkReadTimeout; 530, which SessionDataCallback sends, extends the request's timeout
     * instead; any other code is ignored.
     */
    @Override
    public boolean OnDataTimeout(int nSeq, int nErrCode) {
        LogDispatcher.debug("Session", "[Session No:" + sessionNo + "] "
                + "OnTimeOut seqNo = " + nSeq + ",reason = "
                + nErrCode);

        if (nErrCode == 514) {
            this.mStatus = 0;
            disconnect();
            SessionManager.getInstance().onSessionError(this,
                    514);
        } else if ((nErrCode == 527)
                || (nErrCode == 515)) {
            requestManager.timeoutRequest(nSeq);
            mReadTimeoutCount += 1;
            checkReadTimeout();
        } else if (nErrCode == 530) {
            requestManager.extendTimeout(nSeq);
        }

        return true;
    }

    /**
     * Returns true when the data was appended or the buffer is gone, and false after any
     * exception.
     */
    @Override
    public boolean OnRecvData(byte[] data) {
        boolean ret = false;

        if (recvBuffer == null) {
            return true;
        }

        // Stays -1 when no wake lock is taken, and the finally block still passes it to
        // releaseWakeLock.
        int wakeLockId = -1;
        lastRecvTime = System.currentTimeMillis();
        try {
            // A wake lock is taken only while the app is not in the foreground, for
            // WakeLockOnRecvLife ms from config (default 1000).
            if (!WnsGlobal.isForeground()) {
                wakeLockId = WakeLockManager.getInstance().acquireWakeLock(
                        AppContext.getContext(),
                        ConfigManager.getInstance().getLoginConfigHandler()
                                .getLong("WakeLockOnRecvLife", 1000L));
            }

            recvBuffer.append(data);
        } catch (WnsSocketExecption e) {
            LogDispatcher.warnWithThrowable("Session", "[Session No:" + sessionNo + "] " + "OnRecv",
                    e);

            // The link is torn down before OnSocketError so the error is handled with the
            // connection already on its way down; the error code travels in the exception.
            disconnect();

            OnSocketError(e.errCode);
            return ret;
        } catch (Exception e) {
            LogDispatcher.warnWithThrowable("Session", "[Session No:" + sessionNo + "] " + "OnRecv",
                    e);
            return ret;
        } finally {
            WakeLockManager.getInstance().releaseWakeLock(wakeLockId);
        }

        return true;
    }

    /**
     * Builds the first request on a new connection and sends it like any other request through
     * handleRequest. The network type comes from the APN name on mobile, WIFI on Wi-Fi and Unknown
     * otherwise. The session id is reset to 0 first, and priority 1 is set.
     */
    private boolean sendHandShake() {
        LogDispatcher.debug("Session", "[Session No:" + sessionNo + "] " + "sendHandShake");

        int nTimeout = (int) ConfigManager
                .getInstance().getLoginConfigHandler()
                .getLong("HandshakeTimeout");

        byte netType = Operator.Unknown.getValue();
        if (NetworkInfo2.isMobile())
            netType = Operator.codeOf(
                    NetworkInfo2.getApnName());
        else if (NetworkInfo2.isWifi())
            netType = Operator.WIFI.getValue();

        HandShakeRequest request = new HandShakeRequest(uin,
                shortLinkServiceConfigFirst,
                new HandShakeCallback(),
                (byte) serverProfile.getServerType(),
                netType, (byte) 0);
        request.setTimeout(nTimeout);
        request.setPriority((byte) 1);

        if (requestManager != null)
            requestManager.setSessionId(0L);

        StatLogger.getInstance().log("[会话][握手][" + getServerProfile().toShortString() + "]");
        return handleRequest(request);
    }

    /**
     * Returns false for a null request or when the send message cannot be posted. The request is
     * kept in requestManager's detached set and tagged with this session's number before message 2
     * is posted; OnMsgProc sends it only if it is still in that set. When the post fails, the
     * request is failed with 520.
     */
    public boolean handleRequest(Request req) {
        boolean result = false;

        if (req == null) {
            LogDispatcher.error("Session", "[Session No:" + sessionNo + "] "
                    + "handleRequest request == null");
        } else {
            LogDispatcher.debug("Session", "[Session No:" + sessionNo + "] "
                    + String.format("[S:%d] ", new Object[]{Integer.valueOf(req.getSeqNo())})
                    + String.format("[C:%s] ", new Object[]{req.getCommandName()})
                    + "handleRequest");

            lastRequestTime = System.currentTimeMillis();
            requestManager.addDetached(req);

            req.setSessionNo(sessionNo);

            result = postMessage(2, req, 0);

            if (!result) {
                req.fail(520,
                        "wns not ready");
            }

            // The connection is woken whether or not the post succeeded.
            if (connection != null) {
                connection.wakeUp();
            }
        }

        return result;
    }

    public boolean isConnected() {
        return requestManager.isEmpty();
    }

    public int getPendingCount() {
        return requestManager.getPendingCount();
    }

    /**
     * A session that is not connected (status 0) counts as sendable, one still handshaking does
     * not, and an established one does only when no request is pending.
     */
    public boolean isSendable() {
        boolean re = false;
        switch (mStatus) {
            case 1:
                re = false;
                break;
            case 2:
                re = requestManager.getPendingCount() == 0;
                break;
            default:
                re = true;
        }
        return re;
    }

    /**
     * Same status rule as isSendable, but an established session must have every request done
     * rather than none pending; OnReqeustDone uses it to notify SessionManager that the session is
     * idle.
     */
    public boolean isReadyForRequests() {
        boolean re = false;
        switch (mStatus) {
            case 1:
                re = false;
                break;
            case 2:
                re = requestManager.isAllDone();
                break;
            default:
                re = true;
        }
        return re;
    }

    public boolean isEstablished() {
        boolean re = false;
        switch (mStatus) {
            case 2:
                re = true;
                break;
            default:
                re = false;
        }
        return re;
    }

    public boolean isCrossOpr() {
        return crossOpr;
    }

    /**
     * Only meaningful after onConnected or onFailed; for example, start at 1000 ms and end at 1250
     * ms gives 250.
     */
    public long getConnectCost() {
        return connectEndTime - connectStartTime;
    }

    public long getConnectDuration() {
        return connectDuration;
    }

    /**
     * Returns false without side effects for a null profile or protocol 0, and true otherwise,
     * even if the connect message cannot be posted. The first call creates and starts a
     * connection; a call with a different protocol stops the old connection and creates a new one;
     * a call with the same protocol reuses the existing connection.
     */
    public boolean start(long uin,
                      ServerProfile serverProfile, boolean shortLinkServiceConfigFirst) {
        if ((serverProfile == null)
                || (serverProfile.getProtocol() == 0)) {
            return false;
        }

        this.uin = uin;
        this.shortLinkServiceConfigFirst = shortLinkServiceConfigFirst;
        this.mReadTimeoutCount = 0;

        if (this.serverProfile == null) {
            if (serverProfile.getProtocol() == 1) {
                connection = new TcpConnection(this);
            } else if (serverProfile.getProtocol() == 2) {
                connection = new HttpConnection(this);
            }

            this.serverProfile = serverProfile;

            boolean result = false;
            try {
                result = connection.start();
            } catch (Throwable e) {
                LogDispatcher.warnWithThrowable("Session", "connection start failed", e);
            }

            // A failed start is reported to SessionManager as 562, but the code goes on to set
            // status 1 and post the connect message.
            if (!result)
                SessionManager.getInstance().onSessionError(this,
                        562);
        } else if (this.serverProfile.getProtocol() != serverProfile.getProtocol()) {
            if (connection != null) {
                connection.stop();
            }

            if (serverProfile.getProtocol() == 1) {
                connection = new TcpConnection(this);
            } else if (serverProfile.getProtocol() == 2) {
                connection = new HttpConnection(this);
            }

            this.serverProfile = serverProfile;

            try {
                connection.start();
            } catch (Throwable e) {
                LogDispatcher.warnWithThrowable("Session", "connection start failed", e);
            }
        }

        this.serverProfile = serverProfile;

        // Server types 7 and 8 always handshake with shortLinkServiceConfigFirst false, whatever
        // the caller passed.
        if ((serverProfile.getServerType() == 7) || (serverProfile.getServerType() == 8)) {
            this.shortLinkServiceConfigFirst = false;
        }

        this.mStatus = 1;

        postMessage(1, null, 0);
        return true;
    }

    @Override
    public boolean OnSeqOnHead(int nReason) {
        return requestManager.touchRequest(nReason);
    }

    /**
     * After marking the request done, SessionManager hears that the session is idle only when
     * isReadyForRequests holds; the markRequestDone result is returned as is.
     */
    @Override
    public boolean OnReqeustDone(int nSeq) {
        boolean result = requestManager.markRequestDone(nSeq);
        if (isReadyForRequests()) {
            SessionManager.getInstance().onSessionIdle();
        }
        return result;
    }

    /**
     * Handles messages posted through postMessage: 1 connects, 2 sends one request, 3 sweeps
     * expired requests, and 4 disconnects.
     */
    @Override
    public void OnMsgProc(int uMsg, Object obj, int uData) {
        switch (uMsg) {
            // connect
            case 1: {
                if (serverProfile == null) {
                    LogDispatcher.error("Session", "[Session No:" + sessionNo + "] "
                            + "OnMsgProc mServerProfile == null!!!");

                    onFailed(1);

                    return;
                }

                String serverIp = null;
                long time = System.currentTimeMillis();
                // Only the primary and secondary configured domains go through DnsResolver; any
                // other value in the profile is used as the address directly, and a null
                // resolution fails the attempt with code 1.
                if ((ServerAddresses.getPrimaryDomain().equals(serverProfile.getServerIp()))
                        || (ServerAddresses.getSecondaryDomain().equals(serverProfile.getServerIp()))) {
                    serverIp = DnsResolver.getInstance()
                            .resolve(serverProfile.getServerIp());

                    StatLogger.getInstance().log(
                            "[会话][开始][" + getServerProfile().toShortString()
                                    + "] [域名解析:" + serverIp + "]");
                    if (serverIp == null) {
                        onFailed(1);

                        return;
                    }
                } else {
                    serverIp = serverProfile.getServerIp();

                    StatLogger.getInstance().log(
                            "[会话][开始][" + getServerProfile().toShortString() + "]");
                }

                LogDispatcher.info("Session",
                        "[Session No:" + sessionNo + "] " + "connect "
                                + serverProfile);

                connectStartTime = System.currentTimeMillis();

                connectDuration = (connectStartTime - time);
                int timeout = (int) ConfigManager
                        .getInstance().getLoginConfigHandler()
                        .getLong("ConnectTimeout");
                // With no connection nothing is connected and nothing is reported, so the attempt
                // stays in status 1.
                if (connection != null) {
                    connection.connect(serverIp,
                            serverProfile.getServerPort(),
                            serverProfile.getProxyIp(), serverProfile.getProxyPort(),
                            timeout, 0);
                }
            }
            break;
            // send request
            case 2: {
                Request req = (Request) obj;
                if (req != null) {
                    // A request no longer in the detached set is dropped without failing it.
                    if (requestManager.removeDetached(req) == null)
                        return;

                    if ((serverProfile != null)
                            && (serverProfile.getProtocol() == 2)) {
                        // Over HTTP, session ids are turned off in the encoder before encoding.
                        requestManager.setSessionIdEnabled(false);
                    }

                    byte[] data = requestManager.encodeRequest(req);

                    // An encode failure for any command except wnscloud.handshake fails that
                    // request with 526; a handshake that fails to encode gets one rebuilt attempt
                    // below.
                    if ((null == data) && (!"wnscloud.handshake".equals(req.getCommandName()))) {
                        req.fail(526,
                                "wns package error");

                        return;
                    }

                    // a handshake that failed to encode is rebuilt and encoded again
                    if (data == null) {
                        int nTimeout = (int) ConfigManager
                                .getInstance().getLoginConfigHandler()
                                .getLong("HandshakeTimeout");

                        byte netType = Operator.Unknown.getValue();
                        if (NetworkInfo2.isMobile())
                            netType = Operator.codeOf(
                                    NetworkInfo2.getApnName());
                        else if (NetworkInfo2.isWifi())
                            netType = Operator.WIFI.getValue();

                        HandShakeRequest request = new HandShakeRequest(
                                uin,
                                shortLinkServiceConfigFirst,
                                new HandShakeCallback(),
                                (byte) serverProfile.getServerType(), netType,
                                (byte) 0);
                        request.setTimeout(nTimeout);

                        if (requestManager != null)
                            requestManager.setSessionId(0L);

                        data = requestManager.encodeRequest(request);
                        if (data == null) {
                            req.fail(526,
                                    "wns package error");
                            return;
                        }
                    }

                    // The endpoint, send time and connection type are recorded on the posted
                    // request, and its seq, timeout and priority are passed to SendData.
                    req.setServerIP(connection.getServerIP());
                    req.setServerPort(connection.getServerPort());
                    req.setSendTime(System.currentTimeMillis());
                    req.setConnectionType(connection.getConnectionType());

                    connection.SendData(data, req.getSeqNo(),
                            req.getTimeout(), req.getPriority());
                }
            }
            break;
            // disconnect
            case 4:
                if (connection != null) {
                    connection.disconnect();
                }

                break;
            // ping: count expired requests
            case 3:
                // expireTimeouts returns how many requests it expired, and that count is added
                // before the threshold check.
                mReadTimeoutCount += requestManager.expireTimeouts();
                checkReadTimeout();
                break;
            default:
                LogDispatcher.error("Session",
                        "[Session No:" + sessionNo + "] "
                                + "OnMsgProc unknow uMsgID = " + uMsg);
        }
    }

    /**
     * Returns false when there is no connection, when the connection refuses the message (logged
     * as a full queue), or when a NullPointerException is thrown during the post.
     */
    private boolean postMessage(int uMsg, Object obj, int uData) {
        boolean result = false;

        if (connection == null) {
            LogDispatcher.error("Session",
                    "[Session No:" + sessionNo + "] "
                            + "postMessage " + uMsg + " mConn == null!!!!");
        } else {
            try {
                result = connection.PostMessage(uMsg, obj, uData, this);

                if (!result) {
                    LogDispatcher.error("Session",
                            "[Session No:" + sessionNo + "] "
                                    + "mMessage must be full!!!!" + "uMsg = " + uMsg);
                }
            } catch (NullPointerException e) {
            }
        }

        return result;
    }

    /**
     * Fails every request with 515 after removing the handshake, but leaves the connection open.
     */
    public void forceTimeoutAll() {
        if (requestManager != null) {
            requestManager.removeHandshake();
            requestManager.failAll(515,
                    "forceAllTImeout");
        }
    }

    /**
     * Fails every request with 515, then stops the connection and sets it to null, so later posts
     * and requests fail until start creates a new one.
     */
    public void close() {
        if (requestManager != null) {
            requestManager.removeHandshake();

            requestManager.failAll(515,
                    "close session");
        }

        if (connection != null) {
            connection.stop();
            connection = null;
        }
    }

    /**
     * Same as close, but the requests are failed with the caller's error code.
     */
    public void closeWithReason(int errCode) {
        if (requestManager != null) {
            requestManager.removeHandshake();

            requestManager.failAll(errCode,
                    "close session");
        }

        if (connection != null) {
            connection.stop();
            connection = null;
        }
    }

    /**
     * Asynchronous: it only posts message 4, and the connection is dropped when the message loop
     * handles it.
     */
    public void disconnect() {
        postMessage(4, null, 0);
    }

    /**
     * Fires when the count reaches TimeoutRetryThreshold from config. For example, with a
     * threshold of 3, the third timeout with no packet received in between disconnects the link,
     * cancels the remaining requests, resets the count to 0 and reports error 515.
     */
    private void checkReadTimeout() {
        if (mReadTimeoutCount >= ConfigManager
                .getInstance().getLoginConfigHandler()
                .getLong("TimeoutRetryThreshold")) {
            LogDispatcher.error("Session", "[Session No:" + sessionNo + "] "
                    + "checkIsReadTimeOutTooMany mReadTimeoutCount = "
                    + mReadTimeoutCount + ",force reconnect");

            disconnect();
            requestManager.cancelRemaining();
            mReadTimeoutCount = 0;
            SessionManager.getInstance().onSessionError(this,
                    515);
        }
    }

    /**
     * Skipped when no network is available, or for an HTTP connect that failed. On success the
     * code is replaced by a per-server-type code (1 to 6 give 541 to 546, 8 gives 572, and 7 or
     * any other type keeps 0). On failure it is replaced by the runtime-state code, so a TCP
     * failure in the background reports 565; an unlisted state keeps the original code.
     */
    private void reportConnectResult(int errorCode) {
        if ((!NetworkInfo2.isAvailable())
                || ((serverProfile != null)
                && (serverProfile.getProtocol() == 2)
                && (errorCode != 0)))
            return;

        String networkDesc;
        if (NetworkInfo2.isMobile())
            networkDesc = "signalStrength = " + NetworkInfo2.getSignalStrength();
        else {
            networkDesc = "signalStrength = "
                    + SignalInfo.getWifiSignalStrength();
        }
        String signalInfo = "connect result:[" + this.serverProfile + ", "
                + networkDesc;
        // Measured from connectStartTime, so it covers only the connect and not the name lookup
        // before it.
        long timecost = System.currentTimeMillis() - this.connectStartTime;

        if (errorCode == 0) {
            errorCode = 0;
            switch (this.serverProfile.getServerType()) {
                case 1:
                    errorCode = 541;
                    break;
                case 2:
                    errorCode = 542;
                    break;
                case 3:
                    errorCode = 543;
                    break;
                case 4:
                    errorCode = 544;
                    break;
                case 5:
                    errorCode = 545;
                    break;
                case 6:
                    errorCode = 546;
                    break;
                case 8:
                    errorCode = 572;
            }
        } else {
            WnsGlobal.RuntimeState runState = WnsGlobal.getRuntimeState();

            if (runState == WnsGlobal.RuntimeState.Foreground)
                errorCode = 564;
            else if (runState == WnsGlobal.RuntimeState.Background)
                errorCode = 565;
            else if (runState == WnsGlobal.RuntimeState.PowerSaving) {
                errorCode = 566;
            }

        }

        // Without a connection the report carries an empty IP and port 0.
        String strIp = this.connection != null ? this.connection.getServerIP()
                : "";
        int nPort = this.connection != null ? this.connection.getServerPort()
                : 0;

        ReportEvent ev = ReportManager.getInstance().obtainEvent();
        ev.put(10, "wnscloud.internal.connect");
        ev.put(15, strIp);
        ev.put(16, Integer.valueOf(nPort));
        ev.put(9, Long.valueOf(this.uin));
        ev.put(12, Long.valueOf(timecost));
        ev.put(11, Integer.valueOf(errorCode));
        ev.put(17, signalInfo);

        ReportManager.getInstance().report(ev);

        // A second event under a different name, with the same fields, is sent only when
        // WifiAuthProbe.consumeFirstRun() returns true.
        if (WifiAuthProbe.consumeFirstRun()) {
            ReportEvent ev1 = ReportManager.getInstance().obtainEvent();
            ev1.put(10, "wnscloud.internal.connect.first");
            ev1.put(15, strIp);
            ev1.put(16, Integer.valueOf(nPort));
            ev1.put(9, Long.valueOf(this.uin));
            ev1.put(12, Long.valueOf(timecost));
            ev1.put(11, Integer.valueOf(errorCode));
            ev1.put(17, signalInfo);

            ReportManager.getInstance().report(ev1);
        }

        LogDispatcher.warn("Session", "[Session No:" + this.sessionNo + "] "
                + signalInfo + ",timecost = " + timecost
                + "ms,errorCode = " + errorCode + "]");
    }

    /**
     * Splits the handshake's client info on slashes. The first segment goes to ReportManager as
     * the client IP, and the last must parse as an integer operator id, or the method stops before
     * updating config. For example, "A/B/5" gives client IP "A" and operator 5, while "7" alone is
     * used as both.
     */
    private void applyClientInfo(String clientinfo) {
        ServerAddresses serverConfig = ConfigManager
                .getInstance().getServerConfigHandler();
        if (serverConfig == null) {
            return;
        }

        String[] ary = (String[]) null;
        try {
            ary = clientinfo.split("/");
        } catch (PatternSyntaxException e) {
            return;
        }

        if ((ary == null) || (ary.length < 1)) {
            return;
        }

        ReportManager.getInstance().setClientIp(ary[0]);

        // the last segment holds the operator id
        String operator = ary[(ary.length - 1)];

        int operatorId = 0;
        try {
            operatorId = Integer.parseInt(operator);
        } catch (NumberFormatException e) {
            return;
        }

        serverConfig.setOperator(operatorId);

        reportNetMatch(operatorId);
    }

    /**
     * Skipped on Wi-Fi. It compares three operator views (server-reported, SIM and network) and
     * reports a bitmask of the mismatches; for example, with the SIM differing from the network
     * and the server differing from the SIM, the code is 1 | 4 = 5.
     */
    private void reportNetMatch(int nOperator) {
        if (NetworkInfo2.isWifi()) {
            return;
        }
        // Server ids other than 3, 5 and 8 leave the type at 0.
        byte netType = 0;
        if (nOperator == 3)
            netType = Operator.CMCT.getValue();
        else if (nOperator == 5)
            netType = Operator.Unicom.getValue();
        else if (nOperator == 8) {
            netType = Operator.CMCC.getValue();
        }

        int simOperComp = getOperatorCode(NetworkInfo2.getProvider(false));

        int netOperComp = getOperatorCode(NetworkInfo2.getProvider(true));

        boolean simBad = simOperComp != netOperComp;

        boolean netBad = netType != netOperComp;

        boolean spBad = netType != simOperComp;

        // bit 0: sim vs network, bit 1: server vs network, bit 2: server vs sim
        int errCode = (simBad ? 1 : 0) | ((netBad ? 1 : 0) << 1)
                | ((spBad ? 1 : 0) << 2);

        String apn = NetworkInfo2.getApnName();

        ReportEvent ev = ReportManager.getInstance().obtainEvent();
        ev.put(10,
                "wnscloud.internal.netmatchinfo");
        ev.put(11, Integer.valueOf(errCode));
        // The message is the server-derived type, the network description and the APN name, joined
        // by "|".
        String errMsg = netType
                + "|"
                + NetworkInfo2.getNetworkDesc()
                + "|"
                + apn;
        ev.put(17, errMsg);
        ev.put(9, Long.valueOf(uin));
        ReportManager.getInstance().report(ev);
    }

    /**
     * Maps the three listed providers to 1, 2 and 3; null or any other provider gives 0.
     */
    private int getOperatorCode(ServiceProvider sp) {
        int re = 0;
        if (sp != null)
            if (ServiceProvider.CHINA_MOBILE == sp)
                re = 1;
            else if (ServiceProvider.CHINA_UNICOM == sp)
                re = 2;
            else if (ServiceProvider.CHINA_TELECOM == sp) {
                re = 3;
            }

        return re;
    }

    public int getSessionNo() {
        return sessionNo;
    }

    public ServerProfile getServerProfile() {
        return serverProfile;
    }

    public ServerProfile getRedirectProfile() {
        return redirectProfile;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public long getLastRecvTime() {
        return lastRecvTime;
    }

    /**
     * Returns the later of the two times; on a tie it returns lastRecvTime.
     */
    public long getLastActivity() {
        return getLastRequestTime() > getLastRecvTime() ? getLastRequestTime()
                : getLastRecvTime();
    }

    /**
     * Ends the handshake in one outcome. A reply with no business buffer connects with reason 0.
     * An undecodable reply or any error fails with code 2. A redirect to a different IP connects
     * with reason 1 after storing redirectProfile. A null reply returns without either outcome.
     */
    private class HandShakeCallback
            implements ResponseCallback {

        @Override
        public void onSuccess(long seq, int errCode, Object rpData,
                               boolean isFromServer) {
            if (rpData == null) {
                return;
            }

            QmfDownstream down = (QmfDownstream) rpData;

            if ((down.BusiBuff == null) || (down.BusiBuff.length == 0)) {
                SessionAttempt.this.onConnected(0);
                return;
            }

            WnsCmdHandShakeRsp pbRsp = PbUtil.decode(WnsCmdHandShakeRsp.class, down.BusiBuff);

            if (pbRsp == null) {
                SessionAttempt.this.onFailed(2);

                return;
            }

            if ((pbRsp.clientinfo != null) && (pbRsp.clientinfo.length() >= 1)) {
                SessionAttempt.this.applyClientInfo(pbRsp.clientinfo);
            }

            SessionAttempt.this.crossOpr = (pbRsp.cross_opr == 1);

            LogDispatcher.info("Session",
                    "[Session No:" + SessionAttempt.this.sessionNo + "] "
                            + String.format("[S:%d] ", new Object[]{Integer.valueOf(down.Seq)}) + "HandShake success "
                            + "[clientinfo = " + pbRsp.clientinfo + ",uprinciple = " + pbRsp.uprinciple
                            + ",cross_opr = " + pbRsp.cross_opr + "]");

            if (pbRsp.redirect.size() > 0) {
                // Only the first redirect entry is used.
                RedirectInfo redirectInfo = ServerAddresses.parseRedirect(pbRsp.redirect.get(0), 0);

                pbRsp.redirect.clear();

                if (SessionAttempt.this.serverProfile.getServerIp().equals(redirectInfo.ip))
                    SessionAttempt.this.onConnected(0);
                else {
                    LogDispatcher.warn("Session", "HandShake need redirect ip = " + redirectInfo.ip
                            + ", port = " + redirectInfo.port);

                    // The redirect profile keeps the current proxy and protocol and passes 2 as
                    // its last argument.
                    SessionAttempt.this.redirectProfile = new ServerProfile(redirectInfo.ip,
                            redirectInfo.port, SessionAttempt.this.serverProfile.getProxyIp(),
                            SessionAttempt.this.serverProfile.getProxyPort(),
                            SessionAttempt.this.serverProfile.getProtocol(), 2);

                    SessionAttempt.this.onConnected(1);
                }
            } else {
                SessionAttempt.this.onConnected(0);
            }
        }

        @Override
        public void onDataReceived(long seq, boolean isFromServer, byte[] rpData) {
        }

        /**
         * Every handshake error, whatever its code, fails the attempt with code 2.
         */
        @Override
        public void onError(long seq, int errorCode, String desc) {
            SessionAttempt.this.onFailed(2);
        }
    }
}
