/*
 * HTTP client with its own thread pool and no proxy. Each request sent through execute uses one
 * shared default response handler and a retry policy. That policy retries only on DNS and socket
 * failures and stops after the second execution.
 */
package unnamed;

import android.content.Context;

import com.tencent.component.ComponentContext;
import com.tencent.component.net.http.strategy.ProxySelector;
import com.tencent.component.net.http.strategy.ProxyStrategy;
import com.tencent.component.utils.DebugUtils;
import com.tencent.component.utils.thread.ThreadPool;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

/**
 * HTTP引擎 负责线程调度
 *
 */
public class HttpEngine extends AsyncHttpClient {

    private ResponseHandler handler;
    private ProxySelector retryStrategy;

    public HttpEngine(Context ctx) {
        super(ctx);

        handler = new DefaultResponseHandler();
        retryStrategy = new RetryStrategy();
    }

    public RequestHandle execute(String url, RequestListener callback) {
        // Passes null as the second argument and uses the handler and retry strategy created in
        // the constructor.
        return submit(url, null, callback, handler, retryStrategy);
    }

    @Override
    protected ThreadPool createThreadPool() {
        ThreadPool pool = new ThreadPool("http-protocol", 2, 3);
        return pool;
    }

    @Override
    protected RequestConfig createConfig() {
        RequestConfig config = new RequestConfig();
        // Disables proxy use for every request this engine makes.
        config.useProxy = false;

        return config;
    }

    /**
     * Never switches proxy: select always returns DEFAULT, and shouldUseProxy is only used as the
     * retry decision.
     */
    private static class RetryStrategy implements ProxySelector {

        private static HashSet<Class<?>> retryableExceptions = new HashSet<>();

        private static HashSet<Class<?>> nonRetryableExceptions = new HashSet<>();

        static {
            retryableExceptions.add(UnknownHostException.class);
            retryableExceptions.add(SocketException.class);

            nonRetryableExceptions.add(InterruptedIOException.class);
            nonRetryableExceptions.add(SSLException.class);
        }

        @Override
        public ProxyStrategy select(Context context, int attempt) {
            return ProxyStrategy.DEFAULT;
        }

        @Override
        public boolean shouldUseProxy(HttpRequest2.TaskState state, int executionCount) {
            boolean retry;

            // no retry after the second execution
            if (executionCount > 2
                    || matchesAny(nonRetryableExceptions, state.getThrowable())) {
                retry = false;
            } else {
                retry = matchesAny(retryableExceptions, state.getThrowable());
            }

            if (DebugUtils.isDebuggable(ComponentContext.getContext())) {
                LogDispatcher.debug("HttpTemplate",
                        "isNeedRetry[retry:" + retry + ",executionCount:" + executionCount + "]");
            }

            return retry;
        }

        /**
         * Uses isInstance, so subclasses of a listed exception type also match.
         */
        private boolean matchesAny(HashSet<Class<?>> data, Throwable t) {
            if (t == null || data == null) {
                return false;
            }
            for (Class<?> cls : data) {
                if (cls.isInstance(t)) {
                    return true;
                }
            }
            return false;
        }
    }
}
