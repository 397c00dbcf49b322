/*
 * Holds the settings shared by every HTTP task: URL, cancel flag, response handler, listener,
 * retry strategy, priority, retry count, timeout and free-form attributes. Subclasses supply
 * getCacheKey and createRequest. The cancel flag is volatile and the attribute map is concurrent,
 * so other threads can read and write them.
 */
package unnamed;

import com.tencent.component.net.http.strategy.ProxySelector;
import com.tencent.component.utils.thread.ThreadPool;

import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseHttpTask implements HttpTask {

    private String url;

    /**
     * Volatile so that a cancel() from one thread is seen by a worker thread that checks
     * isCancelled().
     */
    private volatile boolean cancelled;

    private ResponseHandler handler;
    private RequestListener callback;
    private ProxySelector retryStrategy;
    private ThreadPool.Priority priority = ThreadPool.Priority.NORMAL;
    private int retryCount;
    private long timeout;

    /**
     * A ConcurrentHashMap rejects null keys and values, so putAttribute with either throws
     * NullPointerException.
     */
    private ConcurrentHashMap<String, Object> attributes = new ConcurrentHashMap<>();

    public void setPriority(ThreadPool.Priority priority) {
        this.priority = priority;
    }

    @Override
    public ThreadPool.Priority getPriority() {
        return priority;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public synchronized ResponseHandler getHandler() {
        if (handler == null) {
            handler = new DefaultResponseHandler();
        }
        return handler;
    }

    public synchronized void setHandler(ResponseHandler handler) {
        this.handler = handler;
    }

    public void setCallback(RequestListener callback) {
        this.callback = callback;
    }

    @Override
    public RequestListener getCallback() {
        return callback;
    }

    public void setRetryStrategy(ProxySelector strategy) {
        this.retryStrategy = strategy;
    }

    @Override
    public ProxySelector getRetryStrategy() {
        return retryStrategy;
    }

    @Override
    public void setRetryCount(int newRetryCount) {
        this.retryCount = newRetryCount;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public long getTimeout() {
        // Any timeout of zero or less, including the unset default, becomes 30000.
        return timeout > 0 ? timeout : 30000;
    }

    @Override
    public void putAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    @Override
    public Object getAttribute(String key) {
        return attributes.get(key);
    }

}
