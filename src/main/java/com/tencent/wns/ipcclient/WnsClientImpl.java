/*
 * Public client facade over WnsServiceHost. It sets up the app context and client identity, then
 * checks each send, bind and unbind request before handing it to the host's transfer or bind. In
 * quick-verification mode these calls are answered at once with code 901, and bad arguments get
 * code 536; both go through the caller's callback, or cause an IllegalArgumentException when there
 * is no callback. Only the main process tracks activities, stores the client and starts the
 * connection; other processes just check the client and publish it to WnsGlobal. Accepted requests
 * get wrapper callbacks that record crash statistics or retry once.
 */
package com.tencent.wns.ipcclient;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.base.AppContext;
import com.tencent.base.util.ProcessUtils;
import com.tencent.wns.client.inte.WnsConfig;
import com.tencent.wns.client.inte.WnsService;
import com.tencent.wns.client.inte.callback.BindCallback;
import com.tencent.wns.client.inte.callback.TransferCallback;
import com.tencent.wns.client.inte.callback.UnbindCallback;
import com.tencent.wns.data.Client;
import com.tencent.wns.ipc.model.BindRequest;
import com.tencent.wns.ipc.model.BindResult;
import com.tencent.wns.ipc.model.TransferRequest;
import com.tencent.wns.ipc.model.WnsPacket;
import com.tencent.wns.service.WnsGlobal;
import com.tencent.wns.service.WnsService2;
import com.tencent.wns.service.biz.AbstractBizServant;

import unnamed.ClientPersistence;
import unnamed.ErrorMessages2;
import unnamed.StartupHelper;
import unnamed.LogDispatcher;

public class WnsClientImpl extends WnsServiceHost implements WnsService {
    private int errorCount;
    /**
     * Starts the host connection. In init it runs only in the main process, after the client and
     * debug server have been set.
     */
    public void startConnection() {
        start();
    }

    @Override
    public void setForeground(boolean bFore) {
        // Once ActivityLifecycleListener has been registered (lifecycleTracked), manual calls are
        // ignored, so the listener is the only source of foreground state.
        if (!lifecycleTracked) {
            super.updateForeground(bFore);
        }
    }

