/*
 * Builds and caches a string of key=value fields, each ending in '&', that describes the device,
 * the network and the app. getInfo joins three parts. The device part (device id, model, OS
 * release, SDK level) is built once. The network part is recomputed on every rebuild. The extra
 * part (storage, screen, manufacturer, density, package name, ROM build, signature digest) is
 * built once. getInfo is synchronized, and onNetworkStateChanged rebuilds through it, so the
 * cached strings are never built concurrently.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.base.AppContext;
import com.tencent.base.os.Shell;
import com.tencent.base.os.info.NetworkInfo2;
import com.tencent.base.os.info.NetworkState;
import com.tencent.base.os.info.NetworkStateListener;
import com.tencent.base.os.info.StorageInfo;


import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Singleton that registers itself with NetworkInfo2 when built, so network changes call
 * onNetworkStateChanged() and refresh the cached string.
 */
public class DeviceInfo implements NetworkStateListener {
	private static DeviceInfo instance = new DeviceInfo();

	private String       cachedInfo      = null;
	private String       deviceBaseInfo  = null;
	private String       cachedExtraInfo = null;

	private DeviceInfo() {
		NetworkInfo2.addListener(this);
	}

	public static synchronized DeviceInfo getInstance() {
		return instance;
	}

	public synchronized String getInfo(boolean release) {
		Context context = AppContext.getContext();
		// A non-empty cache is returned unless release forces a rebuild. Without a context the old
		// value is returned, which may be null.
		if (cachedInfo != null && cachedInfo.length() > 0 && !release) {
			return cachedInfo;
		} else {
			if (context == null) {
				return cachedInfo;
			}
		}
		WindowManager winm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		// Without a display the metrics keep their zero defaults, and those zeros end up in the
		// screen size and density fields.
		if (winm != null && winm.getDefaultDisplay() != null) {
			winm.getDefaultDisplay().getMetrics(dm);
		}
		StringBuilder sb = new StringBuilder();
		if (TextUtils.isEmpty(deviceBaseInfo)) {
			StringBuilder deviceBaseSB = new StringBuilder();
			// Any exception while reading the device id, for example a missing permission, records
			// N/A instead.
			try {
				deviceBaseSB.append("i=").append(tm.getDeviceId()).append('&');
			} catch (Exception e) {
				deviceBaseSB.append("i=").append("N/A").append('&');
			}
			deviceBaseSB.append("m=").append(Build.MODEL).append('&');
			deviceBaseSB.append("o=").append(Build.VERSION.RELEASE).append('&');
			deviceBaseSB.append("a=").append(Build.VERSION.SDK_INT).append('&');
			deviceBaseInfo = deviceBaseSB.toString();
		}

		// Network types with no case here keep the wan label.
		String networkType = "wan";
		NetworkState info = NetworkInfo2.getCurrentState();
		switch (info.getType()) {
		case WIFI:
			networkType = "wifi";
			break;
		case MOBILE_2G:
			networkType = "2g";
			break;
		case MOBILE_3G:
			networkType = "3g";
			break;
		case MOBILE_4G:
			networkType = "4g";
			break;
		case ETHERNET:
			networkType = "ethernet";
			break;
		}
		sb.append("n=").append(networkType).append('&');

		if (TextUtils.isEmpty(cachedExtraInfo)) {
			StringBuilder extraInfoSB = new StringBuilder();
			boolean isSDCardAvailable = StorageInfo.isSDCardAvailable();
			extraInfoSB.append("sc=").append(isSDCardAvailable ? 1 : 0).append('&');
			extraInfoSB.append("sd=").append("0").append('&');
			extraInfoSB.append("p=").append(dm.widthPixels).append('*').append(dm.heightPixels).append('&');
			extraInfoSB.append("f=").append(Build.MANUFACTURER).append("&");
			extraInfoSB.append("d=").append(dm.density).append("&");
			extraInfoSB.append("pid=").append(AppContext.getContext().getPackageName()).append("&");
			extraInfoSB.append("rom=").append(getRomInfo()).append("&");
			extraInfoSB.append("sig=").append(PackageSignature.getPackageSignature(AppContext.getContext(), AppContext.getPackageName())).append("&");
			cachedExtraInfo = extraInfoSB.toString();
		}

		// The order is device part, then network, then extra part, and the string ends with '&'.
		this.cachedInfo = deviceBaseInfo + sb.toString() + cachedExtraInfo;
		return cachedInfo;
	}

	@Override
	public void onNetworkStateChanged(NetworkState oldInfo, NetworkState newInfo) {
		getInfo(true);
	}

	private String getRomInfo() {
		// Runs getprop with a 1500 ms limit. An empty result gives an empty ROM field.
		return parseRomDescription(Shell.run("getprop", 1500L));
	}

	private String parseRomDescription(String propRaw) {
		if (TextUtils.isEmpty(propRaw))
			return "";

		// The lazy match stops at the first closing bracket after the key.
		Pattern p = Pattern.compile("\\[ro.build.description\\]:\\s*\\[.+?\\]");
		Matcher m = p.matcher(propRaw);
		if(m.find()){
			String description = m.group(0);
			if(TextUtils.isEmpty(description))
				return "";
			// Whitespace splitting of the example gives five tokens, and tokens 2 and 3 form
			// "4.4.4,KTU84P". Fewer than four tokens give an empty string.
			String[] properties = description.split("\\s+");
			// 形如 [ro.build.description]: [product-user 4.4.4 KTU84P release-keys]，取版本号和构建号
			if (properties.length > 3)
				return properties[2] + "," + properties[3];
		}
		return "";
	}

}
