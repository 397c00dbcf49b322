/*
 * Keeps the app-wide registry of download records. It loads them from DownloadInfoStore when the
 * class loads, indexes them by url and by package, and keeps a newest-first split: an active list
 * for downloaded or installed states and an idle list for the rest. It registers itself with
 * TaskEventDispatcher for each url, and task events update the record's state, sizes and speed.
 * Each change is announced in two ways: as an update type through StateNotifyTask to
 * DownloadCallback3 listeners, and by direct calls to that url's DownloadStateListener callbacks.
 * Field changes are saved on pool threads, while removal deletes the stored row on the calling
 * thread.
 */
package com.tencent.gamebible.downloadbtn;

import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.thread.ThreadPool;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.DownloadCallback3;
import unnamed.DownloadTask;
import unnamed.LegacyLog;
import unnamed.TaskEvent;
import unnamed.TaskEventDispatcher;
import unnamed.TaskEventListener;

public class DownloadManager implements TaskEventListener {

    public static final String TAG = DownloadManager.class.getSimpleName();

    /**
     * Created eagerly, so the first use of the class reads the database on that thread through
     * restoreDownloads.
     */
    private static final DownloadManager INSTANCE = new DownloadManager();

    //database
    private Map<String, GameDownLoadInfo> urlToInfo;
    /**
     * Holds one url per package; a later add for the same package overwrites it.
     */
    private Map<String, String> packageToUrl;
    /**
     * Every registered info in insertion order, added and removed only inside synchronized
     * methods.
     */
    private List<GameDownLoadInfo> allInfos;

    //Info map
    private Map<String, GameDownLoadInfo> activeInfoMap;
    /**
     * activeInfoList and idleInfoList hold the newest entry at index 0. An info sits on at most
     * one of the two sides, as kept by classifyInfo.
     */
    private List<GameDownLoadInfo>  activeInfoList;
    private Map<String, GameDownLoadInfo> idleInfoMap;
    private List<GameDownLoadInfo> idleInfoList;
    //Task listener map
    Map<String, ArrayList<DownloadCallback3>> taskListenersByUrl;
    /**
     * Package-private so StateNotifyTask can read both listener collections directly; global
     * listeners get updates for every url.
     */
    ArrayList<DownloadCallback3> globalTaskListeners;
    //State listener map
    private Map<String, ArrayList<DownloadStateListener>> stateListenersByUrl;
    //lock
    private ReentrantLock taskListenerLock ;
    /**
     * taskListenerLock guards changes to the two DownloadCallback3 collections, and
     * stateListenerLock guards changes to stateListenersByUrl.
     */
    private ReentrantLock stateListenerLock;

    private DownloadManager(){
        urlToInfo = new ConcurrentHashMap<String, GameDownLoadInfo>();
        packageToUrl = new ConcurrentHashMap<String, String>();
        allInfos = new ArrayList<GameDownLoadInfo>();
        activeInfoMap = new ConcurrentHashMap<String, GameDownLoadInfo>();
        activeInfoList = Collections.synchronizedList(new ArrayList<GameDownLoadInfo>());
        idleInfoMap = new ConcurrentHashMap<String, GameDownLoadInfo>();
        idleInfoList = Collections.synchronizedList(new ArrayList<GameDownLoadInfo>());
        taskListenersByUrl = new ConcurrentHashMap<String, ArrayList<DownloadCallback3>>();
        globalTaskListeners = new ArrayList<DownloadCallback3>();
        stateListenersByUrl = new ConcurrentHashMap<String, ArrayList<DownloadStateListener>>();
        taskListenerLock = new ReentrantLock();
        stateListenerLock = new ReentrantLock();
        // Must run after every collection is built, since restoring fills them and may call
        // removeDownload.
        restoreDownloads();
    }

    public static final DownloadManager getInstance(){
        return INSTANCE;
    }

