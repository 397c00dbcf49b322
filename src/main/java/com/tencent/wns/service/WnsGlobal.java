package com.tencent.wns.service;

import com.tencent.wns.data.Client;
import com.tencent.wns.data.Const;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * State the WNS classes share in the process: the client, the app's run state (foreground,
 * background, power saving) and the debug server the sessions go to.
 */
public class WnsGlobal {
    private static final WnsGlobal instance = new WnsGlobal();
    private static volatile Client client = null;
    private static volatile RuntimeState runtimeState = RuntimeState.Foreground;
    private static volatile long lastActiveTime = System.currentTimeMillis();
    private static volatile String debugServer = null;
    private static final List<RuntimeStateListener> listeners = new CopyOnWriteArrayList<RuntimeStateListener>();

    private volatile Const.BusinessType businessType = Const.BusinessType.SIMPLE;

    public enum RuntimeState {
        Foreground, Background, PowerSaving
    }

    public interface RuntimeStateListener {

        void onRuntimeStateChanged(RuntimeState oldState, RuntimeState newState);
    }

    public static WnsGlobal getInstance() {
        return instance;
    }

    public Const.BusinessType getBusinessType() {
        return businessType;
    }

    public static Client getClient() {
        return client;
    }

    public static void setClient(Client newClient) {
        client = newClient;
    }

    /**
     * "appId/version/channel" of the client.
     */
    public static String getInfo() {
        Client current = client;
        return current == null ? "" : current.getAppId() + "/" + current.getAppVersion() + "/" + current.getChannelId();
    }

    public static void addListener(RuntimeStateListener listener) {
        listeners.add(listener);
    }

    public static RuntimeState getRuntimeState() {
        return runtimeState;
    }

    public static boolean isForeground() {
        return runtimeState == RuntimeState.Foreground;
    }

    public static void setRuntimeState(RuntimeState state) {
        RuntimeState old = runtimeState;
        runtimeState = state;
        if (old != state) {
            for (RuntimeStateListener listener : listeners) {
                listener.onRuntimeStateChanged(old, state);
            }
        }
    }

    public static String getDebugServer() {
        return debugServer;
    }

    public static void setDebugServer(String server) {
        debugServer = server;
    }

    /**
     * A clock tick while in the foreground counts as activity.
     */
    public static void tick() {
        if (isForeground()) {
            lastActiveTime = System.currentTimeMillis();
        }
    }

    public static long getIdleMillis() {
        return System.currentTimeMillis() - lastActiveTime;
    }

    /**
     * The service runs in the app's own process, so it never ends that process itself.
     */
    public static boolean canExit() {
        return false;
    }

    public static boolean shouldDeliverTimer() {
        return client != null;
    }

    /**
     * Reports of QQ-account businesses get ".qq" after their command; this app's business type
     * is not one.
     */
    public static boolean needsQqSuffix(String command) {
        return false;
    }
}
