/*
 * Detects a Wi-Fi network that redirects or replaces plain HTTP traffic by fetching a fixed PNG
 * and checking that the final host is unchanged and the body decodes as an image. detectWifiAuth
 * retries downloadTestPic while it returns 574 and reports non-zero outcomes through
 * ReportManager. guessMimeType sniffs leading bytes, so a body that fails to decode can still be
 * told apart when both it and its Content-Type are PNG types. Static tables map transport, source
 * and handshake codes to names, and the static counters and flags are shared by all callers.
 */
package com.tencent.wns.session;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.LogDispatcher;
import unnamed.ReportEvent;
import unnamed.ReportManager;

public class WifiAuthProbe {

	/**
	 * Ids start at 1 and rise by one per nextId call, atomically across threads.
	 */
	private static AtomicInteger idCounter = new AtomicInteger(1);

	/**
	 * These tables are filled once in the static block below; lookups of codes not filled return
	 * null.
	 */
	private static SparseArray<String> transportNames = new SparseArray<String>();
	private static SparseArray<String> sourceNames = new SparseArray<String>();
	private static SparseArray<String> handshakeErrors = new SparseArray<String>();

	/**
	 * firstRun starts true and is cleared by the first consumeFirstRun call.
	 */
	private static volatile boolean firstRun = true;

	/**
	 * Counts reports sent by detectWifiAuth and is sent in each report's times field.
	 */
	private static volatile int detectCount = 0;

	public static int nextId() {
		return idCounter.getAndIncrement();
	}

	public static String getTransportName(int type) {
		return transportNames.get(type);
	}

	public static String getSourceName(int source) {
		return sourceNames.get(source);
	}

	public static String getHandshakeError(int errCode) {
		return handshakeErrors.get(errCode);
	}

	/**
	 * Returns 0 when the image downloads and decodes from the same host, 2 when the final host
	 * differs, and 1 for any other status, an undecodable body or any throwable inside the try.
	 */
	public static int canDownloadPic() throws IOException {
		String path = "http://imgcache.example/zljk/one.png";
		Bitmap bitmap= null;
		URL pageURL = new URL(path);
		// URL parsing and opening happen before the try, so their IOException reaches the caller
		// instead of becoming a result code.
		HttpURLConnection httpConn = (HttpURLConnection) pageURL.openConnection();
		InputStream inputStream=null;
		try {
			httpConn.setReadTimeout(5 * 1000);
			httpConn.setConnectTimeout(5 * 1000);
			httpConn.setRequestMethod("GET");
			httpConn.setRequestProperty("User-Agent", "MSIE");
			httpConn.setDoInput(true);
			httpConn.connect();

			// Reading the headers forces the request, so getURL reflects any redirect already
			// followed before the host check.
			httpConn.getHeaderFields();

			if (!pageURL.getHost().equals(httpConn.getURL().getHost())) {
				LogDispatcher.debug("SessionConst", "redirect url = " + httpConn.getURL());
				return 2;
			}

			int response = httpConn.getResponseCode();
			LogDispatcher.debug("SessionConst", "The canDownloadPic response is: " + response);
			if (response == 200) {
				inputStream= httpConn.getInputStream();
				bitmap = BitmapFactory.decodeStream(inputStream);
				// The decoded bitmap serves only as a success test; finally recycles it.
				if (bitmap != null) {
					return 0;
				}
			}
			return 1;
		} catch (Throwable e) {
			return 1;
		} finally {

			if (bitmap!= null) {
				bitmap.recycle();
			}

			if (inputStream != null) {
				inputStream.close();
			}
			// Disconnect errors are swallowed here, while downloadTestPic lets them propagate.
			try {
				httpConn.disconnect();
			} catch (Throwable e) {
				// ignored
			}
		}
	}
	static {
		// Class initialization fills these before any of the lookup methods can run.
		transportNames.put(0, "none");
		transportNames.put(1, "tcp");
		transportNames.put(2, "http");

		sourceNames.put(1, "opt");
		sourceNames.put(2, "redirect");
		sourceNames.put(3, "recently");
		sourceNames.put(4, "dns");
		sourceNames.put(5, "bak");
		sourceNames.put(6, "cdn");
		sourceNames.put(7, "test");
		handshakeErrors.put(1, "conn fail");
		handshakeErrors.put(2, "handsharke other error");
		handshakeErrors.put(3, "handsharke pack error");
	}
	public static void setFirstRun(boolean newFirstRun) {
		firstRun = newFirstRun;
	}
	/**
	 * Returns true once after firstRun was set, then false on later calls until setFirstRun(true)
	 * is called again.
	 */
	public static boolean consumeFirstRun() {
		boolean isFirstRun = false;
		if (firstRun) {
			firstRun = false;
			isFirstRun = true;
		}
		return isFirstRun ;
	}
	/**
	 * Returns true only when every attempt returned 574, or when times is 0 or less, in which case
	 * r stays 0 and nothing is reported.
	 */
	public static boolean detectWifiAuth(int times, String uin, String ssid, String bssid) {
		int r = 0;
		boolean need = true;
		long start=System.currentTimeMillis();
		// times-- > 0 runs the body at most times times, so times 2 gives up to two downloads.
		while (times-- > 0) {
			try {
				r = downloadTestPic();
				LogDispatcher.info("SessionConst", "needWifiAuth times=" + times + ", download result=" + r);
				// A 574 keeps need true and tries again; any other code or an IOException sets
				// need false and stops.
				if (r == 574) {
					continue;
				}

			} catch (IOException e) {
				// r keeps its last value here, so if the first try throws, r is still 0 and false
				// is returned with no report.
				need = false;
				LogDispatcher.infoWithThrowable("SessionConst", "download pic fail", e);
			}
			need = false;
			break;
		}
		// A 0 code means the image loaded, so nothing is reported.
		if(r == 0)
		{
			return need;
		}
		// The time covers all attempts, and detectCount is pre-incremented, so the first report
		// carries times=1.
		long timeCost=System.currentTimeMillis()-start;
		StringBuilder sb=new StringBuilder();
		sb.append("|ssid=").append(ssid).append("|bssid=").append(bssid);
		sb.append("|times=").append(++detectCount);
	    sb.append("|timecost=").append(timeCost);
		LogDispatcher.info("SessionConst", "wifi auth detect report detail="+sb.toString());
		// The event carries the uin, the last code r and the detail string; for example, two 574
		// results return true and report r 574.
		ReportEvent event = ReportManager.getInstance().obtainEvent();
		event.put(10, "wns.wifi.auth");
		event.put(9, uin);
		event.put(11, r);
		event.put(17, sb.toString());
		ReportManager.getInstance().report(event);
		return need;
	}

