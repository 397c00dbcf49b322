/*
 * Keeps WNS settings in a thread-safe key/value map. The constructor seeds defaults,
 * onConfigUpdate lays server-sent sections over them, and the getters read values back with a
 * fallback that the caller supplies.
 */
package com.tencent.wns.config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The WNS settings: the defaults below, overridden by the config the server sends.
 */
public class LoginConfigHandler {
    /**
     * ConcurrentHashMap rejects null keys and values, so a null inside a section makes putAll
     * throw.
     */
    private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();

    public LoginConfigHandler() {
        Map<String, Object> defaults = new HashMap<String, Object>();
        defaults.put("RequestTimeout", 60000L);
        defaults.put("HandshakeTimeout", 20000L);
        defaults.put("ConnectTimeout", 20000L);
        defaults.put("TimeoutRetryThreshold", 3L);
        defaults.put("TcpParallelConnCount", 2L);
        defaults.put("HttpParallelConnCount", 0L);
        defaults.put("NoneTcpRetryInterval", 300000L);
        defaults.put("UpdateOptimumIpInterval", 86400000L);
        defaults.put("CdnPort", 80L);
        values.putAll(defaults);
    }

    /**
     * Each section's items replace the settings of the same name.
     */
    public void onConfigUpdate(Map<String, Map<String, Object>> config) {
        // Sections merge in the map's iteration order, so when two sections share a key the later
        // one wins. A null section is skipped.
        for (Map<String, Object> section : config.values()) {
            if (section != null) {
                values.putAll(section);
            }
        }
    }

    public Object getValue(String key, Object defaultValue) {
        Object value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        // A Number is converted directly. Any other value is parsed from its trimmed text, so "
        // 3000 " gives 3000, and text that cannot be parsed falls back to defaultValue.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value != null) {
            try {
                return Long.parseLong(value.toString().trim());
            } catch (NumberFormatException e) {
            }
        }
        return defaultValue;
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }
}
