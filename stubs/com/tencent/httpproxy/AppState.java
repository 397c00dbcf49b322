// Stand-in for the download proxy's app state: nothing here asks for a new play manager.
package com.tencent.httpproxy;

public class AppState {
    private static final AppState instance = new AppState();

    public static AppState getInstance() {
        return instance;
    }

    public boolean needsNewPlayManager() {
        return false;
    }
}
