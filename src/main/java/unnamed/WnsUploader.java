/*
 * Uploads a log file in chunks. uploadAsync queues an UploadTask, and upload reads the file and
 * calls sendLogBatch for each chunk. sendLogBatch wraps the chunk in a WnsCmdReportLog request,
 * and postWithBackup tries the main URL and then the backup. postWithProxyMode keeps one route for
 * the whole process, learned on the first success, and later posts reuse it.
 */
package unnamed;

import QMF_LOG.LogInfo;
import QMF_LOG.WnsCmdReportLog;

import com.tencent.base.os.Http;
import com.tencent.base.os.ThreadPool;
import com.tencent.base.os.info.NetworkInfo2;
import com.tencent.base.os.info.NetworkType;
import com.tencent.component.utils.StreamUtils;
import com.tencent.wns.data.protocol.LogReportRequest;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class WnsUploader {
	/**
	 * Volatile so every upload thread sees the latest route; only postWithProxyMode changes it,
	 * and only while it is NeverTry.
	 */
	private static volatile Http.HttpProxyMode proxyMode = Http.HttpProxyMode.NeverTry;

	public static boolean uploadAsync(final long wns_uin, final String urlStr, final File source, final String title,
			final String feedback, final String category, final String backupUrl, final UploadCallback2 callback) {
		if ((null == source || !source.exists() || 0 == source.length()) && null != callback) 
			callback.onComplete(false);
		// The task is queued in every case and true is returned; the caller learns the outcome
		// only through the callback.
		ThreadPool.getExecutor().execute(new UploadTask(wns_uin, urlStr, source, title, feedback, category, backupUrl, callback));
		return true;
	}

	public static boolean upload(final long wns_uin, final String urlStr, final File source, final String title,
			final String feedback, final String category, final String backupUrl, long bid, final String attachInfo) {
		if (null == source || !source.exists() || 0 == source.length()) {
			return false;
		}
		boolean noErr = false;
		long totalSize = source.length();
		BufferedInputStream binaryStream = null;
		try {
			if (0 == bid) {
				// One batch id, in seconds since the epoch, is shared by every chunk of this file.
				bid = System.currentTimeMillis() / 1000;
			}
			LogDispatcher.debug("WnsUploader", "upload batchId = " + bid);
			final byte[] buf = new byte[512 * 1024];
			long offset = 0;
			binaryStream = new BufferedInputStream(new FileInputStream(source));
			NetworkType networkType = NetworkInfo2.getCurrentState().getType();
			if (null == networkType) {
				networkType = NetworkType.NONE;
			}
			int size;
			// Chunks are at most 512 KiB. A 1,200,000-byte file goes out as 524288, 524288 and
			// 151424 bytes at offsets 0, 524288 and 1048576. The first failed batch ends the loop
			// with false.
			while (-1 != (size = binaryStream.read(buf, 0, buf.length))) {
				// 网络类型变化时中止上传
				if (networkType != NetworkInfo2.getCurrentState().getType()){
					return false;
				}
				int finalSize = size;
				// Exactly size bytes are copied, because the last read usually fills only part of
				// buf.
				final byte[] binary = new byte[finalSize];
				System.arraycopy(buf, 0, binary, 0, binary.length);
				if (!(noErr = sendLogBatch(urlStr, backupUrl, wns_uin, binary, binary.length, title, feedback, category, bid, attachInfo, totalSize, offset))) {
					break;
				}
				offset += size;
			}
		} catch (final IOException e) {
			LogDispatcher.warnWithThrowable("WnsUploader", "", e);
			return false;
		} finally {
			StreamUtils.closeQuietly(binaryStream);
		}
		return noErr;
	}

	private static boolean sendLogBatch(final String logUrl, final String logUrlBackup, final long wns_uin,
			final byte[] binary, final int size, final String logTitle, final String logFeedback, final String category,
			final long batchId, final String attachInfo, final long totalSize, final long offset) {
		boolean noErr = false;
		try {

			WnsCmdReportLog logPkg = new WnsCmdReportLog();
			logPkg.loglist = new ArrayList<LogInfo>();
			LogInfo info = new LogInfo();
			info.time = 0;
			info.hint1 = 0;
			info.hint2 = 0;
			info.loglevel = 0;
			info.log_detail = "";
			info.log_binary_detail = binary;
			// Offset and total size are cast to int, so values above Integer.MAX_VALUE wrap.
			info.offset = (int) offset;
			logPkg.loglist.add(info);
			logPkg.plat = 2;
			logPkg.size = logPkg.loglist.size();
			logPkg.sUID = ByteUtil.uidToString(logPkg.UID);
			logPkg.sFeedbackTitle = logTitle;
			logPkg.sFeedback = logFeedback;
			logPkg.category = category;
			logPkg.total_size = (int) totalSize;
			logPkg.attach_info = attachInfo;
			logPkg.batchid = batchId;

			// LogReportRequest.buildHeader turns the encoded record into the request body. Any
			// exception while building or posting counts as a failed batch.
			noErr = postWithBackup(logUrl, logUrlBackup, "POST", new LogReportRequest(wns_uin,
					PbUtil.encode(logPkg), true, false).buildHeader(0L, true));
		} catch (final Exception e) {
			LogDispatcher.warnWithThrowable("WnsUploader", "", e);
			noErr = false;
		}
		return noErr;
	}

	private static boolean postWithBackup(final String url, final String urlBackup, final String method, final byte[] body) {
		boolean result = postWithProxyMode(url, null, method, body);
		// The backup URL is tried only after the main one fails and only when it is non-null.
		if (!result&&urlBackup!=null) {
			result = postWithProxyMode(urlBackup, null, method, body);
		}

		return result;
	}

	private static boolean postWithProxyMode(final String url, final String urlBackup, final String method,
			final byte[] body) {
		boolean result = false;
		// NeverTry posts directly first, then through the default proxy only on a WAP network. The route
		// that succeeds is remembered. Every attempt uses 60000 ms for both timeouts.
		switch (proxyMode) {
		case NeverTry:
			result = Http.isSuccess(Http.request(url, method, body, false, null, 60000, 60000, urlBackup));
			if (result) {
				proxyMode = Http.HttpProxyMode.Direct;
			} else if (NetworkInfo2.isWap()) {
				result = Http.isSuccess(Http.request(url, method, body, false, Http.HttpProxy.DEFAULT, 60000, 60000, urlBackup));
				if (result) {
					proxyMode = Http.HttpProxyMode.ViaProxy;
				}
			}
			break;
		// Once Direct or ViaProxy has been learned, a failure here does not reset it, so later
		// posts keep that route.
		case Direct:
			result = Http.isSuccess(Http.request(url, method, body, false, null, 60000, 60000, urlBackup));
			break;
		case ViaProxy:
			result = Http.isSuccess(Http.request(url, method, body, false, Http.HttpProxy.DEFAULT, 60000, 60000, urlBackup));
			break;
		}
		return result;
	}

}
