/*
 * Keeps two persisted configuration stores, one for WNS settings and one for business settings,
 * each a map of named sections of key/value items saved in the app's private files. The single
 * eager instance loads the WNS store at construction and hands a copy to the login and
 * server-address handlers, while the business store is loaded on first use. updateConfig passes
 * raw encoded sections to a ConfigUpdateTask on the thread pool, which decodes them, merges them
 * into both stores, saves them and notifies the handlers and Observable observers. wnsLock guards
 * the WNS store and busiLock the business store.
 */
package com.tencent.wns.config;

import android.content.Context;
import android.util.Log;

import com.qq.jce.wup.UniAttribute;
import com.tencent.base.os.ThreadPool;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Observable;
import java.util.Set;

import unnamed.LogDispatcher;
import unnamed.Tracer;

public class ConfigManager extends Observable {
    /**
     * Created when the class loads, so the WNS file is read then; if AppContext holds no context
     * at that moment, loadConfig returns null and the store starts empty.
     */
    private static ConfigManager instance = new ConfigManager();

    /**
     * Guarded by wnsLock; never null after construction, since a missing or unreadable file is
     * replaced by an empty Config.
     */
    Config wnsConfig;
    /**
     * Guarded by busiLock and null until ensureBusiConfig first runs.
     */
    Config busiConfig;

    String busiConfigFileName = "wns_configBusiV1";
    String wnsConfigFileName = "wns_configWnsV1";

    Context appContext = null;

    /**
     * Separate locks let the two stores be read and written independently; ConfigUpdateTask takes
     * them one after the other, never nested.
     */
    Object wnsLock = new Object();
    Object busiLock = new Object();

