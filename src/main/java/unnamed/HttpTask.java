/*
 * Contract for one HTTP task. It covers the URL and cache key, request creation through an
 * HttpAgent, cancellation, handler, listener and retry strategy, priority, retry count, timeout,
 * and per-task attributes.
 */
package unnamed;

import android.content.Context;

import com.tencent.component.utils.thread.ThreadPool;

import java.net.MalformedURLException;

import com.tencent.component.net.http.strategy.ProxySelector;

public interface HttpTask {

    String getUrl();

    String getCacheKey();

    HttpResult createRequest(Context ctx, HttpAgent agent, HttpUtil.ProxyOptions callback)
            throws MalformedURLException;

    void cancel();

    boolean isCancelled();

    ResponseHandler getHandler();

    RequestListener getCallback();

    ProxySelector getRetryStrategy();

    ThreadPool.Priority getPriority();

    void setRetryCount(int newRetryCount);

    int getRetryCount();

    long getTimeout();

    void putAttribute(String key, Object value);

    Object getAttribute(String key);

}
