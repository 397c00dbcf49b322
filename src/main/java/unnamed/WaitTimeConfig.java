package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Wait times the WNS client uses (BindWaitTimeMin/Max, in ms): set stages a value, apply makes
 * the staged ones current.
 */
public class WaitTimeConfig {
    private static final Map<String, Long> staged = new HashMap<String, Long>();
    private static final Map<String, Long> current = new HashMap<String, Long>();

    public static synchronized void set(String key, long millis) {
        staged.put(key, millis);
    }

    public static synchronized void apply() {
        current.putAll(staged);
        staged.clear();
    }
}
