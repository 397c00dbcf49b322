/*
 * Sends one "boss_cmd_snapshot" custom key-value event when run: the report's default properties
 * are written first, each string pair of the captured snapshot map is laid over them, and
 * StatServiceImpl receives the result with the context and MtaReportInfo.getReportedInfo().
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.content.Context;

import com.tencent.omg.stat.StatServiceImpl;
import com.tencent.qqlive.mediaplayer.report.MtaReportInfo;

import java.util.HashMap;
import java.util.Properties;

class SnapshotReportTask implements Runnable {

    final PlayerQualityReport report;

    final HashMap snapshotDataM;

    final Context mContext;

    SnapshotReportTask( PlayerQualityReport report, HashMap snapshotDataM, Context mContext )
    {
        super();
        this.report = report;
        this.snapshotDataM = snapshotDataM;
        this.mContext = mContext;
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
            // Pairs with a null key or value are left out because Properties, a Hashtable, throws
            // on nulls; other pairs overwrite same-named defaults.
            if(key != null && value != null)
                properties.put(key, value);
        }

        StatServiceImpl.trackCustomKVEvent(mContext, "boss_cmd_snapshot", properties, MtaReportInfo.getReportedInfo());
    }
}