	/**
	 * Returns 0 when the image decodes; 574 when the final host differs or the body fails to
	 * decode and does not look like a PNG; 575 when decoding fails but the sniffed type and
	 * Content-Type are both PNG types; and 573 for a non-200 status or any throwable inside the
	 * try.
	 */
	public static int downloadTestPic() throws IOException {
		String path = "http://imgcache.example/zljk/one.png";
    	Bitmap bitmap = null;
		URL pageURL = new URL(path);

		HttpURLConnection httpConn = (HttpURLConnection) pageURL.openConnection();
		InputStream inputStream=null;

		try {
			// Connecting and reading each time out after 5000 ms, and a timeout ends in the catch
			// below.
			httpConn.setReadTimeout(5 * 1000);
			httpConn.setConnectTimeout(5 * 1000);
			httpConn.setRequestMethod("GET");
			httpConn.setRequestProperty("User-Agent", "MSIE");
			httpConn.setDoInput(true);
			httpConn.connect();

			httpConn.getHeaderFields();

			if (!pageURL.getHost().equals(httpConn.getURL().getHost())) {
				LogDispatcher.debug("SessionConst", "redirect url = " + httpConn.getURL());
				return 574;
			}

			int response = httpConn.getResponseCode();
			LogDispatcher.debug("SessionConst", "The canDownloadPic response is: " + response);
			if (response == 200) {
				  inputStream= httpConn.getInputStream();
				// guessMimeType needs mark and reset, so the stream is buffered; it peeks at the
				// header and rewinds before decoding sees it.
				if (!inputStream.markSupported()) {
					inputStream = new BufferedInputStream(inputStream);
				}
				String guessMimeType = guessMimeType(inputStream);
				bitmap = BitmapFactory.decodeStream(inputStream);
				if (null == bitmap) {
					String contentType = httpConn.getContentType();
					LogDispatcher.info("SessionConst", "guessMimeType=" + guessMimeType+ ",content-type="+ contentType);
					// Both types must be non-empty and in imageMimeTypes, and Content-Type is
					// compared whole, so a value with parameters does not match; sniffed image/png
					// with Content-Type image/png gives 575, while a sniffed text/html gives 574.
					if (!(TextUtils.isEmpty(guessMimeType) || TextUtils.isEmpty(contentType))
							&& imageMimeTypes.contains(guessMimeType) && imageMimeTypes.contains(contentType)) {
						return 575;
					}
					return 574;
				}

				return 0;
			} else {
				return 573;
			}
		} catch (Throwable e) {
			LogDispatcher.infoWithThrowable("SessionConst", "", e);
			return 573;
		} finally {

			if (bitmap!= null) {
				bitmap.recycle();
			}

			// An IOException from close propagates to the caller, and detectWifiAuth catches it.
			if (inputStream != null) {
				inputStream.close();
			}
			httpConn.disconnect();
		}
	}


