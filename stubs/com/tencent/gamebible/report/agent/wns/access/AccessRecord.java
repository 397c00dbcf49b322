// Stand-in for the WNS access-statistics SDK's record (not served): a code-to-value map.
package com.tencent.gamebible.report.agent.wns.access;

import java.util.LinkedHashMap;
import java.util.Map;

public class AccessRecord {
    final Map<Integer, Object> values = new LinkedHashMap<Integer, Object>();

    public void put(int code, Object value) {
        values.put(code, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
