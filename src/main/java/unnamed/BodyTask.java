/*
 * Task that sends a request body through the agent, using the retry count as its cache key.
 */
package unnamed;

import android.content.Context;

import java.net.MalformedURLException;

public class BodyTask extends BaseHttpTask {

    private RequestBody body;

    @Override
    public String getCacheKey() {
        // The key is only the retry count as text, e.g. "0" before any retry.
        return String.valueOf(getRetryCount());
    }

    @Override
    public HttpResult createRequest(Context ctx, HttpAgent agent, HttpUtil.ProxyOptions callback)
            throws MalformedURLException {
        return agent.createRequestWithBody(ctx, getUrl(), body, callback);
    }

    public void setBody(RequestBody body) {
        this.body = body;
    }

}