	/**
	 * Only these PNG types count when choosing 575.
	 */
	private static final Set<String> imageMimeTypes = new HashSet<String>();

	static {
		imageMimeTypes.add("image/png");
		imageMimeTypes.add("application/x-png");
	}

	/**
	 * Returns null for a stream without mark support; otherwise it marks, reads 11 bytes and
	 * resets, so the caller still sees the whole stream. Checks run in order and the first match
	 * wins, and bytes past the end read as -1, which matches nothing.
	 */
	public static String guessMimeType(InputStream inputStream) throws IOException {
		if (!inputStream.markSupported()) {
			return null;
		}
		inputStream.mark(12);
		int byte1 = inputStream.read();
		int byte2 = inputStream.read();
		int byte3 = inputStream.read();
		int byte4 = inputStream.read();
		int byte5 = inputStream.read();
		int byte6 = inputStream.read();
		int byte7 = inputStream.read();
		int byte8 = inputStream.read();
		int byte9 = inputStream.read();
		int byte10 = inputStream.read();
		int byte11 = inputStream.read();
		inputStream.reset();

		if (byte1 == 0xCA && byte2 == 0xFE && byte3 == 0xBA && byte4 == 0xBE) {
			return "application/java-vm";
		}
		if (byte1 == 0xAC && byte2 == 0xED) {
			return "application/x-java-serialized-object";
		}
		// A '<' followed by '!', or by html, body or head in all lower or all upper case, counts
		// as HTML; mixed case such as Html does not.
		if (byte1 == '<'
				&& (byte2 == '!' || ((byte2 == 'h' && byte3 == 't' && byte4 == 'm' && byte5 == 'l') || (byte2 == 'H'
						&& byte3 == 'T' && byte4 == 'M' && byte5 == 'L'))
						|| ((byte2 == 'b' && byte3 == 'o' && byte4 == 'd' && byte5 == 'y') || (byte2 == 'B'
								&& byte3 == 'O' && byte4 == 'D' && byte5 == 'Y')) || ((byte2 == 'h'
						&& byte3 == 'e' && byte4 == 'a' && byte5 == 'd') || (byte2 == 'H' && byte3 == 'E'
						&& byte4 == 'A' && byte5 == 'D')))) {
			return "text/html";
		}
		if (byte1 == '<' && byte2 == '?' && byte3 == 'x' && byte4 == 'm' && byte5 == 'l' && byte6 == ' ') {
			return "application/xml";
		}
		if (byte1 == 0xFE && byte2 == 0xFF && byte3 == '\0' && byte4 == '<' && byte5 == '\0' && byte6 == '?'
				&& byte7 == '\0' && byte8 == 'x') {
			return "application/xml";
		}
		if (byte1 == 0xFF && byte2 == 0xFE && byte3 == '<' && byte4 == '\0' && byte5 == '?' && byte6 == '\0'
				&& byte7 == 'x' && byte8 == '\0') {
			return "application/xml";
		}

		// GIF 文件头以 GIF 此三字符开始。
		// GIF87a 和 GIF89a 
		if (byte1 == 'G' && byte2 == 'I' && byte3 == 'F' && byte4 == '8') {
			return "image/gif";
		}
		if (byte1 == '#' && byte2 == 'd' && byte3 == 'e' && byte4 == 'f') {
			return "image/x-bitmap";
		}
		if (byte1 == '!' && byte2 == ' ' && byte3 == 'X' && byte4 == 'P' && byte5 == 'M' && byte6 == '2') {
			return "image/x-pixmap";
		}

		// PNG 文件头用以下 8 字节标识。
		// 十六进制：89 50 4E 47 0D 0A 1A 0A
		// 字符： \x89 P N G \r \n \x1A \n
		if (byte1 == 137 && byte2 == 80 && byte3 == 78 && byte4 == 71 && byte5 == 13 && byte6 == 10 && byte7 == 26
				&& byte8 == 10) {
			return "image/png";
		}

		// Leading bytes 255, 216, 255 give a JPEG type only when the fourth byte is 224, is 225
		// with bytes seven to eleven as listed, or is 238, which returns image/jpg instead.
		if (byte1 == 255 && byte2 == 216 && byte3 == 255) {
			if (byte4 == 224)
				return "image/jpeg";
			if (byte4 == 225 && byte7 == 69 && byte8 == 120 && byte9 == 105 && byte10 == 102 && byte11 == 0)
				return "image/jpeg";
			if (byte4 == 238)
				return "image/jpg";
		}
		return null;
	}
}