    private ConfigManager() {
        long beginTime = System.currentTimeMillis();

        // The handlers must exist before initialize(), because loadWnsConfig passes the loaded
        // sections to them through notifyHandlers.
        loginConfigHandler = new LoginConfigHandler();
        serverConfigHandler = new ServerAddresses();

        initialize();

        // 统计ConfigManager初始化耗时
        Tracer.trace("ConfigManager init=" + (System.currentTimeMillis() - beginTime));
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    /**
     * Refreshes appContext and rereads the WNS file, replacing the in-memory WNS store; the
     * business store is left as it is.
     */
    public void initialize() {
        appContext = com.tencent.base.AppContext.getContext();

        loadWnsConfig();
    }

    private void loadWnsConfig() {
        Map<String, Map<String, Object>> cfg = null;
        // The copy is taken under the lock, but handlers are notified after it is released, so
        // handler code runs without holding wnsLock and receives maps separate from the stored
        // ones.
        synchronized (wnsLock) {
            wnsConfig = loadConfig(wnsConfigFileName, appContext);
            if (wnsConfig != null) {
                cfg = copyConfig(wnsConfig.value);
                LogDispatcher.info("ConfigManager", "config file exists!");
            } else {
                // With no usable file the store starts empty and cfg stays null, so notifyHandlers
                // does nothing.
                wnsConfig = new Config();

                LogDispatcher.warn("ConfigManager", "config file not exists!");
            }
        }

        notifyHandlers(cfg);
    }

    final void ensureBusiConfig() {
        synchronized (busiLock) {
            // loadBusiConfig synchronizes again on the same lock, which Java's reentrant monitors
            // allow.
            if (busiConfig == null) {
                loadBusiConfig();
            }
        }
    }

    private void loadBusiConfig() {
        synchronized (busiLock) {
            busiConfig = loadConfig(busiConfigFileName, appContext);
            if (busiConfig != null) {
                LogDispatcher.info("ConfigManager", "busi config file exists!");
            } else {
                busiConfig = new Config();
                LogDispatcher.warn("ConfigManager", "busi config file not exists!");
            }
        }
    }

    public String getCookies() {
        synchronized (wnsLock) {
            return wnsConfig.Cookies;
        }
    }

    /**
     * Both getters read under wnsLock so they see the values ConfigUpdateTask wrote under the same
     * lock.
     */
    public int getSceneFlag() {
        synchronized (wnsLock) {
            return wnsConfig.mSceneFlag;
        }
    }

    /**
     * Returns null when the name or context is null, the file is missing, its stored version
     * differs from Config.versionCode, or reading throws; callers then substitute an empty Config.
     */
    public Config loadConfig(String configName, Context appContext) {
        Config ret = null;
        if (configName != null && appContext != null) {
            FileInputStream fis = null;
            try {
                // The existence check comes first so openFileInput, which throws for an absent
                // file, is reached only for an existing one.
                String fileName = appContext.getFilesDir().getAbsolutePath() + File.separator + configName;

                if (new File(fileName).exists()) {
                    fis = appContext.openFileInput(configName);

                    if (fis != null) {
                        final Config savedCfg = new Config();
                        ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(fis));
                        savedCfg.readExternal(ois);

                        boolean hasSavedCfg = false;
                        try {
                            // Example: a file written with version 1 is read in full but
                            // discarded, since versionCode is 2, so an old-format store starts
                            // over empty.
                            if (savedCfg.version == Config.versionCode) {
                                hasSavedCfg = true;
                            } else {
                                LogDispatcher.error("ConfigManager", "config versionCode not match, savedCode=" + savedCfg.version + ", expected versionCode=" + Config.versionCode);
                            }
                        } catch (Exception e) {
                            LogDispatcher.error("ConfigManager", "read config version code fail");
                        }

                        if (hasSavedCfg) {
                            ret = savedCfg;
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("ConfigManager", "loadConfig fail", e);
                ret = null;
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        LogDispatcher.errorWithThrowable("ConfigManager", "loadConfig fail", e);
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Work happens only for a non-empty extraDatas; with null or empty data, the cookies and scene
     * flag passed in are not stored either. The update runs asynchronously, so getCookies may
     * still return the old value right after this returns.
     */
    public void updateConfig(String Cookies, int mSceneFlag, Map<String, byte[]> extraDatas) {
        if (extraDatas != null && !extraDatas.isEmpty()) {
            ThreadPool.getExecutor().execute(new ConfigUpdateTask(this, extraDatas, mSceneFlag, Cookies));
        }
    }

    /**
     * Caller must hold wnsLock, as ConfigUpdateTask does. Only the listed sections are merged into
     * the WNS store; other sections reach only the business store. The file is rewritten whenever
     * cfgMap is non-empty, even if none of these sections are present, which also persists the new
     * cookies and scene flag.
     */
    final void applyConfigMap(Map<String, Map<String, Object>> cfgMap) {
        if (cfgMap != null && !cfgMap.isEmpty()) {

            // merge config item value
            {
                mergeSection("LoginState", cfgMap.get("LoginState"), wnsConfig);
                mergeSection("WNSSettting", cfgMap.get("WNSSettting"), wnsConfig);
                mergeSection("TraceLog", cfgMap.get("TraceLog"), wnsConfig);
                mergeSection("TraceLog", cfgMap.get("TraceLog"), wnsConfig);
                mergeSection("WNSServerList" , cfgMap.get("WNSServerList"), wnsConfig);
                mergeSection("WifiOptimalSer", cfgMap.get("WifiOptimalSer"), wnsConfig);

                saveConfig(wnsConfigFileName, wnsConfig);
            }
        }
    }

    /**
     * Turns each named byte array into a section map by decoding it as a UniAttribute with UTF-8
     * strings. Returns null for null or empty input, and may return an empty map when every
     * section decodes empty.
     */
    final Map<String, Map<String, Object>> decodeConfig(Map<String, byte[]> extraDatas) {
        Map<String, Map<String, Object>> cfgMap = null;
        if (extraDatas != null && extraDatas.size() != 0) {
            // The capacity lets all entries fit under HashMap's default 0.75 load factor without
            // rehashing: 3 sections give (int)(3 / 0.75) + 1 = 5.
            int hashSize = (int) (extraDatas.size() / 0.75) + 1;
            cfgMap = new HashMap<String, Map<String, Object>>(hashSize);

            Set keys = extraDatas.keySet();
            for (Iterator it = keys.iterator(); it.hasNext();) {
                String sectionName = (String) it.next();
                byte[] sectionContent = extraDatas.get(sectionName);
                UniAttribute unipack = new UniAttribute();
                unipack.setEncodeName("UTF-8");
                unipack.decode(sectionContent);
                Map<String, Object> section = null;
                if (!unipack.isEmpty()) {
                    int ss = (int) (unipack.size() / 0.75) + 1;
                    section = new HashMap<String, Object>(ss);
                    Set setKey = unipack.getKeySet();
                    for (Iterator jt = setKey.iterator(); jt.hasNext();) {
                        String item = (String) jt.next();
                        // Items with null values are dropped, and a section left with no items is
                        // not added at all.
                        if (unipack.get(item) != null) {
                            section.put(item, unipack.get(item));
                        }
                    }
                }

                if (!(section == null || section.isEmpty())) {
                    cfgMap.put(sectionName, section);
                }
            }
        }
        return cfgMap;

    }

    /**
     * The login handler is notified before the server handler. Null or empty maps are ignored, so
     * handlers hear only about actual content.
     */
    final void notifyHandlers(Map<String, Map<String, Object>> cfg) {
        if (cfg != null && !cfg.isEmpty()) {
            loginConfigHandler.onConfigUpdate(cfg);
            serverConfigHandler.onConfigUpdate(cfg);
        }
    }

    /**
     * Writes the file only when mergeConfig reports at least one non-empty section merged; a null
     * map leaves dest and the file untouched. The caller holds the lock that guards dest.
     */
    public void mergeAndSave(Map<String, Map<String, Object>> cfgMap, String destFile, Config dest) {
        if (cfgMap != null) {
            boolean needSave = mergeConfig(cfgMap, dest);
            if (needSave) {
                saveConfig(destFile, dest);
            }
        }
    }

    /**
     * Overwrites the whole file in private mode with the full serialized store. Closing the
     * ObjectOutputStream flushes its buffer and closes the file stream beneath it; without that
     * close the buffered bytes would not reach disk. Failures are logged, not thrown, so the
     * in-memory store can be ahead of the file.
     */
    private void saveConfig(String configName, Externalizable config) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            LogDispatcher.info("ConfigManager", "saving cfg to file " + configName);
            if (appContext != null) {
                fos = appContext.openFileOutput(configName, Context.MODE_PRIVATE);
                oos = new ObjectOutputStream(new BufferedOutputStream(fos));
                config.writeExternal(oos);
            }
        } catch (Exception e) {
            LogDispatcher.errorWithThrowable("ConfigManager", "saveConfig fail", e);
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    LogDispatcher.errorWithThrowable("ConfigManager", "saveConfig fail", e);
                }
            }
        }
    }

    /**
     * Returns true when any section was merged; the flag is set per non-empty section, not per
     * changed value, so re-sending identical values still triggers a save.
     */
    private boolean mergeConfig(Map<String, Map<String, Object>> src, Config dest) {
        boolean modify = false;
        if (dest.value != null) {
            if (src != null) {
                Set<String> sectionNames = src.keySet();
                for (String sectionName : sectionNames) {
                    Map<String, Object> section = src.get(sectionName);
                    boolean result = mergeSection(sectionName, section, dest);
                    if (result) {
                        modify = true;
                    }
                }
            }
        }
        return modify;
    }

    /**
     * Merges item by item: putAll overwrites keys present in the update and keeps keys that only
     * the stored section has. Example: stored {a=1,b=2} merged with {b=3,c=4} becomes
     * {a=1,b=3,c=4}. Returns false, changing nothing, for a null or empty section.
     */
    private boolean mergeSection(String configSection, Map<String, Object> sectionMap, Config dest) {
        boolean modify = false;

        if (dest.value != null) {
            if (sectionMap != null && !sectionMap.isEmpty()) {
                Map<String, Object> d = dest.value.get(configSection);
                if (d != null) {
                    d.putAll(sectionMap);
                } else {
                    // A new section gets its own HashMap rather than the caller's map, so later
                    // changes to the update map don't alter the stored section.
                    int ss = (int) (sectionMap.size() / 0.75) + 1;
                    d = new HashMap<String, Object>(ss);
                    d.putAll(sectionMap);
                    dest.value.put(configSection, d);
                }
                modify = true;
            }
        }
        return modify;
    }

    /**
     * setChanged must come first, because Observable's notifyObservers skips observers while the
     * changed flag is unset. Exceptions thrown by observers are logged and swallowed.
     */
    public void notifyConfigChanged(Map<String, Map<String, Object>> config) {
        try {
            setChanged();
            Map<String, Map<String, Object>> cfg = config;

            notifyObservers(cfg);
        } catch (Exception e) {
            LogDispatcher.errorWithThrowable("ConfigManager", "notifyUpdateConfig fail!", e);
        }
    }

    LoginConfigHandler loginConfigHandler = null;
    ServerAddresses serverConfigHandler = null;

    public LoginConfigHandler getLoginConfigHandler() {
        return loginConfigHandler;
    }

    public ServerAddresses getServerConfigHandler() {
        return serverConfigHandler;
    }

    /**
     * Lazily loads the business store, then returns a copy, or null when it holds no non-empty
     * sections, so callers can't change the stored maps through the result.
     */
    public Map<String, Map<String, Object>> getBusiConfigValues() {
        synchronized (busiLock) {
            ensureBusiConfig();
            Map<String, Map<String, Object>> ret = copyConfig(busiConfig.value);
            return ret;
        }
    }

    /**
     * A two-level copy: the outer and section maps are new, while item values are shared. Null or
     * empty sections are dropped, and a null or empty source yields null rather than an empty map.
     */
    final Map<String, Map<String, Object>> copyConfig(Map<String, Map<String, Object>> src) {
        Map<String, Map<String, Object>> ret = null;
        if (src != null && !src.isEmpty()) {
            ret = new HashMap<String, Map<String, Object>>();
            Set<Entry<String, Map<String, Object>>> secs = src.entrySet();
            for (Entry<String, Map<String, Object>> item : secs) {
                Map<String, Object> items = item.getValue();
                if (items != null && !items.isEmpty()) {
                    Map<String, Object> nitems = new HashMap<String, Object>();
                    nitems.putAll(items);
                    ret.put(item.getKey(), nitems);
                }
            }
        }
        return ret;
    }

    /**
     * The serialized form, in order: scene flag int, version int, cookies UTF string, section
     * count, then for each section its name, item count and items as a UTF key plus an object.
     */
    final static class Config implements Externalizable {
        private static final long serialVersionUID = 7089438007967540671L;

        /**
         * Compared in loadConfig against the version read from a file; a file holding any other
         * value is ignored.
         */
        final static int versionCode = 2;

        int mSceneFlag = 0;

        String Cookies = null;

        Map<String, Map<String, Object>> value = new HashMap<String, Map<String, Object>>();

        /**
         * Defaults to versionCode so a new Config written by saveConfig reads back as valid.
         */
        int version = versionCode;

        Config() {
            mSceneFlag = 0;
            Cookies = "";
        }

        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            int cfgSize = 0;

            mSceneFlag = in.readInt();
            version = in.readInt();
            Cookies = in.readUTF();

            int numSections = in.readInt();

            // Counts outside 1..999 read as no sections; likewise a section whose item count is
            // outside that range gets no items and is not stored. A section written with count 0
            // is therefore dropped on reading.
            if (numSections > 0 && numSections < 1000) {
                // 在每个 section 前重置
                Map<String, Object> section = null;
                while ((numSections--) > 0) {
                    // The reset keeps a skipped section from storing the previous section's map
                    // under its own name.
                    section = null;
                    String sectionName = in.readUTF();
                    int numItems = in.readInt();

                    if (numItems > 0 && numItems < 1000) {
                        section = com.tencent.base.util.CollectionUtils.newMap();
                        cfgSize += numItems;
                        while ((numItems--) > 0) {
                            String item = in.readUTF();
                            Object v = in.readObject();
                            section.put(item, v);
                        }
                    }
                    if (sectionName != null && section != null) {
                        value.put(sectionName, section);
                    }
                }
            }

            LogDispatcher.info("ConfigManager", "read cfg.size " + cfgSize);

        }

        /**
         * Every section is written; null or empty ones get count 0, which readExternal then drops.
         */
        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            int cfgSize = 0;
            out.writeInt(mSceneFlag);
            out.writeInt(version);
            out.writeUTF(Cookies);

            final int numSections = value.size();
            out.writeInt(numSections);
            if (numSections > 0) {
                for (Entry<String, Map<String, Object>> entry : value.entrySet()) {
                    String sectionName = entry.getKey();
                    Map<String, Object> section = entry.getValue();
                    out.writeUTF(sectionName);
                    if (section != null) {
                        out.writeInt(section.size());

                        for (Entry<String, Object> entry2 : section.entrySet()) {
                            out.writeUTF(entry2.getKey());
                            out.writeObject(entry2.getValue());
                            cfgSize++;
                        }
                    } else {
                        out.writeInt(0);
                    }
                }
            }
            LogDispatcher.info("ConfigManager", "save cfg.size " + cfgSize);
        }
    }
}