    public void setDebugServer(String host ,int port)
    {
        // A host longer than 256 chars, or a port outside 0..65535, is rejected. A null host
        // passes this check.
        if((host != null && host.length() > 256)
                || port < 0 || port > 65535)
            throw new IllegalArgumentException("host " +" or port is illegal , host = " + host + ", port=" + port);
        String value;
        // A null or empty host clears the debug server (value null). Otherwise the value is
        // host:port; for example, host "dbg" and port 8080 give "dbg:8080".
        if(TextUtils.isEmpty(host))
            value = null;
        else
            value = host + ":" + port;
        LogDispatcher.info("WnsClient", "Set Debug Server => " + value);

        // The value is applied locally first. The remote service gets it as the wns.debug.ip extra
        // param only if the service is already available.
        applyDebugServer(value);

        if (isServiceAvailable())
        {
            setExtraParam("wns.debug.ip", value);
        }

    }
    /**
     * Builds the Client identity with client type 7 and checks it. It then persists the client,
     * publishes it to WnsGlobal and passes it to the host, in that order. checkClient throws
     * before anything is saved if channelId or version is over 256 chars.
     */
    public void initClient(int appId, String appVersion, String channelId
            , boolean quickVerify, int defaultSrvType)
    {
        LogDispatcher.debug("WnsClient", "appid=" + appId + ",appVersion=" + appVersion + ",channelId=" + channelId + ",isQuickVerification=" + quickVerify + ",whichDns=" + defaultSrvType);

        Client client = new Client();
        client.setAppId(appId);
        client.setAppVersion(appVersion);
        client.setChannelId(channelId);
        client.setClientType(7);
        client.setQuickVerification(quickVerify);
        client.setWhichDns(defaultSrvType);

        checkClient(client);
        ClientPersistence.saveClient(AppContext.getContext(), client);
        WnsGlobal.setClient(client);
        setClient(client);
    }
    @Override
    public void init(Application app , WnsConfig config)
    {
        // AppContext must be set up first, because initClient reads AppContext.getContext() when
        // it persists the client.
        AppContext.init(app);
        StartupHelper.initialize();
        if(ProcessUtils.isMainProcess(app))
        {
            LogDispatcher.debug("WnsClient", "init in main process");

            // Lifecycle callbacks need API 14. lifecycleTracked is set here only when they are
            // actually registered, and that is what makes setForeground ignore manual calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                lifecycleTracked = true;
                app.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
            }

            initClient(config.getAppId(), config.getAppVersion(), config.getChannelId(), config.isQuickVerification(), config.getWhichDns());
            // A bad debug host or port in the config throws here, and the connection is then not
            // started.
            setDebugServer(config.getDebugIp(), config.getDebugPort());
            startConnection();
        }
        else {

            LogDispatcher.debug("WnsClient", "initAndStartWns appid=" + config.getAppId() + ",appVersion=" + config.getAppVersion() + ",channelId=" + config.getChannelId() + ",isQuickVerification=" + config.isQuickVerification() + ",whichDns=" + config.getWhichDns());
            // Non-main processes build the same Client, but they neither persist it nor pass it to
            // the host.
            Client client = new Client();
            client.setAppId(config.getAppId());
            client.setAppVersion(config.getAppVersion());
            client.setChannelId(config.getChannelId());
            client.setClientType(7);
            client.setQuickVerification(config.isQuickVerification());
            client.setWhichDns(config.getWhichDns());

            checkClient(client);
            WnsGlobal.setClient(client);
        }

    }

    @Override
    public long getServerTime()
    {
        return super.getServerTime();
    }

    @Override
    public long getWid()
    {
        // Reads the in-process WnsService2 singleton directly. The result is 0 when either the
        // service instance or its biz servant is null.
        WnsService2 service = WnsService2.instance;
        AbstractBizServant biz = service != null ? service.getBizServant() : null;
        return biz != null ? biz.getBizId() : 0;
    }

    /**
     * A null client throws NullPointerException. A null channelId or version is allowed; only
     * lengths over 256 chars are rejected.
     */
    private void checkClient(Client client) {
        if (client == null)
            throw new NullPointerException("Client is null");

        // check params
        if (client.getChannelId() != null && client.getChannelId().length() > 256)
            throw new IllegalArgumentException("app channelId len > 256 bytes");

        if (client.getAppVersion() != null && client.getAppVersion().length() > 256)
            throw new IllegalArgumentException("app version len > 256 bytes");
    }

    @Override
    public int send(String cmd, int timeout, byte[] data, TransferCallback responseCallback) {
        // Plain send with option 0.
        return sendCommand(cmd, timeout, data, 0, responseCallback);
    }

    /**
     * Returns -1 when the request is answered locally (quick verification or bad arguments);
     * otherwise it returns whatever transfer returns.
     */
    public int sendCommand(String cmd, int timeout, byte[] data, int option, TransferCallback callback)
    {
        int ret = -1;
        // Quick verification rejects every send with 901 through the callback. With no callback
        // there is nowhere to report, so it throws.
        if (getClient().isQuickVerification())
        {
            if (callback == null)
                throw new IllegalArgumentException("quick verification mode does not support the operation"
                        + ", cmd=" + cmd
                        + ",timeout=" + timeout
                        + ",buff.len=" + (data != null ? data.length : null));
            WnsPacket resp = new WnsPacket();
            resp.setResultCode(901);
            resp.setErrorMessage(ErrorMessages2.getErrorMessage(resp.getResultCode()));
            callback.onTransferFinished(resp);
        }
        else
        if (TextUtils.isEmpty(cmd)
                || cmd.trim().startsWith("wnscloud")
                || cmd.trim().startsWith("wnstest")
                || cmd.length() > 256
                || timeout < 0
                || (data != null && data.length > 512 * 1024))
        {
            if (callback == null)
                throw new IllegalArgumentException("args illegal"
                        + ", cmd=" + cmd
                        + ",timeout=" + timeout
                        + ",buff.len=" + (data != null ? data.length : null));
            WnsPacket resp = new WnsPacket();
            resp.setResultCode(536);
            resp.setErrorMessage(ErrorMessages2.getErrorMessage(resp.getResultCode()));
            callback.onTransferFinished(resp);
        }
        else
        {
            TransferRequest request = new TransferRequest();
            request.setCommand(cmd);
            request.setTimeout(timeout);
            request.setData(data);
            request.setOption(option);

            // With a null callback the request is fire-and-forget: transfer gets a null handler,
            // and no crash stats are recorded.
            ResponseCallback responseHandler = null;
            if (callback != null)
                responseHandler = new ResponseCallback(this, callback);

            ret = transfer(request, responseHandler);
        }
        return ret;
    }

    @Override
    public void registerCallback(String cmd, BindCallback callback)
    {
        // The cmd string becomes the uid of a BindRequest whose bind flag is true.
        if (getClient().isQuickVerification())
        {
            if (callback == null)
                throw new IllegalArgumentException("quick verification mode does not support the operation[bind]");
            BindResult resp2 = new BindResult();
            resp2.setResultCode(901);
            resp2.setErrorMessage(ErrorMessages2.getErrorMessage(resp2.getResultCode()));
            callback.onBindFinished(resp2);
        }
        else
        if (TextUtils.isEmpty(cmd) || cmd.length() > 256)
        {
            if (callback == null)
                throw new IllegalArgumentException("args illegal, uid=" + cmd);

            BindResult resp2 = new BindResult();
            resp2.setResultCode(536);
            resp2.setErrorMessage(ErrorMessages2.getErrorMessage(resp2.getResultCode()));
            callback.onBindFinished(resp2);
        }
        else
        {
            BindRequest bindRequest = new BindRequest();
            bindRequest.setBind(true);
            bindRequest.setUid(cmd);

            // BindResponseHandler rebinds once on a retryable failure before reporting to the
            // caller. Without a callback there is no handler, and so no retry.
            BindResponseHandler responseHandler = null;
            if (callback != null)
                responseHandler = new BindResponseHandler(this, new BindResult(), bindRequest, callback);

            bind(bindRequest, responseHandler);
        }
    }

    @Override
    public void registerListener(String cmd, UnbindCallback callback)
    {
        if (getClient().isQuickVerification())
        {
            if (callback == null)
                throw new IllegalArgumentException("quick verification mode does not support the operation[unbind]");
            BindResult resp2 = new BindResult();
            resp2.setResultCode(901);
            resp2.setErrorMessage(ErrorMessages2.getErrorMessage(resp2.getResultCode()));
            callback.onUnbindFinished(resp2);
        }
        else
        if (!TextUtils.isEmpty(cmd) && cmd.length() > 256)
        {
            if (callback == null)
                throw new IllegalArgumentException("args illegal, uid=" + cmd);

            BindResult resp2 = new BindResult();
            resp2.setResultCode(536);
            resp2.setErrorMessage(ErrorMessages2.getErrorMessage(resp2.getResultCode()));
            callback.onUnbindFinished(resp2);
        }
        else
        {
            BindRequest unbindRequest = new BindRequest();
            // Unbinding reuses the host's bind with the bind flag set to false.
            unbindRequest.setBind(false);
            unbindRequest.setUid(cmd);

            UnbindResponseHandler responseHandler = null;
            if (callback != null)
                responseHandler = new UnbindResponseHandler(this, new BindResult(), unbindRequest, callback);

            bind(unbindRequest, responseHandler);
        }
    }
}
