/*
 * Each request takes a process-wide sequence number when it is built and keeps the timing, routing
 * and result state that the session and the logs read. buildRequest stamps the start time.
 * buildHeader then asks for a cipher, wraps the cached body with config entries into a WUP,
 * encrypts it and packs it behind a header that records the cipher type. The outcome arrives
 * through handleSuccess or fail, which call the onResponse and onError hooks, while data that
 * comes in chunks goes straight to the ResponseCallback. Static helpers read the app id and guid
 * from WnsGlobal's Client and fall back when none is set.
 */
package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.QmfDownstream;
import QMF_PROTOCAL.QmfTokenInfo;

import com.qq.jce.wup.UniAttribute;
import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.Client;
import com.tencent.wns.service.WnsGlobal;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.Cryptor;
import unnamed.LoginStateChecker;
import unnamed.PlainCryptor;
import unnamed.ReportEvent;
import unnamed.ReportManager;
import unnamed.TicketCryptor;

/**
 * Base of every WNS protocol request. A request is built into one frame (buildRequest), sent by
 * the session, and finished by its reply (handleSuccess) or an error (handleFailure). Subclasses
 * give the body (buildBusiData) and the cipher (createProtocol), and hear the outcome in
 * onResponse / onError.
 */
public class Request extends UpstreamPacket {
    /**
     * Shared by all requests. incrementAndGet makes the first seq 1 and keeps seqs distinct across
     * threads.
     */
    private static final AtomicInteger seqGenerator = new AtomicInteger(0);

    protected ResponseCallback callback = null;
    protected int sessionNo = 0;
    /**
     * A value in milliseconds. isTimeout measures it from getStartTime, and addTimeout can extend
     * it.
     */
    protected int timeout = 60000;
    protected byte[] extraBytes = null;
    protected String anonyKey = null;
    protected String anonyId = null;
    protected boolean autoRetry = false;
    protected boolean extraInfo = false;
    protected B2Ticket loginCredential = null;
    protected A2Ticket sessionCredential = null;

    private final int seqNo;
    private byte priority = 0;
    private boolean needReply = true;
    private boolean needCompress = false;
    private boolean retry = false;
    private boolean background = false;
    private boolean syncFlag = false;
    private byte[] requestBytes = null;
    private QmfDownstream downstream = null;
    private QmfDownstream result = null;
    private int resultCode = 0;
    /**
     * Serves as the start time until buildRequest sets startTime, so a request that was never
     * built still times out counting from its creation.
     */
    private long createTime = System.currentTimeMillis();
    private long startTime = 0;
    private long sendTime = 0;
    private long receiveTime = 0;
    private long lastReceiveTime = 0;
    private long recvTime = 0;
    private long lastActive = 0;
    private long doneTime = 0;
    private boolean done = false;
    private boolean completed = false;
    private boolean extended = false;
    private boolean responded = false;
    private int expectedLength = 0;
    private String serverIP = null;
    private int serverPort = 0;
    private int connectionType = 0;

    public Request(long uin) {
        // Every request takes a new seq at construction, and the same seq is also passed to
        // setHeaderType.
        seqNo = nextSeq();
        setUniqueId(uin);
        setHeaderType(seqNo);
    }

    public static int nextSeq() {
        return seqGenerator.incrementAndGet();
    }

    public static String getGuid() {
        Client client = WnsGlobal.getClient();
        // With no Client set yet, the guid falls back to an empty string and the app id below
        // falls back to 0.
        return client != null ? client.getGuid() : "";
    }

    public static int getAppId() {
        Client client = WnsGlobal.getClient();
        return client != null ? client.getAppId() : 0;
    }

    /**
     * The process's own identity, part of the session id hash.
     */
    public static String getLocalIdentity() {
        // Joins the process id and the guid, so pid 1234 with guid abc gives "1234/abc".
        return android.os.Process.myPid() + "/" + getGuid();
    }

    public int getSeqNo() {
        return seqNo;
    }

    // ---- hooks of the subclasses

    byte[] buildBusiData() {
        return null;
    }

    void onResponse(QmfDownstream downStream) {
    }

    void onError(int errCode, String errMsg) {
    }

    /**
     * Requests that name no cipher go under the session's B2 ticket, plain while there is none.
     */
    protected Cryptor createProtocol() {
        // Uses the B2 ticket's key with cipher type 1. buildHeader checks for type 1 before it
        // attaches the B2 bytes. A missing ticket or key gives PlainCryptor instead.
        B2Ticket ticket = LoginStateChecker.getB2Ticket(getUniqueId());
        if (ticket != null && ticket.getKey() != null) {
            return new TicketCryptor((byte) 1, ticket.getKey());
        }
        return new PlainCryptor();
    }

    protected Cryptor createCryptor() {
        // buildHeader calls this method rather than createProtocol, so a subclass can override
        // either one.
        return createProtocol();
    }

    byte[] getPayload() {
        return buildBusiData();
    }

    protected void putConfigRequest(UniAttribute uniAttr) {
    }

    void handleSuccess(QmfDownstream result) {
        onResponse(result);
    }

    void handleFailure(int errorCode, String errMsg) {
        onError(errorCode, errMsg);
    }

    public void fail(int errorCode, String errMsg) {
        resultCode = errorCode;
        handleFailure(errorCode, errMsg);
    }

    // ---- building the frame

    /**
     * The request's body, built once.
     */
    public byte[] getRequestBytes() {
        // Cached so that every rebuild reuses the same body. A null payload is rebuilt on each
        // call, because null also marks a body not built yet.
        if (requestBytes == null) {
            requestBytes = getPayload();
        }
        return requestBytes;
    }

