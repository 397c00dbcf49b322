// Stand-in for the TVK video SDK's play quality report, whose report tasks are in the tree: the
// properties every report carries (the device and system), and the average download speed, which is
// 0 here (no download statistics are kept).
package com.tencent.qqlive.mediaplayer.logic;

import android.os.Build;

import java.util.Properties;

public class PlayerQualityReport {

    public void transformToMTADefaultProperties(Properties properties) {
        properties.put("model", Build.MODEL);
        properties.put("os", Build.VERSION.RELEASE);
    }

    /** In KB/s. */
    public int getAvgDownloadSpeed() {
        return 0;
    }
}
