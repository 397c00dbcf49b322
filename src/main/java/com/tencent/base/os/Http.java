package com.tencent.base.os;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * HTTP of the WNS classes: one request, directly or through the network's proxy.
 */
public class Http {

    /**
     * How requests go out: not tried yet, directly, or through the network's proxy.
     */
    public enum HttpProxyMode {
        NeverTry, Direct, ViaProxy
    }

    /**
     * A proxy to send HTTP through.
     */
    public static class HttpProxy {
        /**
         * The proxy the device's network names (a WAP gateway, for one).
         */
        public static final HttpProxy DEFAULT = new HttpProxy();

        @SuppressWarnings("deprecation")
        public String getHost() {
            return android.net.Proxy.getDefaultHost();
        }

        @SuppressWarnings("deprecation")
        public int getPort() {
            return android.net.Proxy.getDefaultPort();
        }
    }

    /**
     * The status code and body of a request; status -1 when it did not get through.
     */
    public static class HttpResult {
        public final int status;
        public final byte[] body;

        HttpResult(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    /**
     * Sends body to url (or, when that fails, to backupUrl), through proxy when one is given.
     */
    public static HttpResult request(String url, String method, byte[] body, boolean useCaches, HttpProxy proxy,
                                     int connectTimeout, int readTimeout, String backupUrl) {
        HttpResult result = send(url, method, body, useCaches, proxy, connectTimeout, readTimeout);
        if (!isSuccess(result) && backupUrl != null) {
            result = send(backupUrl, method, body, useCaches, proxy, connectTimeout, readTimeout);
        }
        return result;
    }

    public static boolean isSuccess(HttpResult result) {
        return result != null && result.status == HttpURLConnection.HTTP_OK;
    }

    private static HttpResult send(String url, String method, byte[] body, boolean useCaches, HttpProxy proxy,
                                   int connectTimeout, int readTimeout) {
        HttpURLConnection conn = null;
        try {
            Proxy route = Proxy.NO_PROXY;
            if (proxy != null && proxy.getHost() != null) {
                route = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxy.getHost(), proxy.getPort()));
            }
            conn = (HttpURLConnection) new URL(url).openConnection(route);
            conn.setRequestMethod(method);
            conn.setUseCaches(useCaches);
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            if (body != null) {
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = conn.getResponseCode();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    reply.write(buffer, 0, n);
                }
                in.close();
            }
            conn.disconnect();
            return new HttpResult(status, reply.toByteArray());
        } catch (Exception e) {
            return new HttpResult(-1, null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
