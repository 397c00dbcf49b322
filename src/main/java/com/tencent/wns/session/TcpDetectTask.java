/*
 * Probes TCP reachability on a timer. Each run uses tryCount and lastTcpDetectTime to decide
 * whether enough time has passed. It probes only in state 3 or 4 with detection allowed and the
 * network available, then schedules the next count.
 */
package com.tencent.wns.session;

import unnamed.LogDispatcher;

import com.tencent.base.os.info.NetworkInfo2;

class TcpDetectTask implements Runnable {

    final SessionManager session;
    final int tryCount;

    TcpDetectTask(SessionManager manager, int count) {
        session = manager;
        tryCount = count;
    }

    @Override
    public void run() {
        long current = System.currentTimeMillis();
        boolean detect;
        // A first try needs 1800000 ms since the last probe and later tries need 300000 ms; a last
        // probe ten minutes ago lets tryCount 2 run but not tryCount 1.
        if (tryCount == 1 && session.lastTcpDetectTime > 0) {
            detect = current - session.lastTcpDetectTime >= 1800000L;
        } else if (tryCount > 1 && session.lastTcpDetectTime > 0) {
            detect = current - session.lastTcpDetectTime >= 300000L;
        } else {
            // When lastTcpDetectTime is 0, tryCount 1 or less probes and higher counts do not.
            detect = tryCount <= 1 || session.lastTcpDetectTime != 0;
        }

        if (detect
                && (session.state == 3
                    || session.state == 4)
                && session.canDetect()
                && NetworkInfo2.isAvailable()) {
            LogDispatcher.info("SessionManager", "begin detecting tcp now");
            // The time is stored before probing, so the next run measures from this start even if
            // the probe is slow.
            session.lastTcpDetectTime = current;
            // A false result from the probe on the server profile leads to a second probe on the
            // slaver session.
            if (!session.directThreadDetection(session.serverProfile)) {
                // 主会话探测失败时改用从会话
                session.directThreadDetection(session.slaverSession);
            }
            // Each probing run schedules the next count 300000 ms later until count 3, so a chain
            // starting at 1 probes at most three times.
            if (tryCount < 3) {
                session.restartDetecitonTimer(tryCount+1, 300000L);
            }
            LogDispatcher.info("SessionManager", "try tcp times=" + tryCount);
        }
    }
}
