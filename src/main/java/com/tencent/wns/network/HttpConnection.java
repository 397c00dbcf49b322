/*
 * Carries frames over HTTP. connect only records the server, the timeout and an optional HTTP
 * proxy, then reports success at once. Each send opens a fresh POST to path / of the server,
 * writes the frame as the body and reads the whole reply. A non-empty reply is posted back to the
 * queue as MSG_RECV, so OnRecvData runs after the current message, that is after OnReqeustDone for
 * that frame.
 */
package com.tencent.wns.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import unnamed.LogDispatcher;

/**
 * The HTTP link: each frame is POSTed to the server, and the reply's body is what arrived.
 */
public class HttpConnection extends Connection {
    /**
     * Only makes disconnect report OnDisconnected once per connect; send does not check it.
     */
    private volatile boolean connected = false;
    private Proxy proxy = Proxy.NO_PROXY;
    /**
     * In milliseconds, used as both the connect and the read timeout of every POST; it is 20000
     * until connect sets it.
     */
    private int timeout = 20000;

    public HttpConnection(ConnectionListener listener) {
        super(listener);
    }

    @Override
    public void connect(String ip, int port, String proxyIp, int proxyPort, int timeout, int flag) {
        serverIP = ip;
        serverPort = port;
        this.timeout = timeout;
        if (proxyIp != null) {
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyIp, proxyPort));
        } else {
            proxy = Proxy.NO_PROXY;
        }
        connected = true;
        listener.OnConnect(true, 0);
    }

    @Override
    protected boolean send(byte[] data) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL("http", serverIP, serverPort, "/").openConnection(proxy);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.close();
            // Any status but 200 goes to OnSocketError as the error code, for example 404, and the
            // body is not read.
            if (conn.getResponseCode() != 200) {
                listener.OnSocketError(conn.getResponseCode());
                return false;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
            in.close();
            if (body.size() > 0) {
                post(MSG_RECV, body.toByteArray(), 0);
            }
            return true;
        } catch (Exception e) {
            LogDispatcher.warnWithThrowable("HttpConnection", "post failed", e);
            // Any exception while posting or reading, a timeout included, becomes error 532.
            listener.OnSocketError(532);
            return false;
        }
    }

    @Override
    public void disconnect() {
        if (connected) {
            connected = false;
            listener.OnDisconnected();
        }
    }

    @Override
    public int getConnectionType() {
        return 2;
    }
}
