/*
 * Sends custom feed events to the beacon reporter under a module id taken from the current page. A
 * Context is narrowed to a NamedItem only when it is a CommonControlActivity. The page name of
 * that item becomes the module id, and the params map is copied into a Properties set. A null host
 * or an empty page name skips reporting without error. ReportParams is a chainable builder for
 * that map.
 */
package com.tencent.gamebible.channel.feed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gamebible.app.base.CommonControlActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.NamedItem;

public abstract class FeedReporter {
    static final String TAG = FeedReporter.class.getSimpleName();

    /**
     * For a context that is not a CommonControlActivity, asReportHost gives null and nothing is
     * reported.
     */
    public static void reportContextEvent(Context context, String eventId, Map<String, String> params) {
        reportNamedItemEvent(asReportHost(context), eventId, params);
    }

    /**
     * Returns null for any other context type.
     */
    public static NamedItem asReportHost(Context context) {
        NamedItem reportHost = null;
        if (context instanceof CommonControlActivity) {
            reportHost = (CommonControlActivity) context;
        }
        return reportHost;
    }

    public static void reportNamedItemEvent(NamedItem reportHost, String eventId, Map<String,
            String> params) {
        if (reportHost != null) {
            reportModuleEvent(reportHost.getPageName(), eventId, params);
        }
    }

    /**
     * The category is fixed as "feed". A null or empty moduleId returns at once, and null or empty
     * params send an empty attribute set.
     */
    public static void reportModuleEvent(String moduleId, String eventId, Map<String, String> params) {
        if (!TextUtils.isEmpty(moduleId)) {
            Properties attr = new Properties();
            if (params != null && params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Properties is a Hashtable, so a null key or value in params throws a
                    // NullPointerException here.
                    attr.setProperty(entry.getKey(), entry.getValue());
                }
            }
            ConditionalLog.debug(TAG, "moduleId:" + moduleId + ", eventId:" + eventId + ", " + attr);
            AccessReportManager.getBeaconReporter().reportCustomEventDetail(moduleId, "feed", eventId, attr);
        }
    }

    /**
     * Collects params through chained calls, for example new ReportParams().addParam("a",
     * "1").getParams(). A repeated key keeps the last value.
     */
    public static class ReportParams {
        private Map<String, String> params = new HashMap<String, String>();

        public ReportParams addParam(String key, String value) {
            this.params.put(key, value);
            return this;
        }

        public ReportParams addParams(Map<String, String> param) {
            this.params.putAll(param);
            return this;
        }

        /**
         * Returns the builder's own map, not a copy, so later addParam calls show through it.
         */
        public Map<String, String> getParams() {
            return this.params;
        }
    }

}
