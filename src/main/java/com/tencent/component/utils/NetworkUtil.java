/*
 * Reports the active connection as a type string and the system HTTP proxy, and tells registered
 * listeners when the type changes. Every query goes through getActiveNetworkInfo. The first
 * addListener registers one connectivity BroadcastReceiver, and its broadcasts pass through
 * notifyChanged. notifyChanged compares the new type with sLastType under the class lock and calls
 * listeners only when the string differs. removeListener takes a listener out of the list but
 * leaves the receiver registered.
 */
package com.tencent.component.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.component.ComponentContext;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The current network ("none", "wifi", "2g", "3g", "4g", "mobile"), its proxy, and listeners told
 * when it changes.
 */
public class NetworkUtil {

	public static final String NONE = "none";
	public static final String WIFI = "wifi";

	/**
	 * The copy-on-write list lets notifyChanged iterate outside the lock while listeners are added
	 * or removed; each loop walks a snapshot.
	 */
	private static final CopyOnWriteArrayList<NetworkStateListener> sListeners = new CopyOnWriteArrayList<NetworkStateListener>();
	private static BroadcastReceiver sReceiver;
	/**
	 * The last type reported to listeners, seeded when the receiver is created; a broadcast
	 * carrying the same type produces no callback.
	 */
	private static String sLastType;

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isMobileNetwork(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	public static String getNetworkType(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		if (info == null || !info.isConnected()) {
			return NONE;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return WIFI;
		}
		// A connected network that is neither wifi nor mobile, such as ethernet, also reads
		// "mobile".
		if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return "mobile";
		}
		// Subtypes not listed fall to "3g", including an unknown subtype.
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return "2g";
		case TelephonyManager.NETWORK_TYPE_LTE:
			return "4g";
		default:
			return "3g";
		}
	}

	/** The proxy set for the current network, or null when there is none. */
	public static NetworkProxy getProxy(Context context) {
		// The context is not used; the proxy comes from the JVM system properties.
		String host = System.getProperty("http.proxyHost");
		if (host == null || host.length() == 0) {
			return null;
		}
		// A missing port reads 80; a port that does not parse reads 0.
		int port = InputMethodUtils.NumberParser.parseInt(System.getProperty("http.proxyPort", "80"));
		return new NetworkProxy(host, port);
	}

	/** Tells the listener of each change of the network type; the first one starts watching. */
	public static synchronized void addListener(NetworkStateListener listener) {
		// Null and already registered listeners are ignored, so one listener is never called twice
		// per change.
		if (listener == null || sListeners.contains(listener)) {
			return;
		}
		sListeners.add(listener);
		if (sReceiver == null) {
			Context context = ComponentContext.getContext();
			// Seeding before registering means a broadcast that carries the type already current
			// is not reported as a change.
			sLastType = getNetworkType(context);
			sReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context c, Intent intent) {
					// The type is recomputed from the live state rather than read from the
					// intent's extras.
					notifyChanged(getNetworkType(c));
				}
			};
			context.registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
	}

	public static synchronized void removeListener(NetworkStateListener listener) {
		sListeners.remove(listener);
	}

	/**
	 * Only the compare-and-set runs under the lock; listener code runs outside it. Example: the
	 * old type is "wifi" and a broadcast gives "4g", so each listener gets
	 * onNetworkChanged("wifi", "4g"); a second "4g" broadcast returns early.
	 */
	static void notifyChanged(String type) {
		String old;
		synchronized (NetworkUtil.class) {
			old = sLastType;
			if (type.equals(old)) {
				return;
			}
			sLastType = type;
		}
		for (NetworkStateListener l : sListeners) {
			l.onNetworkChanged(old, type);
		}
	}

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null both when there is no manager and when no network is active; callers treat either
		// as "none".
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public interface NetworkStateListener {
		void onNetworkChanged(String oldType, String newType);
	}

	public static class NetworkProxy {
		public final String host;
		public final int port;

		public NetworkProxy(String host, int port) {
			this.host = host;
			this.port = port;
		}
	}
}
