/*
 * Gives each server link a worker thread fed by a bounded queue. Subclasses supply connect, send
 * and disconnect, and they push received bytes and socket errors into the queue with post, so the
 * loop hands them to the listener one at a time. Callers queue their own messages with
 * PostMessage, and the loop passes those to the given SessionListener2. PostMessage cannot succeed
 * until start has run. stop queues MSG_QUIT, and the loop disconnects and ends when it reaches it.
 */
package com.tencent.wns.network;

import com.tencent.wns.session.SessionListener2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import unnamed.LogDispatcher;

/**
 * A link to one server with its own thread. The thread runs the messages posted to it in order;
 * connecting, sending and every callback to the listener happen there.
 */
public abstract class Connection {
    /**
     * The loop checks these three codes first; any other value goes to the SessionListener2 in
     * slot 3 of the message.
     */
    static final int MSG_RECV = -1;
    static final int MSG_ERROR = -2;
    static final int MSG_QUIT = -3;

    protected final ConnectionListener listener;
    /**
     * Each message is {what, obj, arg, target}. The queue holds at most 1000, after which offer
     * returns false: PostMessage reports that, while post drops the message.
     */
    private final LinkedBlockingQueue<Object[]> messages = new LinkedBlockingQueue<Object[]>(1000);
    private final Set<Integer> sentSeqs = Collections.synchronizedSet(new HashSet<Integer>());
    private Thread thread;
    protected String serverIP = null;
    protected int serverPort = 0;

    protected Connection(ConnectionListener listener) {
        this.listener = listener;
    }

    public boolean start() {
        thread = new Thread("WnsConnection") {
            @Override
            public void run() {
                listener.OnThreadPrepare();
                loop();
            }
        };
        thread.setDaemon(true);
        thread.start();
        return true;
    }

    public void stop() {
        // With no live thread there is no loop to run MSG_QUIT, so disconnect runs on the caller's
        // thread instead.
        if (thread == null || !thread.isAlive()) {
            disconnect();
            return;
        }
        // Otherwise the quit runs on the connection's thread, after every message already queued.
        messages.offer(new Object[] { MSG_QUIT, null, 0, null });
    }

    private void loop() {
        while (true) {
            Object[] msg;
            try {
                msg = messages.take();
            } catch (InterruptedException e) {
                return;
            }
            int what = (Integer) msg[0];
            try {
                if (what == MSG_QUIT) {
                    disconnect();
                    return;
                } else if (what == MSG_RECV) {
                    listener.OnRecvData((byte[]) msg[1]);
                } else if (what == MSG_ERROR) {
                    listener.OnSocketError((Integer) msg[2]);
                } else {
                    ((SessionListener2) msg[3]).OnMsgProc(what, msg[1], (Integer) msg[2]);
                }
            } catch (Exception e) {
                // A failing handler is only logged, so one bad message does not stop the thread.
                LogDispatcher.warnWithThrowable("Connection", "message " + what + " failed", e);
            }
        }
    }

    public boolean PostMessage(int uMsg, Object obj, int uData, SessionListener2 target) {
        // False when start has not run, the thread has ended through MSG_QUIT or interruption, or
        // the queue is full.
        return thread != null && thread.isAlive() && messages.offer(new Object[] { uMsg, obj, uData, target });
    }

    /**
     * The thread is woken by the message itself.
     */
    public void wakeUp() {
    }

    void post(int what, Object obj, int arg) {
        messages.offer(new Object[] { what, obj, arg, null });
    }

    public boolean isSendDone(int seq) {
        return sentSeqs.contains(seq);
    }

    /**
     * Called on the connection's thread; success or failure comes back through OnConnect.
     */
    public abstract void connect(String ip, int port, String proxyIp, int proxyPort, int timeout, int flag);

    /**
     * Sends one frame; the listener hears OnSeqOnHead before and OnReqeustDone after.
     */
    public void SendData(byte[] data, int seq, int timeout, byte priority) {
        // OnSeqOnHead is heard even when the send fails. The isSendDone record and OnReqeustDone
        // follow success only; the shown subclasses report a failure through OnSocketError inside
        // send.
        listener.OnSeqOnHead(seq);
        if (send(data)) {
            sentSeqs.add(seq);
            listener.OnReqeustDone(seq);
        }
    }

    protected abstract boolean send(byte[] data);

    public abstract void disconnect();

    public String getServerIP() {
        return serverIP;
    }

    public int getServerPort() {
        return serverPort;
    }

    public abstract int getConnectionType();
}
