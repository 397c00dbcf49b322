package com.tencent.base.os;

/**
 * HTTP settings of the device.
 */
public class Http {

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
}
