/*
 * Builds and sends one "boss_cmd_adevent" custom key-value event when run: the report's default
 * properties go in first, then each string pair of the captured map, and the result goes to
 * StatServiceImpl with the context and MtaReportInfo.getReportedInfo().
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.content.Context;

import com.tencent.omg.stat.StatServiceImpl;
import com.tencent.qqlive.mediaplayer.report.MtaReportInfo;

import java.util.HashMap;
import java.util.Properties;

class AdEventReportTask1 implements Runnable {

    final PlayerQualityReport report;

    final HashMap eventTrackDataM;

    final Context mContext;

    AdEventReportTask1( PlayerQualityReport report, HashMap eventTrackDataM, Context mContext )
    {
        super();
        this.report = report;
        this.eventTrackDataM = eventTrackDataM;
        this.mContext = mContext;
    }

    @Override
    public void run()
    {
        Properties properties = new Properties();
        report.transformToMTADefaultProperties(properties);
        java.util.Map.Entry entry;
        for(java.util.Iterator iterator = eventTrackDataM.entrySet().iterator(); iterator.hasNext();)
        {
            entry = (java.util.Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            // Properties is a Hashtable and rejects null keys and values, so such pairs are
            // skipped; a map pair put after the defaults replaces any value the defaults set under
            // the same key.
            if(key != null && value != null)
                properties.put(key, value);
        }

        StatServiceImpl.trackCustomKVEvent(mContext, "boss_cmd_adevent", properties, MtaReportInfo.getReportedInfo());
    }
}
