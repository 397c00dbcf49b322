/*
 * Keeps cookies in memory in a map from the request's host to a list. add drops any cookie in that
 * host's list with the same name, domain and path before appending. get scans the list, prunes
 * expired cookies and returns those that match the URL. Both methods lock the store.
 */
package com.tencent.component.net.http.okhttp.cookie;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept for the life of the process, by host. A cookie replaces the one of the same name,
 * domain and path, and expired cookies are dropped when read.
 */
public class CookieStore {

    /**
     * Keyed by the host of the URL the cookie arrived with, not by the cookie's domain, so a
     * cookie is only found again for that same host.
     */
    private final HashMap<String, List<Cookie>> cookies = new HashMap<String, List<Cookie>>();

    public CookieStore(Context context) {
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        List<Cookie> list = cookies.get(url.host());
        if (list == null) {
            list = new ArrayList<Cookie>();
            cookies.put(url.host(), list);
        }
        for (Iterator<Cookie> it = list.iterator(); it.hasNext(); ) {
            Cookie old = it.next();
            // The comparison uses exact strings, so two cookies with one name but different paths
            // are both kept.
            if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                    && old.path().equals(cookie.path())) {
                it.remove();
            }
        }
        list.add(cookie);
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<Cookie>();
        List<Cookie> list = cookies.get(url.host());
        if (list != null) {
            long now = System.currentTimeMillis();
            for (Iterator<Cookie> it = list.iterator(); it.hasNext(); ) {
                Cookie cookie = it.next();
                // expiresAt is in epoch milliseconds, like now. Expired cookies are removed
                // through the iterator, so they are pruned while scanning.
                if (cookie.expiresAt() < now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
