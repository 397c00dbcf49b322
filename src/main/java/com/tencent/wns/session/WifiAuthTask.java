/*
 * Runs one Wi-Fi auth probe on a pool thread. It downloads up to twice with the current SSID and
 * BSSID and stores the result in wifiAuthPending. It notifies the session listener only when auth
 * is needed and the session is still in state 0 or 1.
 */
package com.tencent.wns.session;

import unnamed.LogDispatcher;

import com.tencent.base.os.info.SignalInfo;

class WifiAuthTask implements Runnable {

    final WifiAuthTimerCallback timerCallback;

    WifiAuthTask(WifiAuthTimerCallback callback) {
        timerCallback = callback;
    }

    @Override
    public void run() {
        String bssid = SignalInfo.getBssid();
        String ssid = SignalInfo.getSsid();
        boolean need = WifiAuthProbe.detectWifiAuth(
                2, String.valueOf(timerCallback.session.uin),
                ssid, bssid);
        // The flag is set before the state check, and a state that moved on during the probe
        // clears it again.
        timerCallback.session.wifiAuthPending = need;
        // 开始后要再比对一下 state
        if (need) {
            if (timerCallback.session.state == 0
                    || timerCallback.session.state == 1) {
                int netId = SignalInfo.getNetworkId();
                LogDispatcher.debug("SessionManager", "notify to auth wifi, ssid=" + ssid + ", bssid=" + bssid
                        + ",netId=" + netId);
                if (timerCallback.session.sessionListener != null) {
                    // Sends code 580 with the network id as text and no extra data.
                    timerCallback.session.sessionListener.onNotify(
                            580, netId + "", null);
                }
            } else {
                timerCallback.session.wifiAuthPending = false;
            }
        }
    }

}
