// Stand-in for the X5 browser core (com.tencent.smtt), which is not served: hands on to
// android.webkit.WebSettings; settings that android.webkit no longer has (plugins, app cache,
// saved passwords, database path) do nothing.
package com.tencent.smtt.sdk;

public class WebSettings {

	private final android.webkit.WebSettings settings;

	WebSettings(android.webkit.WebSettings settings) {
		this.settings = settings;
	}

	public void setSupportMultipleWindows(boolean support) {
		settings.setSupportMultipleWindows(support);
	}

	public void setJavaScriptEnabled(boolean enabled) {
		settings.setJavaScriptEnabled(enabled);
	}

	public void setDomStorageEnabled(boolean enabled) {
		settings.setDomStorageEnabled(enabled);
	}

	public void setDatabaseEnabled(boolean enabled) {
		settings.setDatabaseEnabled(enabled);
	}

	public String getUserAgentString() {
		return settings.getUserAgentString();
	}

	public void setUserAgentString(String ua) {
		settings.setUserAgentString(ua);
	}

	public void setSavePassword(boolean save) {
	}

	public void setPluginsEnabled(boolean enabled) {
	}

	public void setDatabasePath(String path) {
	}

	public void setAppCacheEnabled(boolean enabled) {
	}

	public void setAppCachePath(String path) {
	}
}
