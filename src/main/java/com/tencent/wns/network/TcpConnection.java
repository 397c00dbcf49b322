/*
 * Carries frames over one TCP socket. connect opens it with Nagle's delay off, starts a daemon
 * reader thread and reports OnConnect. The reader copies each chunk it reads and posts it as
 * MSG_RECV, so the listener gets the bytes on the connection's thread; frames are not cut here.
 * The socket field is shared by the two threads, and whichever side ends the link first sets it to
 * null, which decides whether the reader's exit counts as an error.
 */
package com.tencent.wns.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

import unnamed.LogDispatcher;

/**
 * A TCP link: frames are written to the socket as they are, and a reader thread hands what
 * arrives to the connection's thread.
 */
public class TcpConnection extends Connection {
    private volatile Socket socket;

    public TcpConnection(ConnectionListener listener) {
        super(listener);
    }

    @Override
    public void connect(String ip, int port, String proxyIp, int proxyPort, int timeout, int flag) {
        serverIP = ip;
        serverPort = port;
        try {
            final Socket s = new Socket();
            s.setTcpNoDelay(true);
            s.connect(new InetSocketAddress(ip, port), timeout);
            // Stored before the reader starts, so the reader's check socket == s holds until
            // disconnect or a failed send clears it.
            socket = s;
            Thread reader = new Thread("WnsTcpReader") {
                @Override
                public void run() {
                    read(s);
                }
            };
            reader.setDaemon(true);
            reader.start();
            listener.OnConnect(true, 0);
        } catch (IOException e) {
            LogDispatcher.warnWithThrowable("TcpConnection", "connect " + ip + ":" + port + " failed", e);
            // Any connect failure, the timeout included, is reported as error 1, and no reader
            // starts.
            listener.OnConnect(false, 1);
        }
    }

    private void read(Socket s) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = s.getInputStream();
            int n;
            while ((n = in.read(buffer)) > 0) {
                // The buffer is reused by the next read, so each chunk is copied; a read of 5
                // bytes posts a 5-byte array.
                post(MSG_RECV, Arrays.copyOf(buffer, n), 0);
            }
        } catch (IOException e) {
            LogDispatcher.debug("TcpConnection", "read ended: " + e);
        }
        // a link that ends while in use is an error; one closed by disconnect is not
        if (socket == s) {
            socket = null;
            post(MSG_ERROR, null, 532);
        }
    }

    @Override
    protected boolean send(byte[] data) {
        // Read once, because the reader or disconnect may null the field meanwhile. A null socket
        // throws inside the try and is handled as a failed send.
        Socket s = socket;
        try {
            OutputStream out = s.getOutputStream();
            out.write(data);
            out.flush();
            return true;
        } catch (Exception e) {
            LogDispatcher.warnWithThrowable("TcpConnection", "send failed", e);
            // Cleared before close so the reader, ended by the closed socket, sees socket != s and
            // does not post a second error.
            socket = null;
            if (s != null) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
            listener.OnSocketError(532);
            return false;
        }
    }

    @Override
    public void disconnect() {
        Socket s = socket;
        // Cleared before close for the same reason. OnDisconnected is heard only when a socket was
        // open.
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
            }
            listener.OnDisconnected();
        }
    }

    @Override
    public int getConnectionType() {
        return 1;
    }
}
