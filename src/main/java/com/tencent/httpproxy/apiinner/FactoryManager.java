/*
 * Keeps static references to the playback and download managers. getPlayManager creates a
 * PlayManager on demand and replaces it when AppState asks for a new one. The other getters only
 * return stored fields. deinit clears the download-manager flag and nothing else, and the listener
 * setter just stores its argument.
 */
package com.tencent.httpproxy.apiinner;

import com.tencent.httpproxy.AppState;
import com.tencent.httpproxy.api.DownloadManager;
import com.tencent.qqlive.mediaplayer.playmgr.PlayManager;

public class FactoryManager {
	
	private static DownloadManager downloadManager;
	private static IPlayManager playManager;
	private static boolean useAIDL = false; 
	private static IPlayManager playManagerOut;
	public final static int PLAY = 101;
	public final static int JAVA_DW_LIB = 3; //Java 库

	private static PlayManagerServiceListener mPlayManagerServiceListener;
	private static boolean hasDownloadManger = false;
	private static final String TAG = "downloadProxy";
	private static final String FILE_NAME = "FactoryManager.java";
	
    public static synchronized IPlayManager getPlayManager() {
        // Example: if an instance exists and needsNewPlayManager returns true, a fresh PlayManager
        // is returned because useAIDL is false. With useAIDL set, the existing one would be kept.
        if (playManagerOut == null
				|| (AppState.getInstance().needsNewPlayManager() && !useAIDL)) {
        	playManagerOut = new PlayManager();
		}
        return playManagerOut;
    }

	public static IPlayManager getPlayManagerService() {
		return playManager;
	}

	public static synchronized DownloadManager getDownloadManager() {

		return downloadManager;
	}

	public static synchronized void deinit() {
		hasDownloadManger = false;
	}
	public static void unInitPlayManagerService() {
		
	}
	/**
	 * Always reports false here, so no service connection is made.
	 */
	public static boolean ensurePlayManagerService() {
		return false;
	}

	public static synchronized void setPlayManagerSeriveListener(
			PlayManagerServiceListener listener) {
		mPlayManagerServiceListener = listener;
	}
	
}
