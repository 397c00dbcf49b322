/*
 * Host callbacks: receive proxy log messages and supply the log level, cookie, user agent and
 * version.
 */
package com.tencent.httpproxy.api;

public interface ProxyHost {
	public void log(String className, int row, int priority, String tag, String msg);
	public int getLogLevel();
	public String getCookie();
	public String getUserAgent();
	public String getVersion();
}
