/*
 * Runs requests with OkHttp while letting each request carry its own proxy setting. A base client
 * holds the timeouts, cookie jar and logging. Each create call derives a client for the given
 * ProxyStrategy, records it as the latest choice and binds it to the created request object in a
 * weak map. execute looks up that binding, falls back to the latest choice and then to the base
 * client, and wraps the OkHttp response in an OkHttpResponse.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.utils.NetworkUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

/**
 * HttpAgent over OkHttp. Each create call picks a client for its proxy strategy, and execute()
 * uses the client picked for that request.
 */
public class OkHttpAgent implements HttpAgent {

    /**
     * Logs the URL and headers before each call and the elapsed time after it; because it is added
     * with addInterceptor, it runs once per call.
     */
    private static class LoggingInterceptor implements okhttp3.Interceptor {
        @Override
        public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
            okhttp3.Request request = chain.request();

            long t1 = System.nanoTime();
            LogDispatcher.info("OkHttpAgent", String.format("Sending request %s on %s%n%s",
                    request.url(), chain.connection(), request.headers()));

            okhttp3.Response response = chain.proceed(request);

            long t2 = System.nanoTime();
            // The nanoTime difference is divided by 1e6, so 2,500,000 ns prints as 2.5ms.
            LogDispatcher.info("OkHttpAgent", String.format("Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));
            return response;
        }
    }

    /**
     * Passes OkHttp's cookie callbacks to a persistent CookieStore built on the application
     * context.
     */
    private static class CookieInterceptor implements okhttp3.CookieJar {

        private final com.tencent.component.net.http.okhttp.cookie.CookieStore cookieJar;

        public CookieInterceptor(Context context) {
            cookieJar = new com.tencent.component.net.http.okhttp.cookie.CookieStore(context);
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<okhttp3.Cookie> cookies) {
            // Null or empty lists are ignored; otherwise each cookie is stored under the response
            // URL.
            if (cookies != null && cookies.size() > 0) {
                for (okhttp3.Cookie cookie : cookies) {
                    cookieJar.add(url, cookie);
                }
            }
        }

        @Override
        public List<okhttp3.Cookie> loadForRequest(HttpUrl url) {
            return cookieJar.get(url);
        }
    }

    private okhttp3.OkHttpClient client;
    /**
     * Latest client chosen by applyProxyStrategy; it is volatile so execute sees it without taking
     * the agent's lock.
     */
    private volatile okhttp3.OkHttpClient proxyClient;
    /**
     * Maps each request object to the client chosen when it was created. Weak keys let an entry go
     * once the request is no longer referenced, and the synchronized wrapper allows create and
     * execute to run concurrently.
     */
    private final Map<Object, okhttp3.OkHttpClient> requestClients =
            Collections.synchronizedMap(new WeakHashMap<Object, okhttp3.OkHttpClient>());

    private String baseUrl;

    public OkHttpAgent(Context context, RequestConfig config) {
        this.baseUrl = config.url;
        // The connect timeout is fixed at 10000 ms. Read and write timeouts use the config values
        // as milliseconds, with -1 meaning 10000 ms. Connection failures are retried.
        client = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout((config.readTimeout == -1 ? 10000 : config.readTimeout), TimeUnit.MILLISECONDS)
                .writeTimeout((config.writeTimeout == -1 ? 10000 : config.writeTimeout), TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .cookieJar(new CookieInterceptor(context.getApplicationContext()))
                .addInterceptor(new LoggingInterceptor())
                .build();
    }

    @Override
    public void start() {
    }

    @Override
    public HttpResponse2 execute(HttpResult result) throws IOException {
        // The client picked when this request was created is used; requests not made here fall back
        // to the latest strategy's client, or to the base client before the first create call.
        okhttp3.OkHttpClient client = result.getValue() != null ? requestClients.get(result.getValue()) : null;
        if (client == null) {
            okhttp3.OkHttpClient latest = this.proxyClient;
            client = latest == null ? this.client : latest;
        }
        // The request value is cast to okhttp3.Request, and the call runs synchronously on the
        // caller's thread.
        okhttp3.Response response = client.newCall((okhttp3.Request) result.getValue()).execute();
        return response != null ? new OkHttpResponse(response) : null;
    }

    @Override
    public void shutdown() {

    }

    @Override
    public HttpResult createRequest(Context context, String path, HttpUtil.ProxyOptions options) throws MalformedURLException {
        okhttp3.OkHttpClient chosen;
        // The lock makes setting and reading proxyClient a single step, so a concurrent create
        // call with other options cannot swap in its client before this request is bound.
        synchronized (this) {
            applyProxyStrategy(context, options);
            chosen = this.proxyClient;
        }

        return bindClient(HttpRequests.newRequest(context, baseUrl, path, options), chosen);
    }

    private HttpResult bindClient(HttpResult result, okhttp3.OkHttpClient chosen) {
        if (result != null && result.getValue() != null) {
            // A result with no value is returned unbound and later falls back to the latest client
            // in execute.
            requestClients.put(result.getValue(), chosen);
        }
        return result;
    }

    // picks the client for the request being created with the given proxy strategy
    private void applyProxyStrategy(Context context, HttpUtil.ProxyOptions options) {
        okhttp3.OkHttpClient client;
        // A null strategy uses the base client directly. Every other case builds a new client with
        // newBuilder, which shares the base client's connection pool and settings but changes the
        // proxy.
        if (options.strategy != null) {
            switch (options.strategy) {
                case NO_PROXY:
                    // Proxy.NO_PROXY forces direct connections.
                    client = this.client
                            .newBuilder()
                            .proxy(Proxy.NO_PROXY)
                            .build();
                    break;
                case FORCE_PROXY: {
                        NetworkUtil.NetworkProxy proxy = HttpUtil.getProxy(context, options);
                        // The proxy is used only with a non-empty host and a port of 0 or more;
                        // otherwise no explicit proxy is set.
                        if (proxy != null && !TextUtils.isEmpty(proxy.host) && proxy.port >= 0) {
                            client = this.client
                                .newBuilder()
                                .proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxy.host,
                                        proxy.port)))
                                .build();
                        } else {
                            // A null proxy leaves the choice to OkHttp's proxy selector, as in the
                            // DEFAULT case.
                            client = this.client
                                    .newBuilder()
                                    .proxy((Proxy) null)
                                    .build();
                        }
                    }
                    break;
                case DEFAULT:
                default:
                    client = this.client
                            .newBuilder()
                            .proxy((Proxy) null)
                            .build();
            }
        } else {
            client = this.client;
        }
        // Written inside the caller's synchronized block; execute reads it only for requests
        // without a binding.
        this.proxyClient = client;
    }

    /**
     * Selects and binds the client the same way as createRequest, for a request that carries a
     * body.
     */
    @Override
    public HttpResult createRequestWithBody(Context context, String path, RequestBody body, HttpUtil.ProxyOptions options) throws MalformedURLException {
        okhttp3.OkHttpClient chosen;
        synchronized (this) {
            applyProxyStrategy(context, options);
            chosen = this.proxyClient;
        }

        return bindClient(HttpRequests.newRequestWithBody(context, baseUrl, path, body, options), chosen);
    }
}
