/*
 * Sends web page telemetry through the beacon reporter: reportError sends an "H5_ERROR" event and
 * reportDuration an "H5_Duration" event, each as a Properties bag holding the URL, the value and
 * the current network type.
 */
package com.tencent.gamebible.webview;

import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.ComponentContext;

import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

public class H5Reporter
{
    public static void reportError(NamedItem context, String url, String code)
    {
        Properties properties = new Properties();
        // Properties cannot hold null values, so a null url or code is stored as an empty string.
        properties.setProperty("url", (url == null) ? "" : url);
        properties.setProperty("error_code", (code == null) ? "" : code);
        properties.setProperty("network_type", NetworkUtil.getNetworkType(ComponentContext.getContext()));
        AccessReportManager.getBeaconReporter().reportPageEventProps(context, "H5_ERROR", properties);
    }

    public static void reportDuration(NamedItem context, String url, long duration)
    {
        Properties properties = new Properties();
        properties.setProperty("url", (url == null) ? "" : url);
        // WebViewActivity passes milliseconds, which are stored as a decimal string; for example,
        // 2500 becomes "2500".
        properties.setProperty("duration", "" + duration);
        properties.setProperty("network_type", NetworkUtil.getNetworkType(ComponentContext.getContext()));
        AccessReportManager.getBeaconReporter().reportPageEventProps(context, "H5_Duration", properties);
    }
}
