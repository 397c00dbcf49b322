/*
 * Delivers one update to DownloadCallback3 listeners: first those registered for the info's url,
 * then the global ones. Each gets onDownloadUpdate with the info and the update type held in the
 * state field.
 */
package com.tencent.gamebible.downloadbtn;

import java.util.ArrayList;

import unnamed.DownloadCallback3;

class StateNotifyTask implements Runnable {
    final DownloadManager manager;
    final GameDownLoadInfo info;
    final int state;

    StateNotifyTask(DownloadManager manager, GameDownLoadInfo info, int state) {
        this.manager = manager;
        this.info = info;
        this.state = state;
    }

    @Override
    public void run() {
        if (info != null && info.mDownUrl != null) {
            ArrayList<DownloadCallback3> listeners = manager.taskListenersByUrl.get(info.mDownUrl);
            if (listeners != null) {
                for (DownloadCallback3 listener : listeners) {
                    listener.onDownloadUpdate(info, state);
                }
            }
        }
        // Global listeners still run when info or its url is null, receiving the same arguments.
        if (manager.globalTaskListeners != null) {
            for (DownloadCallback3 listener : manager.globalTaskListeners) {
                listener.onDownloadUpdate(info, state);
            }
        }
    }
}
