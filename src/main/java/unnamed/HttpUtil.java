/*
 * Static helpers for URLs and proxies, plus the factory for the HTTP agent, which here is always
 * an OkHttpAgent.
 */
package unnamed;

import android.content.Context;
import android.net.Proxy;

import com.tencent.component.net.http.strategy.ProxyStrategy;
import com.tencent.component.utils.NetworkUtil;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtil {

    public static final class ProxyOptions {
        public ProxyStrategy strategy = ProxyStrategy.DEFAULT;
    }

    public static String normalizeUrl(String url) {
        com.tencent.component.utils.Preconditions.checkArgument(url != null);

        String normalized = url.trim().replace(" ", "");
        int index = normalized.indexOf('#');

        if (index > 0) {
            normalized = normalized.substring(0, index);
        }
        return normalized;
    }

    public static String getAuthority2(String url) throws MalformedURLException {
        com.tencent.component.utils.Preconditions.checkArgument(url != null);
        // Throws MalformedURLException for unparsable input; the authority is the host plus any
        // port, such as "a.com:8080".
        URL _url = new URL(url);
        return _url.getAuthority();
    }

    public static NetworkUtil.NetworkProxy getProxy(Context context, ProxyOptions options) {
        // Only FORCE_PROXY yields a proxy; null options or any other strategy return null.
        boolean useProxy = false;
        if (options != null) {
            useProxy = (options.strategy == ProxyStrategy.FORCE_PROXY);
        }
        if (useProxy) {
            // On Wi-Fi the proxy comes from NetworkUtil; otherwise it comes from the system
            // default host and port.
            NetworkUtil.NetworkProxy proxy = NetworkUtil.isWifiConnected(context) ?
                    NetworkUtil.getProxy(context) : new NetworkUtil.NetworkProxy(Proxy.getDefaultHost(), Proxy.getDefaultPort());
            if (null != proxy) {
                LogDispatcher.debug("HttpUtil", "use proxy[host:" + proxy.host + ",port:" + proxy.port + "]");
                return proxy;
            }
        }
        return null;
    }

    public static HttpAgent createAgent(Context context, RequestConfig requestConfig) {
        return new OkHttpAgent(context, requestConfig);
    }
}
