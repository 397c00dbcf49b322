package unnamed;

import QMF_PROTOCAL.QmfDownstream;

/**
 * The heartbeat interval the client announces, and the time of the last heartbeat reply.
 */
public class HeartBeatManager {
    private static final HeartBeatManager instance = new HeartBeatManager();
    private static final long INTERVAL = 3 * 60 * 1000L;

    private volatile long lastReplyTime = 0;

    public static HeartBeatManager getInstance() {
        return instance;
    }

    public long getInterval() {
        return INTERVAL;
    }

    public void handleResponse(QmfDownstream downstream) {
        lastReplyTime = System.currentTimeMillis();
    }
}
