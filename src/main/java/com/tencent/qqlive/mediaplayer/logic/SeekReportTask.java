/*
 * Sends one "boss_cmd_seek" custom key-value event when run, built from the report's default
 * properties followed by each string pair of the captured progress map, and logs every pair it
 * adds.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.content.Context;

import com.tencent.omg.stat.StatServiceImpl;
import com.tencent.qqlive.mediaplayer.report.MtaReportInfo;
import com.tencent.qqlive.mediaplayer.utils.Logger;

import java.util.HashMap;
import java.util.Properties;

class SeekReportTask implements Runnable {

    final PlayerQualityReport report;

    /**
     * Read only in run; entries must be String pairs or the casts throw.
     */
    final HashMap progressDataM;

    final Context mContext;

    SeekReportTask( PlayerQualityReport report, HashMap progressDataM, Context mContext )
    {
        super();
        this.report = report;
        this.progressDataM = progressDataM;
        this.mContext = mContext;
    }

    @Override
    public void run()
    {
        Properties properties = new Properties();
        report.transformToMTADefaultProperties(properties);
        java.util.Map.Entry entry;
        for(java.util.Iterator iterator = progressDataM.entrySet().iterator(); iterator.hasNext();)
        {
            entry = (java.util.Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            // Null keys or values are neither logged nor added, since Properties, a Hashtable,
            // rejects nulls; map pairs replace any default stored under the same key.
            if(key != null && value != null)
            {
                Logger.log("", 0, 40, "\u62d6\u52a8\u4e8b\u4ef6\u4e0a\u62a5(MTA)", (new StringBuilder()).append(key).append("=").append(value).toString());
                properties.put(key, value);
            }
        }

        StatServiceImpl.trackCustomKVEvent(mContext, "boss_cmd_seek", properties, MtaReportInfo.getReportedInfo());
    }
}
