/*
 * Runs the WNS service in this same process and forwards client calls to it through one worker
 * thread's handler. startService creates the service with a Messenger on that thread, so the
 * service's messages come back there, and host events reach observers such as the
 * ConfigEventObserver added in the constructor. transfer and bind wrap each request in a
 * PendingRequest inside a RebindRetryCall and post it. A PendingRequest delivers at most one
 * result to the callback type it holds. Activity starts and stops are counted to set the
 * foreground state in WnsGlobal.
 */
package com.tencent.wns.ipcclient;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.tencent.base.AppContext;
import com.tencent.base.os.WorkerThread;
import com.tencent.wns.data.Client;
import com.tencent.wns.ipc.RemoteCallback;
import com.tencent.wns.ipc.WnsRemoteService;
import com.tencent.wns.ipc.callback.TransferRemoteCallback;
import com.tencent.wns.ipc.data.TransferArgs;
import com.tencent.wns.ipc.data.WnsResult;
import com.tencent.wns.ipc.model.BindRequest;
import com.tencent.wns.ipc.model.BindResult;
import com.tencent.wns.ipc.model.TransferRequest;
import com.tencent.wns.ipc.model.WnsPacket;
import com.tencent.wns.service.WnsGlobal;
import com.tencent.wns.service.WnsService2;

import java.util.Map;
import java.util.Observable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.LogDispatcher;

/**
 * The client's side of the WNS service. The service runs in this process: starting it creates
 * it, and calls go to it on the host's thread. Its events come back as messages to that thread
 * and reach the observers.
 */
public class WnsServiceHost extends Observable {
    volatile boolean lifecycleTracked = false;
    volatile Boolean suppressCrashStats = null;
    volatile boolean stoppedToBackground = false;
    /**
     * Counts only Restart calls of startService. The first Start is not counted.
     */
    volatile int restartCount = 0;
    final RemoteConfig remoteConfig = new RemoteConfig();
    /**
     * A single worker thread. Its handler runs every posted call and receives the service's
     * Messenger messages, which HostMessageForwarder handles.
     */
    final WorkerThread serviceThread = new WorkerThread("Wns.ServiceHost", true, 0, new HostMessageForwarder(this));

    /**
     * Source of the ids that transfer returns. The first id is 1.
     */
    private final AtomicInteger flowId = new AtomicInteger(0);
    private volatile Client client = null;
    private volatile WnsRemoteService remoteService = null;
    private int startedActivities = 0;

    enum Reason {
        Start, Restart
    }

    public WnsServiceHost() {
        addObserver(new ConfigEventObserver(this));
    }

    public void start() {
        startService(Reason.Start);
    }

    void startService(Reason reason) {
        if (reason == Reason.Restart) {
            restartCount++;
        }
        // Each start builds a new service instance and replaces the reference to any earlier one.
        // The Messenger points at the host thread's handler, so the service's messages arrive on
        // that thread.
        remoteService = new WnsService2(AppContext.getContext(), new Messenger(serviceThread.getHandler()));
        // An in-process service has no binder, so the connected callback is called directly with a
        // null binder.
        onServiceConnected(new ComponentName(AppContext.getContext(), "com.tencent.wns.service.WnsMain"), null);
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        LogDispatcher.info("WnsClient", "service connected: " + name.getClassName());
    }

    WnsRemoteService getRemoteService() {
        return remoteService;
    }

    public boolean isServiceAvailable() {
        // True once startService has run.
        return remoteService != null;
    }

    /**
     * The service runs here, so the debug server is set for it directly.
     */
    void applyDebugServer(String server) {
        // A static call, so it sets the debug server on the service class rather than on this
        // host's instance.
        WnsService2.applyDebugServer(server);
    }

    void setExtraParam(String key, String value) {
        // Posted rather than called, so it runs in order with the other calls queued on the host
        // thread.
        serviceThread.getHandler().post(new StringPairCall(this, key, value));
    }

    void setClient(Client client) {
        this.client = client;
    }

    public Client getClient() {
        return client;
    }

    public long getServerTime() {
        // Returns the local clock.
        return System.currentTimeMillis();
    }

    void updateForeground(boolean foreground) {
        WnsGlobal.setRuntimeState(foreground ? WnsGlobal.RuntimeState.Foreground : WnsGlobal.RuntimeState.Background);
    }

    void onForegroundChanged(boolean started, boolean toBackground) {
        // Clamped at 0, so a stop counted at 0 stays 0 and the count never goes negative.
        startedActivities = Math.max(0, startedActivities + (started ? 1 : -1));
        // A start always marks the app as foreground. A stop changes the state only when
        // toBackground is true.
        if (started || toBackground) {
            updateForeground(started);
        }
    }

