/*
 * Contract for an HTTP transport: requests are built with createRequest or createRequestWithBody
 * for a given proxy option, then run with execute, which returns the wrapped response.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.MalformedURLException;

public interface HttpAgent {
    public void start();

    public HttpResponse2 execute(HttpResult request) throws IOException;

    public void shutdown();

    public HttpResult createRequest(Context context, String path, HttpUtil.ProxyOptions options) throws MalformedURLException;

    public HttpResult createRequestWithBody(Context context, String path, RequestBody body, HttpUtil.ProxyOptions options) throws MalformedURLException;

}
