package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One report: values by field number (9 uin, 10 command, 11 code, 12 time cost, 15 ip, 16 port,
 * 17 detail).
 */
public class ReportEvent {
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();

    public void put(int key, Object value) {
        values.put(key, value);
    }

    public String getString(int key) {
        Object value = values.get(key);
        return value != null ? value.toString() : null;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
