/*
 * Collects the fields of one access report in a map keyed by small integers, through chained
 * setters that each return this object. A null argument leaves the map untouched, so an earlier
 * value for that key survives; a non-null one replaces it. BeaconAccessReportAgent reads the map
 * back by the same keys and names them through its own table.
 */
package unnamed;

import java.util.HashMap;

public class AccessReportData {

    /**
     * getValues hands out this live map rather than a copy, so changes a caller makes show up in
     * later reports.
     */
    private HashMap<Integer, Object> values = new HashMap<Integer, Object>();

    public AccessReportData() {
    }

    public HashMap<Integer, Object> getValues() {
        return values;
    }

    public AccessReportData setSybId(Object sybId) {
        if (sybId != null) {
            values.put(9, sybId);
        }
        return this;
    }

    public AccessReportData setCommandId(Object commandId) {
        if (commandId != null) {
            values.put(10, commandId);
        }
        return this;
    }

    public AccessReportData setFailCode(Object failCode) {
        if (failCode != null) {
            values.put(11, failCode);
        }
        return this;
    }

    public AccessReportData setTimeCost(Object timeCost) {
        if (timeCost != null) {
            values.put(12, timeCost);
        }
        return this;
    }

    public AccessReportData setReqSize(Object reqSize) {
        if(reqSize != null) {
            values.put(13, reqSize);
        }
        return this;
    }

    public AccessReportData setRspSize(Object rspSize) {
        if(rspSize != null) {
            values.put(14, rspSize);
        }
        return this;
    }

    public AccessReportData setExtraInfo(Object extraInfo) {
        if(extraInfo != null) {
            values.put(17, extraInfo);
        }
        return this;
    }

}
