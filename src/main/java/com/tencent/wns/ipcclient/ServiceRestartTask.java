/*
 * Restart routine: it reports state 528 to the host and waits half a second. It then starts the
 * service again with Reason.Restart, but only while the host's restartCount is below 3.
 */
package com.tencent.wns.ipcclient;

import unnamed.LogDispatcher;

class ServiceRestartTask implements Runnable {

    final WnsServiceHost host;

    ServiceRestartTask(WnsServiceHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.reportState(528);

        // An interrupt only cuts the pause short; the restart check still runs.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {}

        if (host.restartCount < 3) {
            try {
                // Start failures are logged and swallowed, so the runnable does not throw.
                host.startService(WnsServiceHost.Reason.Restart);
            } catch (Exception e) {
                LogDispatcher.error("WnsClient", "startService(Reason.Restart) exception  :" + e.getMessage());
            }
        }
    }
}
