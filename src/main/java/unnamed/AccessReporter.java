/*
 * Turns the integer-keyed values of an AccessReportData into an AccessRecord and hands it to the
 * shared AccessCollector. The static block runs once, when the class loads. It fills the key table
 * and initialises the collector with the application context. It then builds a client whose app id
 * depends on whether the app is debuggable, and sets report mode 1, batches of 5 and a 30000 ms
 * (30 s) interval, so report only ever sees a configured collector.
 */
package unnamed;

import android.util.SparseArray;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.DebugUtils;
import com.tencent.gamebible.report.agent.wns.access.AccessCollector;
import com.tencent.gamebible.report.agent.wns.access.AccessRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * 将AccessReportData中的各项值转换为AccessCollector记录并上报
 */
public class AccessReporter extends AccessReportAgent {

    /**
     * Maps each accepted key from 0 to 18 to itself; its real job is filtering, since report drops
     * any key not listed here.
     */
    private static final SparseArray<Integer> CODE_MAP = new SparseArray<Integer>();

    static {
        CODE_MAP.put(0, 0);
        CODE_MAP.put(2, 2);
        CODE_MAP.put(4, 4);
        CODE_MAP.put(10, 10);
        CODE_MAP.put(17, 17);
        CODE_MAP.put(6, 6);
        CODE_MAP.put(7, 7);
        CODE_MAP.put(16, 16);
        CODE_MAP.put(3, 3);
        CODE_MAP.put(13, 13);
        CODE_MAP.put(14, 14);
        CODE_MAP.put(11, 11);
        CODE_MAP.put(18, 18);
        CODE_MAP.put(15, 15);
        CODE_MAP.put(8, 8);
        CODE_MAP.put(12, 12);
        CODE_MAP.put(1, 1);
        CODE_MAP.put(9, 9);
        CODE_MAP.put(5, 5);

        // init runs before any getInstance() configuration below, so the client and batching
        // settings apply to an initialised collector.
        AccessCollector.init(ComponentContext.getContext());
        AccessCollector.Client client = new AccessCollector.Client();

        if (DebugUtils.isDebuggable(ComponentContext.getContext())) {
            client.setAppId(1000352);
        } else {
            client.setAppId(1000342);
        }
        client.setAppKey(0);
        client.setVersion(AppInfo.VersionInfo.getInstance().getVersionName());
        client.setQua(AppInfo.instance.getClientVersion());
        client.setBuild(AppInfo.VersionInfo.getInstance().getBuildCode());
        client.setDeviceInfo(DeviceInfo.getInstance().getInfo(false));

        AccessCollector.getInstance().setClient(client);

        AccessCollector.getInstance().setReportMode(1);
        AccessCollector.getInstance().setBatchSize(5);
        AccessCollector.getInstance().setReportInterval(30000L);
    }

    @Override
    public void report(AccessReportData data) {
        HashMap<Integer, Object> _values = data.getValues();
        // Null or empty data produces no record and no report call.
        if (_values == null || _values.size() <= 0) {
            return;
        }

        AccessRecord collector = AccessCollector.getInstance().createRecord();
        for (Map.Entry<Integer, Object> entry : _values.entrySet()) {
            // Example: key 5 maps to 5 and is kept; key 25 returns null and is skipped without
            // error.
            Integer key = CODE_MAP.get(entry.getKey());

            if (key != null) {
                collector.put(key, entry.getValue());
            }
        }

        // A record is sent even if every key was filtered out, as long as the input map was
        // non-empty.
        AccessCollector.getInstance().report(collector);
    }
}
