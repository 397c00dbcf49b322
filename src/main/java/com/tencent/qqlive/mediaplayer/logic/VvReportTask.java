/*
 * Sends one "boss_cmd_vv" custom key-value event when run. It first writes "net_ok" into the
 * captured map itself, 1 when NetworkUtils reports the network available and 2 otherwise. It then
 * copies and logs each string pair into Properties, and only afterwards applies the report's
 * defaults.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.content.Context;

import com.tencent.omg.stat.StatServiceImpl;
import com.tencent.qqlive.mediaplayer.report.MtaReportInfo;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Properties;

class VvReportTask implements Runnable {

    final PlayerQualityReport report;

    final Context mContext;

    final HashMap vvDataMap;

    VvReportTask( PlayerQualityReport report, Context mContext, HashMap vvDataMap )
    {
        super();
        this.report = report;
        this.mContext = mContext;
        this.vvDataMap = vvDataMap;
    }

    @Override
    public void run()
    {
        Properties properties = new Properties();
        boolean isnetok = NetworkUtils.isNetworkAvailable(mContext);
        // This put changes the caller's map, so net_ok stays in it after the task runs.
        vvDataMap.put("net_ok", String.valueOf(isnetok ? 1 : 2));
        java.util.Map.Entry entry;
        for(java.util.Iterator iterator = vvDataMap.entrySet().iterator(); iterator.hasNext();)
        {
            entry = (java.util.Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            if(key != null && value != null)
            {
                Logger.log("", 0, 40, "PlayerQualityReport", (new StringBuilder()).append("reportVV() ").append(key).append("=").append(value).toString());
                properties.put(key, value);
            }
        }

        // Here the defaults come after the map pairs, unlike the other report tasks, so any
        // default under a key the map also holds wins.
        report.transformToMTADefaultProperties(properties);
        StatServiceImpl.trackCustomKVEvent(mContext, "boss_cmd_vv", properties, MtaReportInfo.getReportedInfo());
    }
}
