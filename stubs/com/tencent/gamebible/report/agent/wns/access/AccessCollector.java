// Stand-in for the WNS access-statistics SDK (a statistics service, not rebuilt): it keeps the
// records and, once a batch is full or the report interval has passed, hands the batch to the
// log instead of a statistics server.
package com.tencent.gamebible.report.agent.wns.access;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogDispatcher;

/**
 * Queues access records and logs the whole batch instead of uploading it, once the batch size is
 * reached or the interval since the last flush has passed; with the default settings each record
 * is logged at once.
 */
public class AccessCollector {

    public static class Client {
        int appId;
        int appKey;
        String version;
        String qua;
        String build;
        String deviceInfo;

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setAppKey(int appKey) {
            this.appKey = appKey;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setQua(String qua) {
            this.qua = qua;
        }

        public void setBuild(String build) {
            this.build = build;
        }

        public void setDeviceInfo(String deviceInfo) {
            this.deviceInfo = deviceInfo;
        }
    }

    private static final AccessCollector instance = new AccessCollector();

    private Client client;
    private int reportMode;
    private int batchSize = 1;
    private long reportInterval;
    private long lastReport = SystemClock.elapsedRealtime();
    private final List<AccessRecord> pending = new ArrayList<AccessRecord>();

    public static void init(Context context) {
    }

    public static AccessCollector getInstance() {
        return instance;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public void setReportMode(int reportMode) {
        this.reportMode = reportMode;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public void setReportInterval(long reportInterval) {
        this.reportInterval = reportInterval;
    }

    public AccessRecord createRecord() {
        return new AccessRecord();
    }

    public synchronized void report(AccessRecord record) {
        pending.add(record);
        long now = SystemClock.elapsedRealtime();
        if (pending.size() >= batchSize || now - lastReport >= reportInterval) {
            LogDispatcher.info("AccessCollector", "app " + (client != null ? client.appId : 0)
                    + " mode " + reportMode + " records " + pending);
            pending.clear();
            lastReport = now;
        }
    }
}