    /**
     * Records marked downloaded whose file is gone are deleted from the store and announced with
     * type 1. Records left waiting come back paused, a change that is not written back here.
     */
    private synchronized void restoreDownloads() {
        List<GameDownLoadInfo> infos = DownloadInfoStore.loadAll();
        if (infos != null) {
            for (GameDownLoadInfo info : infos) {
                if (info != null && info.mState == GameDownLoadInfo.STATE_DOWNLOAD_DONE) {
                    if(!new File(info.getPath()).exists()) {
                        removeDownload(info);
                        continue;
                    }
                } else if(info != null && info.mState == GameDownLoadInfo.STATE_WAITTING) {
                    info.mState = GameDownLoadInfo.STATE_PAUSE;
                }
                if(info != null) {
                    urlToInfo.put(info.mDownUrl, info);
                    allInfos.add(info);
                    packageToUrl.put(info.mPackageName, info.mDownUrl);
                    // Subscribes to dispatcher events for this url so that the onTask handlers
                    // below receive them.
                    TaskEventDispatcher.addListener(ComponentContext.getContext(), info.mDownUrl, this);
                    classifyInfo(info);
                }
            }
        }
    }

    /**
     * Installed, uninstalling, downloaded and installing states go to the active side, and every
     * other state goes to the idle side. An info already present on its side keeps its position
     * and is removed from the other side.
     */
    private void classifyInfo(GameDownLoadInfo info) {
        String url = info.mDownUrl;
        if(info.mState == GameDownLoadInfo.STATE_INSTALLED ||
                info.mState == GameDownLoadInfo.STATE_UNINSTALLING ||
                info.mState == GameDownLoadInfo.STATE_DOWNLOAD_DONE ||
                info.mState == GameDownLoadInfo.STATE_INSTALLING) {
            if(!activeInfoMap.containsKey(url)) {
                activeInfoMap.put(url, info);
                activeInfoList.add(0,info);
            }
            idleInfoMap.remove(url);
            idleInfoList.remove(info);
        } else {
            activeInfoMap.remove(url);
            activeInfoList.remove(info);
            if(!idleInfoMap.containsKey(url)){
                idleInfoMap.put(url, info);
                idleInfoList.add(0, info);
            }
        }
    }

    /**
     * A known url is kept unless the new total size differs. In that case the old record is
     * removed, which deletes its row and sends type 1, and the new one is registered and saved in
     * its place. Saving here is synchronous.
     */
    public synchronized void addDownload(GameDownLoadInfo info) {
        if(info == null) {
            return;
        }
        if(!urlToInfo.containsKey(info.mDownUrl)) {
            urlToInfo.put(info.mDownUrl, info);
            allInfos.add(info);
            packageToUrl.put(info.mPackageName, info.mDownUrl);
            TaskEventDispatcher.addListener(ComponentContext.getContext(), info.mDownUrl, this);
            classifyInfo(info);
            DownloadInfoStore.saveInfo(info);
        } else {
            GameDownLoadInfo dbInfo = urlToInfo.get(info.mDownUrl);
            if(info.mTotalSize != dbInfo.mTotalSize) {
                this.removeDownload(dbInfo);
                urlToInfo.put(info.mDownUrl, info);
                allInfos.add(info);
                packageToUrl.put(info.mPackageName, info.mDownUrl);
                TaskEventDispatcher.addListener(ComponentContext.getContext(), info.mDownUrl, this);
                classifyInfo(info);
                DownloadInfoStore.saveInfo(info);
            }
        }
    }

    /**
     * Removes the info from every index and deletes its stored row before announcing update type
     * 1.
     */
    public synchronized void removeDownload(GameDownLoadInfo info) {
        if(info == null) {
            return;
        }
        // Clears the package mapping only if it still points to this url, so a newer download for
        // the same package keeps its entry.
        if (TextUtils.equals(packageToUrl.get(info.mPackageName), info.mDownUrl)) {
            packageToUrl.remove(info.mPackageName);
        }
        urlToInfo.remove(info.mDownUrl);
        allInfos.remove(info);
        activeInfoMap.remove(info.mDownUrl);
        activeInfoList.remove(info);
        idleInfoMap.remove(info.mDownUrl);
        idleInfoList.remove(info);
        //Note delete info operation is sync
        DownloadInfoStore.deleteByPath(info.mDownUrl);
        notifyStateChanged(info, 1);
    }