    /**
     * The app goes to the background when its last started activity stops.
     */
    boolean isGoingBackground(Activity activity) {
        // A count of 1 or less means the stopping activity is the last started one. An activity
        // that is restarting for a configuration change is not treated as leaving.
        return startedActivities <= 1 && !activity.isChangingConfigurations();
    }

    int transfer(TransferRequest request, TransferRemoteCallback callback) {
        // The id is returned at once, before the posted call runs, and it is not attached to the
        // request.
        serviceThread.getHandler().post(new RebindRetryCall(new PendingRequest(WnsRemoteService.REQUEST_TRANSFER, request, callback)));
        return flowId.incrementAndGet();
    }

    void bind(BindRequest request, com.tencent.wns.ipc.callback.RemoteCallback<BindRequest, BindResult> callback) {
        serviceThread.getHandler().post(new RebindRetryCall(new PendingRequest(WnsRemoteService.REQUEST_BIND, request, callback)));
    }

    boolean handleInternalMessage(Message msg) {
        return false;
    }

    /**
     * The observers hear a state code of the host as an event with that code.
     */
    void reportState(int state) {
        // setChanged must come first or notifyObservers does nothing. The event is a Message with
        // what 4 and the state in arg1.
        setChanged();
        notifyObservers(Message.obtain(null, 4, state, 0));
    }

    @Override
    protected synchronized void setChanged() {
        // Overriding it in this package lets other classes in the package call it.
        super.setChanged();
    }

    /**
     * A call to the service, run on the host's thread.
     */
    abstract class RemoteCall implements Runnable {

        public abstract void execute() throws RemoteException;

        @Override
        public void run() {
            try {
                // A RemoteException is only logged here. This method passes it to no callback.
                execute();
            } catch (RemoteException e) {
                LogDispatcher.error("WnsClient", "remote call failed: " + e);
            }
        }
    }

    /**
     * A request waiting for the service's result. Without a service it fails at once (519).
     */
    class PendingRequest extends RemoteCallback.Stub implements Runnable {
        final WnsServiceHost host = WnsServiceHost.this;
        final int requestType;
        private final TransferArgs request;
        private final Object callback;
        private volatile boolean finished = false;
        private volatile boolean waitingRemote = false;

        PendingRequest(int requestType, TransferArgs request, Object callback) {
            this.requestType = requestType;
            this.request = request;
            this.callback = callback;
        }

        TransferArgs getRequest() {
            return request;
        }

        boolean isFinished() {
            return finished;
        }

        void setWaitingRemote(boolean waiting) {
            waitingRemote = waiting;
        }

        @Override
        public void run() {
            // Built from an empty WnsResult, so the callback sees code 519 with this message, no
            // biz code and no reply bytes.
            WnsResult result = new WnsResult();
            result.setResultCode(519);
            result.setErrorMessage("wns service not available");
            onResult(result.toBundle());
        }

        @Override
        public void onResult(Bundle bundle) {
            // The finished flag drops any second delivery, such as the not-available result
            // arriving after the service has already answered.
            if (finished) {
                return;
            }
            finished = true;
            // A transfer callback gets the Bundle wrapped as a WnsPacket. A RemoteCallback gets
            // the raw Bundle and reads it into its own response. Any other callback type gets
            // nothing, though the request still counts as finished.
            if (callback instanceof TransferRemoteCallback) {
                ((TransferRemoteCallback) callback).onResponse((TransferRequest) request, new WnsPacket(bundle));
            } else if (callback instanceof com.tencent.wns.ipc.callback.RemoteCallback) {
                ((com.tencent.wns.ipc.callback.RemoteCallback) callback).onResult(bundle);
            }
        }
    }

    /**
     * Settings the service sends; ConfigEventObserver keeps them here.
     */
    static class RemoteConfig {
        private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();

        /**
         * Same overlay as LoginConfigHandler: later sections win on shared keys, and a null map or
         * section is skipped.
         */
        void update(Map<String, Map<String, Object>> config) {
            if (config != null) {
                for (Map<String, Object> section : config.values()) {
                    if (section != null) {
                        values.putAll(section);
                    }
                }
            }
        }

        long getLong(String key, long defaultValue) {
            Object value = values.get(key);
            // Unlike LoginConfigHandler.getLong, text is not parsed here, so any value that is not
            // a Number gives defaultValue.
            return value instanceof Number ? ((Number) value).longValue() : defaultValue;
        }
    }
}
