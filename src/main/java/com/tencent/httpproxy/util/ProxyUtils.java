/*
 * Static helpers for the download proxy. log drops empty messages and fills in a default class
 * name and tag. It then sends the message to the registered ProxyHost or, when none is set, to the
 * local Logger and the Android log. The parse and decode helpers return a fallback value instead
 * of throwing.
 */
package com.tencent.httpproxy.util;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.httpproxy.api.ProxyHost;
import com.tencent.qqlive.mediaplayer.utils.Logger;

public class ProxyUtils {
	private static ProxyHost proxyHost;
	public static boolean enabled = true;

	public static void setProxyHost(ProxyHost host) {
		proxyHost = host;
	}

	public static ProxyHost getProxyHost() {
		return proxyHost;
	}
	
	public static void log(String className, int row, int priority, String tag, String msg) {
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		
		if (TextUtils.isEmpty(className)) {
			className = "proxy_default_name";
		}
		
		if (TextUtils.isEmpty(tag)) {
			tag = "proxy_default_tag";
		}
		
		// Without a host, log locally; otherwise hand the message to the host
        if (proxyHost == null) {
        	String logText;
			try {
				// If formatting throws, the message is dropped: the catch returns before any
				// Android log call.
				logText = String.format("[%s:%s] %s", className, Integer.toString(row), msg);
				// The formatted text goes to Logger with fixed arguments first, then to the
				// Android log below.
				Logger.log("Utils.java", 0, 40, "downloadProxy", logText);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
        	
			// Local output always goes to the debug level
            switch (Log.DEBUG) {
	            case Log.DEBUG:
	                Log.d(tag, logText);
	                break;
	                
	            case Log.INFO:
	            	Log.i(tag, logText);
	            	break;
	            	
	            case Log.ERROR:
	            	Log.e(tag, logText);
	            	break;
	            	
	            case Log.WARN:
	            	Log.w(tag, logText);
	            	break;
	            	
	            default:
	            	break;
            }            
        } else {
        	// The host gets the raw msg and the caller's priority, without the class and row
        	// prefix added in the local path.
        	proxyHost.log(className, row, priority, tag, msg);
        }
	}
	
	/**
	 * Returns def for null, empty or unparsable input. For example, "12" gives 12, while "1x" logs
	 * the NumberFormatException and gives def.
	 */
	public static int parseIntOrDefault(String intstr, int def) {
		int i = def;
		try {
			if (!TextUtils.isEmpty(intstr)) {
				i = Integer.parseInt(intstr);
			}
		} catch (NumberFormatException e) {
			log("Utils.java", 0, Log.ERROR, "downloadProxy", e.toString());
		}

		return i;
	}
	
	/**
	 * Returns an empty string for null input or when decoding throws, so the result is never null.
	 */
	public static String decodeUtf8(byte[] bStr) {
		String str = "";
		try {
			if (bStr != null) {
				str = new String(bStr, "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return str;
	}

}
