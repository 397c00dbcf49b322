// Stand-in for the TVK video SDK's statistics settings for its reports: none are set, so the
// statistics SDK takes its defaults.
package com.tencent.qqlive.mediaplayer.report;

public class MtaReportInfo {

    public static Object getReportedInfo() {
        return null;
    }
}
