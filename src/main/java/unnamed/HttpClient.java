/*
 * Base settings for a blocking HTTP client: a retry count, a 30 s connect timeout, a 20 s read
 * timeout and flags, with execute and cancel left to subclasses.
 */
package unnamed;

/**
 * Http访问类
 **/
public abstract class HttpClient {
    protected int retryCount;
    /**
     * 建立连接的超时时间
     */
    protected int connectTimeout = 30 * 1000;
    /**
     * data读取的超时时间
     */
    protected int readTimeout = 20 * 1000;

    protected boolean enabled = true;

    public boolean debug = false;

    /**
     * Public and written directly by setCancelled, which does not stop a running execute; stopping
     * one is left to cancel.
     */
    public boolean cancelled = false;

    protected boolean useCache = false;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * There is no setter for readTimeout, so it keeps its 20 s default unless a subclass changes
     * it.
     */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public abstract HttpResponse execute(HttpRequest request);

    public abstract void cancel();
}
