// Stand-in for the X5 browser core (com.tencent.smtt), which is not served: sync writes android.webkit's cookies out.
package com.tencent.smtt.sdk;

import android.content.Context;

public class CookieSyncManager {

	private static CookieSyncManager instance;

	public static synchronized CookieSyncManager createInstance(Context context) {
		if (instance == null) {
			instance = new CookieSyncManager();
		}
		return instance;
	}

	public static synchronized CookieSyncManager getInstance() {
		if (instance == null) {
			throw new IllegalStateException("createInstance() needs to be called before getInstance()");
		}
		return instance;
	}

	public void sync() {
		android.webkit.CookieManager.getInstance().flush();
	}
}
