/*
 * Wraps an OkHttp Cookie in a Serializable type whose two cookie fields are both transient, so
 * default serialization writes neither. getCookies returns clientCookies when it is non-null and
 * otherwise the cookie passed to the constructor.
 */
package com.tencent.component.net.http.okhttp.cookie;

import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {

    private static final long serialVersionUID = 99L;
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookies() {
        Cookie cookies = this.cookies;
        if (this.clientCookies != null) {
            cookies = this.clientCookies;
        }
        return cookies;
    }
}