    /**
     * Schedules SaveDownloadInfoTask; the row gets whatever values the info holds when the task
     * runs.
     */
    public void persistInfoAsync(GameDownLoadInfo info) {
        if(info == null) {
            return;
        }
        //Note save or update info is async
        ThreadPool.execute(new SaveDownloadInfoTask(this, info));
    }

    /**
     * Null or empty keys return null without touching the map; getDownloadInfo below behaves the
     * same.
     */
    public String getUrlByPackageName(String packageName) {
        return TextUtils.isEmpty(packageName) ? null : packageToUrl.get(packageName);
    }

    public GameDownLoadInfo getDownloadInfo(String url) {
        return TextUtils.isEmpty(url) ? null : urlToInfo.get(url);
    }

    /**
     * listener.isReady() picks the list: true adds to the global list, and false adds to the
     * per-url list, which needs a non-empty url. Adding the same listener twice has no effect.
     */
    public void addTaskListener(DownloadCallback3 listener, String url) {
        try {
            taskListenerLock.lock();
            if (listener != null) {
                // global listener
                if (listener.isReady()) {
                    if (globalTaskListeners != null && !globalTaskListeners.contains(listener)) {
                        globalTaskListeners.add(listener);
                    }
                } else {
                    // url
                    if (!TextUtils.isEmpty(url)) {
                        if (taskListenersByUrl != null) {
                            if (!taskListenersByUrl.containsKey(url)) {
                                ArrayList<DownloadCallback3> listeners = new ArrayList<DownloadCallback3>();
                                listeners.add(listener);
                                taskListenersByUrl.put(url, listeners);
                            } else {
                                ArrayList<DownloadCallback3> listeners = taskListenersByUrl.get(url);
                                if (!listeners.contains(listener)) {
                                    listeners.add(listener);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            taskListenerLock.unlock();
        }
    }

    /**
     * Looks in the list that isReady() selects now, so isReady() and url must match their values
     * when the listener was added.
     */
    public void removeTaskListener(DownloadCallback3 listener, String url) {
        try {
            taskListenerLock.lock();
            if (listener != null) {
                // global listener
                if (listener.isReady()) {
                    if (globalTaskListeners != null) {
                        globalTaskListeners.remove(listener);
                    }
                } else {
                    // url
                    if (!TextUtils.isEmpty(url) && taskListenersByUrl != null && taskListenersByUrl.containsKey(url)) {
                        taskListenersByUrl.get(url).remove(listener);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            taskListenerLock.unlock();
        }
    }

    /**
     * State listeners are per-url only; an empty url is ignored and duplicates are skipped.
     */
    public void addStateListener(DownloadStateListener listener, String url) {
        try {
            stateListenerLock.lock();
            // url
            if (!TextUtils.isEmpty(url)) {
                if (stateListenersByUrl != null) {
                    if (!stateListenersByUrl.containsKey(url)) {
                        ArrayList<DownloadStateListener> listeners = new ArrayList<DownloadStateListener>();
                        listeners.add(listener);
                        stateListenersByUrl.put(url, listeners);
                    } else {
                        ArrayList<DownloadStateListener> listeners = stateListenersByUrl.get(url);
                        if (!listeners.contains(listener)) {
                            listeners.add(listener);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            stateListenerLock.unlock();
        }
    }

    public void removeStateListener(DownloadStateListener listener, String url) {
        try {
            stateListenerLock.lock();
            // url
            if (!TextUtils.isEmpty(url) && stateListenersByUrl != null && stateListenersByUrl.containsKey(url)) {
                stateListenersByUrl.get(url).remove(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            stateListenerLock.unlock();
        }
    }

    /**
     * Only an installed record is moved back to the downloaded state; an unknown package or any
     * other state is left alone. The active/idle split stays valid because both states are active.
     */
    public void markPending(String packageName) {
        String url = getUrlByPackageName(packageName);
        if(url != null) {
            GameDownLoadInfo info = urlToInfo.get(url);
            if(info != null && info.mState == GameDownLoadInfo.STATE_INSTALLED) {
                info.mState = GameDownLoadInfo.STATE_DOWNLOAD_DONE;
                notifyStateChanged(info, 3);
                ThreadPool.execute(new SavePendingInfoTask(this, info));
            }
        }
    }

    public void setStateByPackage(String packageName, int state) {
        String url = getUrlByPackageName(packageName);
        if(url != null) {
            setState(url, state);
        }
    }

    /**
     * Does nothing for an unknown url or an unchanged state. Setting state 0 also resets the
     * downloaded size to 0. The active/idle split is not recomputed here.
     */
    public void setState(String url, int state) {
        GameDownLoadInfo info = urlToInfo.get(url);
        if(info != null && info.mState != state) {
            info.mState = state;
            if(state == 0) {
                info.mDownloadSize = 0;
            }
            notifyStateChanged(info, 3);
            ThreadPool.execute(new SaveStateChangeTask(this, info));
        }
    }

    /**
     * Posts rather than calls, so DownloadCallback3 listeners run later from StateNotifyTask. In
     * this class, type 1 follows removal, 2 follows progress and 3 follows a state change.
     */
    private void notifyStateChanged(GameDownLoadInfo info, int updateType) {
        ThreadPool.post(new StateNotifyTask(this, info, updateType));

    }

    @Override
    public void onTaskQueued(TaskEvent task) {
        DownloadTask entry = (DownloadTask) task;
        GameDownLoadInfo info = getDownloadInfo(task.getUrl());
        if(info != null) {
            info.mState = GameDownLoadInfo.STATE_WAITTING;
            info.mLocalFilePath = entry.getSaveDir() + "/" + entry.getFileName();
            // Sets the baseline that updateSpeed subtracts from.
            info.mLastDownloadSize = info.mDownloadSize;
            notifyStateChanged(info, 3);
            // url
            if (stateListenersByUrl != null && !TextUtils.isEmpty(info.mDownUrl)) {
                ArrayList<DownloadStateListener> listeners = stateListenersByUrl.get(info.mDownUrl);
                if (listeners != null) {
                    // The copy lets a callback add or remove state listeners for this url while
                    // the loop runs.
                    for (DownloadStateListener listener : new ArrayList<DownloadStateListener>(listeners)) {
                        listener.onCreated(info);
                    }
                }
            }
            persistInfoAsync(info);
        }
        LegacyLog.debug(TAG, "onTaskCreated:  " + task.getUrl());
    }

    @Override
    public void onTaskStarted(TaskEvent task) {
        DownloadTask entry = (DownloadTask) task;
        GameDownLoadInfo info = getDownloadInfo(task.getUrl());
        if(info != null) {
            info.mState = GameDownLoadInfo.STATE_DOWNLOADING;
            // The start time also becomes the speed reference time, so the first speed sample
            // comes at least one second after start.
            info.mStarttime = System.currentTimeMillis();
            info.mLastTime = info.mStarttime;
            // The previous size becomes the baseline before the task's actual downloaded size is
            // read.
            info.mLastDownloadSize = info.mDownloadSize;
            info.mDownloadSize = entry.getDownloadedSize();
            notifyStateChanged(info, 3);
            // url
            if (stateListenersByUrl != null && !TextUtils.isEmpty(info.mDownUrl)) {
                ArrayList<DownloadStateListener> listeners = stateListenersByUrl.get(info.mDownUrl);
                if (listeners != null) {
                    for (DownloadStateListener listener : new ArrayList<DownloadStateListener>(listeners)) {
                        listener.onStarted(info);
                    }
                }
            }
        }
    }

    /**
     * The progress event: it refreshes size and speed, sets state 2 if needed, sends type 2 and
     * calls onProgress.
     */
    @Override
    public void onTaskExtEvent(TaskEvent task) {
        DownloadTask entry = (DownloadTask) task;
        GameDownLoadInfo info = getDownloadInfo(task.getUrl());
        if(info != null) {
            // Speed is computed before the new size is stored, so it uses the size recorded by
            // earlier events.
            updateSpeed(info);
            info.mDownloadSize = entry.getDownloadedSize();
            // Type 3 is sent only on an actual state change, while type 2 follows on every
            // progress event; progress is not persisted.
            if(info.mState != GameDownLoadInfo.STATE_DOWNLOADING) {
                info.mState = GameDownLoadInfo.STATE_DOWNLOADING;
                notifyStateChanged(info, 3);
            }
            notifyStateChanged(info, 2);
            // url
            if (stateListenersByUrl != null && !TextUtils.isEmpty(info.mDownUrl)) {
                ArrayList<DownloadStateListener> listeners = stateListenersByUrl.get(info.mDownUrl);
                if (listeners != null) {
                    for (DownloadStateListener listener : new ArrayList<DownloadStateListener>(listeners)) {
                        listener.onProgress(info);
                    }
                }
            }
        }
    }

    /**
     * Samples at most once per second: bytes gained since the last sample, times 1000, divided by
     * the elapsed milliseconds. For example, 500,000 bytes over 2,000 ms gives 250,000 bytes per
     * second. A negative result keeps the old speed, yet the sample point still moves.
     */
    private void updateSpeed(GameDownLoadInfo info){
        long now = System.currentTimeMillis();
        long interval = now - info.mLastTime;
        if(interval >= 1000) {
            // interval is reused here to hold bytes gained, not milliseconds.
            interval = info.mDownloadSize - info.mLastDownloadSize;
            long tmpSpeed = interval * 1000 / (now - info.mLastTime);
            if(tmpSpeed >= 0) {
                info.mCurSpeed = tmpSpeed;
            }
            info.mLastTime = now;
            info.mLastDownloadSize = info.mDownloadSize;
        }
    }

    /**
     * Completion: state 5, size set to the total and onFinished called. Classification comes last,
     * so the info moves to the active side.
     */
    @Override
    public void onTaskFinished(TaskEvent task) {
        GameDownLoadInfo info = getDownloadInfo(task.getUrl());
        if(info != null) {
            info.mState = GameDownLoadInfo.STATE_DOWNLOAD_DONE;
            DownloadTask entry = (DownloadTask) task;
            // Sets the size to the total so that progress reads complete whatever the task
            // counted.
            info.mDownloadSize = info.mTotalSize;
            notifyStateChanged(info, 3);
            // url
            if (stateListenersByUrl != null && !TextUtils.isEmpty(info.mDownUrl)) {
                ArrayList<DownloadStateListener> listeners = stateListenersByUrl.get(info.mDownUrl);
                if (listeners != null) {
                    for (DownloadStateListener listener : new ArrayList<DownloadStateListener>(listeners)) { // a listener may unbind itself here
                        listener.onFinished(info);
                    }
                }
            }
            persistInfoAsync(info);
            classifyInfo(info);
        }
    }

    @Override
    public void onTaskFailed(TaskEvent task) {
        GameDownLoadInfo info = getDownloadInfo(task.getUrl());
        if(info != null) {
            // Codes 6 and 7 leave the record paused; 4, 5 and any other code mark it failed.
            if (task.errorCode == 5 ||
                    task.errorCode == 4) {
                info.mState = GameDownLoadInfo.STATE_DOWNLOAD_FAILED;
            } else if (task.errorCode == 7) {
                info.mState = GameDownLoadInfo.STATE_PAUSE;
            } else if (task.errorCode == 6) {
                info.mState = GameDownLoadInfo.STATE_PAUSE;
            } else {
                info.mState = GameDownLoadInfo.STATE_DOWNLOAD_FAILED;
            }
            DownloadTask entry = (DownloadTask) task;
            // Keeps the byte count the task reports as already fetched.
            info.mDownloadSize = entry.getDownloadedSize();
            notifyStateChanged(info, 3);
            // url
            if (stateListenersByUrl != null && !TextUtils.isEmpty(info.mDownUrl)) {
                ArrayList<DownloadStateListener> listeners = stateListenersByUrl.get(info.mDownUrl);
                if (listeners != null) {
                    for (DownloadStateListener listener : new ArrayList<DownloadStateListener>(listeners)) {
                        listener.onFailed(info);
                    }
                }
            }
            persistInfoAsync(info);
        }
        LegacyLog.debug(TAG, "onTaskFailed:  " + task.getUrl());
    }

    /**
     * Cancellation is ignored.
     */
    @Override
    public void onTaskCancelled(TaskEvent task) {

    }
}
