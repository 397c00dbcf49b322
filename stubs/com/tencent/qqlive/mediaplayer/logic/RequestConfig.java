// Stand-in for the TVK video SDK's request settings (normally sent by its config server): the proxy
// retry count is not checked.
package com.tencent.qqlive.mediaplayer.logic;

public class RequestConfig {
    public static boolean checkProxyRetry = false;
}
