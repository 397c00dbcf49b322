/*
 * Sends the end-of-play statistics event named by the caller, then keeps a short history of
 * download speeds in local config. run fills Properties from the report's defaults and the
 * snapshot map and tracks the event through StatServiceImpl. Afterwards, if the report's average
 * speed times eight is positive and a context exists, it puts that value at the front of the
 * "getvinfo_speeds" list of '|'-separated values.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.omg.stat.StatServiceImpl;
import com.tencent.qqlive.mediaplayer.config.LocalConfig;
import com.tencent.qqlive.mediaplayer.report.MtaReportInfo;
import com.tencent.qqlive.mediaplayer.utils.Logger;

import java.util.HashMap;
import java.util.Properties;

class FinishReportTask implements Runnable {

    final PlayerQualityReport report;

    final HashMap snapshotDataM;

    final Context mContext;

    final String event;

    FinishReportTask( PlayerQualityReport report, HashMap snapshotDataM, Context mContext, String event )
    {
        super();
        this.report = report;
        this.snapshotDataM = snapshotDataM;
        this.mContext = mContext;
        this.event = event;
    }

    @Override
    public void run()
    {
        Properties properties = new Properties();
        report.transformToMTADefaultProperties(properties);
        java.util.Map.Entry entry;
        for(java.util.Iterator iterator = snapshotDataM.entrySet().iterator(); iterator.hasNext();)
        {
            entry = (java.util.Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            // Null keys or values are skipped because Properties, a Hashtable, throws on them.
            if(key != null && value != null)
                properties.put(key, value);
        }

        Logger.log("PlayerQualityReport.java", 0, 40, "PlayerQualityReport", (new StringBuilder()).append("finish report").toString());
        StatServiceImpl.trackCustomKVEvent(mContext, event, properties, MtaReportInfo.getReportedInfo());
        
        int speed = report.getAvgDownloadSpeed() * 8;
        // A zero or negative speed, or a null context, leaves the stored history untouched.
        if(speed > 0 && mContext != null)
        {
            String historySpeeds = LocalConfig.getValue(mContext, "getvinfo_speeds");
            String newSpeeds;
            if(!TextUtils.isEmpty(historySpeeds))
            {
                // The newest value goes first; e.g. history "100|200|300|400|500" with speed 80
                // gives "80|100|200|300|400|500", six fields, so everything after the last '|' is
                // cut to leave "80|100|200|300|400".
                String tmpStr = (new StringBuilder()).append(speed).append("|").append(historySpeeds).toString();
                String values[] = tmpStr.split("\\|");
                // keep at most five entries, dropping the oldest
                if(values.length > 5)
                {
                    int lastIndex = tmpStr.lastIndexOf('|');
                    newSpeeds = tmpStr.substring(0, lastIndex);
                } else
                {
                    newSpeeds = tmpStr;
                }
            } else
            {
                // With no stored history, the list starts as the single new value.
                newSpeeds = String.valueOf(speed);
            }
            Logger.log("PlayerQualityReport.java", 0, 40, "PlayerQualityReport", (new StringBuilder()).append("avgDownloadSpeed :").append(speed).append(", | historySpeeds").append(historySpeeds).append(",newSpeeds:").append(newSpeeds).toString());
            LocalConfig.setValue(mContext, "getvinfo_speeds", newSpeeds);
        }
    }
}
