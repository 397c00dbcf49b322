/*
 * Posts a heartbeat to the given handler's thread. When it runs there, it builds a
 * HeartBeatRequest from the current network and foreground state and passes it to SessionManager.
 */
package unnamed;

import android.os.Handler;

import com.tencent.base.os.info.NetworkInfo2;
import com.tencent.wns.config.Operator;
import com.tencent.wns.data.protocol.HeartBeatRequest;
import com.tencent.wns.service.WnsGlobal;
import com.tencent.wns.service.biz.AbstractBizServant;
import com.tencent.wns.session.SessionManager;

/**
 * Sends a servant's heartbeats; the type says why (1 first, 2 first of a later servant, 5
 * foreground, 6 background, 7 login state).
 */
public class RequestSender {
    private static final RequestSender instance = new RequestSender();

    public static RequestSender getInstance() {
        return instance;
    }

    public boolean sendHeartbeat(final byte type, Handler handler, final AbstractBizServant servant) {
        // The return value is Handler.post's: true when the runnable was queued, not when the
        // heartbeat was sent.
        return handler.post(new Runnable() {
            @Override
            public void run() {
                // The APN byte is Wi-Fi's operator value, the operator code of the mobile APN
                // name, or otherwise Unknown. It is read when the runnable runs, not when it is
                // posted.
                byte apn = NetworkInfo2.isWifi() ? Operator.WIFI.getValue()
                        : NetworkInfo2.isMobile() ? Operator.codeOf(NetworkInfo2.getApnName()) : Operator.Unknown.getValue();
                // Foreground is sent as 0 and background as 1.
                HeartBeatRequest request = new HeartBeatRequest(servant.getBizId(), (byte) 4, apn,
                        (byte) (WnsGlobal.isForeground() ? 0 : 1), false, type);
                SessionManager.getInstance().sendHeartbeat(request, type);
            }
        });
    }
}
