/*
 * Gives out two lazily built process-wide reporters: an access-report agent that forwards to both
 * AccessReporter and BeaconAccessReportAgent, and a MtaReporter behind the BeaconReporter
 * interface. Both use double-checked locking on the class, with volatile fields, so a thread that
 * sees a non-null field also sees a fully built object. PropertiesBuilder assembles event
 * properties for the BeaconReporter methods.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Properties;

public class AccessReportManager {

    private static volatile AccessReportAgent agent;
    private static volatile BeaconReporter beaconReporter;

    private AccessReportManager() {
    }

    /**
     * 获取接入上报实例
     */
    public static AccessReportAgent getAccessReportAgent() {
        if (agent == null) {
            synchronized (AccessReportManager.class) {
                if (agent == null) {
                    AccessReportAgentGroup group = new AccessReportAgentGroup();
                    group.addAgent(new AccessReporter());
                    group.addAgent(new BeaconAccessReportAgent());

                    // The group is published only after both agents are added, so no caller gets a
                    // half-filled group.
                    agent = group;
                }
            }
        }
        return agent;
    }

    /**
     * 获取信标事件通报器
     */
    public static BeaconReporter getBeaconReporter() {
        if (beaconReporter == null) {
            synchronized (AccessReportManager.class) {
                if (beaconReporter == null) {
                    beaconReporter = new MtaReporter();
                }
            }
        }
        return beaconReporter;
    }

    /**
     * 信标上报Properties构造器
     */
    public final static class PropertiesBuilder {
        /**
         * Created on the first accepted pair; build returns this same instance, so adds made after
         * build still change it.
         */
        private Properties props;

        public static PropertiesBuilder create() {
            return new PropertiesBuilder();
        }

        public PropertiesBuilder addString(String key, String value) {
            // A pair with an empty or null key or value is dropped without notice.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                if (props == null) {
                    props = new Properties();
                }
                props.put(key, value);
            }
            return this;
        }

        public PropertiesBuilder addLong(String key, long value) {
            return addString(key, String.valueOf(value));
        }

        public PropertiesBuilder addInt(String key, int value) {
            return addString(key, String.valueOf(value));
        }

        public PropertiesBuilder addBoolean(String key, boolean value) {
            return addString(key, value ? "YES" : "NO");
        }

        public Properties build() {
            if (props == null) {
                props = new Properties();
            }
            return props;
        }
    }
}