    byte[] buildRequest(long sessionId, boolean sessionIdChanged) {
        // Stamped on every build, so a rebuild restarts the timeout clock and the elapsed times
        // that getLogInfo and reportStep show.
        startTime = System.currentTimeMillis();
        return buildHeader(sessionId, sessionIdChanged);
    }

    /**
     * Builds the whole frame: the body wrapped in a QmfUpstream, encrypted by the request's
     * cipher, behind the header that names the cipher, the B2 ticket and the seq.
     */
    public byte[] buildHeader(long sessionId, boolean sessionIdChanged) {
        Cryptor cryptor = createCryptor();
        // Any failed step returns null: no cipher, a failed encoding or a failed encryption.
        // Callers must treat null as a frame that could not be built.
        if (cryptor == null) {
            return null;
        }
        UniAttribute attr = new UniAttribute();
        // Subclasses add config entries to the attribute here, before it is encoded together with
        // the body.
        putConfigRequest(attr);
        QmfTokenInfo token = new QmfTokenInfo(TokenType.EMPTY.getValue(), new byte[0], new HashMap(0));
        byte[] wup = encodeWup(getRequestBytes(), needCompress, attr, "", sessionId, sessionIdChanged,
                token, String.valueOf(getAppId()), "", false);
        if (wup == null) {
            return null;
        }
        byte[] encrypted = cryptor.encrypt(wup);
        if (encrypted == null) {
            return null;
        }
        // The header fields are set only after encryption succeeds. The version field records the
        // cipher type.
        setDelimiter((char) 3);
        setVersion(cryptor.getType());
        setFlags(flags);
        if (cryptor.getType() == 1) {
            // The ticket is looked up again rather than reused from createProtocol. If it has gone
            // by now, the payload is set to null.
            B2Ticket ticket = LoginStateChecker.getB2Ticket(getUniqueId());
            setPayload(ticket != null ? ticket.getB2() : null);
        }
        setExtraData(encrypted);
        return pack();
    }

    // ---- state kept for the session and the logs

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void addTimeout(long millis) {
        // Extends the current timeout, so 60000 plus 15000 gives 75000.
        timeout += (int) millis;
    }

    public long getStartTime() {
        return startTime != 0 ? startTime : createTime;
    }

    public boolean isTimeout() {
        // Turns true once more than timeout ms have passed since getStartTime. With the default
        // 60000 and a build at time t, it is true after t+60000.
        return System.currentTimeMillis() - getStartTime() > timeout;
    }

    public byte getPriority() {
        return priority;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    public void setNeedReply(boolean needReply) {
        this.needReply = needReply;
    }

    public boolean isTracked() {
        // Returns needReply, so a request set with setNeedReply(false) is not tracked.
        return needReply;
    }

    public void setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public void setSyncFlag(boolean syncFlag) {
        this.syncFlag = syncFlag;
    }

    public void setSessionNo(int sessionNo) {
        this.sessionNo = sessionNo;
    }

    public void storeDownstream(QmfDownstream downstream) {
        this.downstream = downstream;
    }

    public QmfDownstream getDownstream() {
        return downstream;
    }

    public void setResult(QmfDownstream result) {
        this.result = result;
    }

    public boolean isResultSet() {
        // Only a non-null result counts, so setResult(null) clears it.
        return result != null;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Data that came in chunks (TLV) goes to the callback as it arrives.
     */
    void handleTlv(boolean isLast, byte[] data) {
        // Without a callback the chunk is dropped.
        if (callback != null) {
            callback.onDataReceived(getUniqueId(), isLast, data);
        }
    }

    public void markResponded() {
        responded = true;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isFinished() {
        // Reads only the completed flag. setDone sets a separate flag that this method does not
        // read.
        return completed;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }

    public void setExpectedLength(int expectedLength) {
        this.expectedLength = expectedLength;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setLastReceiveTime(long lastReceiveTime) {
        this.lastReceiveTime = lastReceiveTime;
    }

    public void setRecvTime(long recvTime) {
        this.recvTime = recvTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }

    public void setDoneTime(long doneTime) {
        this.doneTime = doneTime;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public String getLogInfo() {
        // Send and receive times are shown relative to getStartTime, or as -1 while not yet
        // recorded.
        return "seq=" + seqNo + ",cmd=" + getCommandName() + ",server=" + serverIP + ":" + serverPort
                + ",conn=" + connectionType + ",sent=" + (sendTime != 0 ? sendTime - getStartTime() : -1)
                + "ms,recv=" + (recvTime != 0 ? recvTime - getStartTime() : -1) + "ms,result=" + resultCode;
    }

    /**
     * Reports one step of a protocol command with the server's codes.
     */
    protected void reportStep(String command, QmfDownstream downStream, String detail) {
        // A missing downstream is reported with code 0.
        reportStep(command, downStream != null ? downStream.WnsCode : 0, detail);
    }

    protected void reportStep(String command, int code, String detail) {
        // Each field goes into a pooled event under a numeric key, and the elapsed time is
        // measured from getStartTime.
        ReportEvent ev = ReportManager.getInstance().obtainEvent();
        ev.put(10, command);
        ev.put(15, serverIP);
        ev.put(16, Integer.valueOf(serverPort));
        ev.put(9, Long.valueOf(getUniqueId()));
        ev.put(12, Long.valueOf(System.currentTimeMillis() - getStartTime()));
        ev.put(11, Integer.valueOf(code));
        ev.put(17, detail);
        ReportManager.getInstance().report(ev);
    }

    @Override
    public String toString() {
        return getLogInfo();
    }
}
