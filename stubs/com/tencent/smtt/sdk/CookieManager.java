// Stand-in for the X5 browser core (com.tencent.smtt), which is not served: hands on to android.webkit.CookieManager.
package com.tencent.smtt.sdk;

public class CookieManager {

	private static final CookieManager instance = new CookieManager();

	public static CookieManager getInstance() {
		return instance;
	}

	public void setAcceptCookie(boolean accept) {
		android.webkit.CookieManager.getInstance().setAcceptCookie(accept);
	}

	public void setCookie(String url, String value) {
		android.webkit.CookieManager.getInstance().setCookie(url, value);
	}
}
