/*
 * Manages the live room's window state for its activity. init creates a KeyboardWatcher on the
 * decor view, and setPlaybackMode sets or clears the keep-screen-on flag.
 */
package com.tencent.gamebible.live;

import android.view.WindowManager;

/**
 * The live room screen's window: follows the soft keyboard and keeps the screen on while a
 * stream plays (playback mode).
 */
class LiveRoomController {
    private final LiveRoomActivity activity;
    private KeyboardWatcher keyboardWatcher;
    private KeyboardWatcher.Listener keyboardListener;
    private boolean playbackMode;

    LiveRoomController(LiveRoomActivity activity) {
        this.activity = activity;
    }

    void init() {
        keyboardWatcher = new KeyboardWatcher(activity.getWindow().getDecorView());
        keyboardWatcher.setListener(keyboardListener);
    }

    /**
     * The listener is stored so that init can hand it over if init is called later; if the watcher
     * already exists, it is passed straight on, so the two calls work in either order.
     */
    void setKeyboardListener(KeyboardWatcher.Listener listener) {
        keyboardListener = listener;
        if (keyboardWatcher != null) {
            keyboardWatcher.setListener(listener);
        }
    }

    void setPlaybackMode(boolean playbackMode) {
        this.playbackMode = playbackMode;
        if (playbackMode) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    void release() {
        if (keyboardWatcher != null) {
            keyboardWatcher.release();
            keyboardWatcher = null;
        }
    }

    /**
     * Clears the stored listener and the keep-screen-on flag; detaching the watcher is left to
     * release.
     */
    void destroy() {
        keyboardListener = null;
        setPlaybackMode(false);
    }
}
