/*
 * Holds process-wide setup for the download proxy. init checks the context, then stores the
 * caller's data and tag and registers the host with ProxyUtils, so later log calls reach that
 * host. All state is static, and init and getContext share the class lock.
 */
package com.tencent.httpproxy.api;

import android.content.Context;
import android.util.Log;

import com.tencent.httpproxy.util.ProxyUtils;

import java.util.Map;

public class DownloadProxy {

	private static String proxyTag = "";
	private static boolean initialized = false;

	private static Context appContext;
	
	public static synchronized Context getContext(){
		return appContext;
	}

	@SuppressWarnings("unused")
	private static Map<String, Object> userData;

	public static synchronized int init(Context context, String tag,
			ProxyHost host, Map<String, Object> data) {
		// Returns 1 on success and -1 when context is null; in the null case no stored state
		// changes.
		int result = 1;

		if (context == null) {
			ProxyUtils
					.log("TencentDownloadProxy.java", 0, Log.ERROR, "DownloadProxy", "init downloadProxy error, context is null");
			result = -1;
		} else {
			userData = data;
			
			ProxyUtils.setProxyHost(host);
			
			ProxyUtils
					.log("TencentDownloadProxy.java", 0, Log.ERROR, "DownloadProxy", "init downloadProxy start");
			
			proxyTag = tag;
			
			// Only the first non-null context is kept, so later init calls leave it unchanged.
			if (appContext == null) {
				appContext = context;
			}

			initialized = true;
		}

		return result;
	}

}
