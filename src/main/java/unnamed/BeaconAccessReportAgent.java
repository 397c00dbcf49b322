/*
 * Turns an AccessReportData into one beacon user-action event. It reads the command id, fail code,
 * time cost and sizes from the data's integer-keyed map. It counts the event as a success only
 * when the fail code is in a fixed set, sums the request and response sizes into whole kilobytes,
 * and sends every map entry again as string parameters. Any error is logged and the event is
 * dropped.
 */
package unnamed;

import com.tencent.beacon.event.UserAction;
import com.tencent.component.ComponentContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class BeaconAccessReportAgent extends AccessReportAgent {

    private static final int[] validCodes = {0, -1, 101, 102, 199, 200, 202, 203, 204,
        208, 209, 210, 304,
        401, 402, 403, 404, 405, 406, 407, 408, 409, 410, 411, 412, 413, 414,
        500, 501,
        600, 601,
        800, 801, 803, 804, 805, 806, 807, 809, 810, 814, 816, 818, 817, 819, 820, 832, 833, 834, 835, 836, 837, 838, 839, 840,
        10001, 10002, 10003,
        10401, 10404
    };

    /**
     * Built once from validCodes in the static block, so each lookup is a hash probe.
     */
    private static final HashSet<Integer> validCodeSet = new HashSet<Integer>();

    static {
        for (int code : validCodes) {
            validCodeSet.add(code);
        }
    }

    /**
     * Parameter names for known map keys; toStringMap uses the key's decimal digits for any other
     * key.
     */
    private static final HashMap<Integer, String> fieldNames = new HashMap<Integer, String>();

    static {
        fieldNames.put(0, "apn");
        fieldNames.put(10, "commandId");
        fieldNames.put(11, "param_FailCode");
        fieldNames.put(12, "timeCost");
        fieldNames.put(13, "reqSize");
        fieldNames.put(14, "rspSize");
        fieldNames.put(17, "extraInfo");
        fieldNames.put(9, "sybId");
        fieldNames.put(18, "sequence");
    }


    public BeaconAccessReportAgent() {
    }

    @Override
    public void report(AccessReportData data) {
        HashMap<Integer, Object> values = data.getValues();
        if (values != null && values.size() > 0) {
            try {
                // commandId must be a String and failCode an Integer; any other type throws
                // ClassCastException, which is caught below, and nothing is sent.
                String commandId = (String) values.get(10);
                Integer failCode = (Integer) values.get(11);

                Long timeCost = 0L;
                Long reqSize = 0L;
                Long rspSize = 0L;
                try {
                    // A missing key gives null, which the casts accept; a value of the wrong type
                    // stops the assignments at that point, leaving the later sizes at 0.
                    timeCost = (Long) values.get(12);
                    reqSize = (Long) values.get(13);
                    rspSize = (Long) values.get(14);
                } catch (Exception e) {
                    // the stored values may be of another type than Long
                    LegacyLog.errorWithThrowable("BeaconAccessReportAgent", e.getMessage(), e);
                }

                long downloadKB = 0;
                if (reqSize != null && rspSize != null) {
                    // Integer division truncates: 2048 plus 1500 bytes gives 3548 / 1024 = 3 KB.
                    downloadKB = (reqSize + rspSize) / 1024;
                }

                // A null fail code counts as a failure; the last argument passes whether the app
                // is debuggable.
                UserAction.onUserAction(commandId,
                        failCode != null ? validCodeSet.contains(failCode) : false,
                        timeCost != null ? timeCost : 0L,
                        downloadKB,
                        toStringMap(values),
                        com.tencent.component.utils.DebugUtils.isDebuggable(ComponentContext.getContext()));
            } catch (Exception e) {
                LegacyLog.errorWithThrowable("BeaconAccessReportAgent", e.getMessage(), e);
            }
        }
    }

    private HashMap<String, String> toStringMap(HashMap<Integer, Object> values) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (Map.Entry<Integer, Object> entry : values.entrySet()) {
            if (entry != null) {
                Integer key = entry.getKey();
                Object val = entry.getValue();
                if (key != null && val != null) {
                    String name = fieldNames.get(entry.getKey());
                    if (name != null) {
                        map.put(name, val.toString());
                    } else {
                        map.put(String.valueOf(key), val.toString());
                    }
                }
            }
        }
        return map;
    }

}
