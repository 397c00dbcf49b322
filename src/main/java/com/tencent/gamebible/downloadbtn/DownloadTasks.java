/*
 * Static helpers around the DownloadManager singleton and Downloader: starting or resuming,
 * cancelling, installing, launching, lookup by URL and listener binding. Starting marks the record
 * as waiting, sets its local path and registers it with DownloadManager. It then either begins a
 * new Downloader task with DownloadManager as the callback, or resumes the existing task.
 */
package com.tencent.gamebible.downloadbtn;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.component.ComponentContext;

import unnamed.DownloadCallback3;
import unnamed.DownloadTask;
import unnamed.Downloader;
import unnamed.LegacyLog;

public class DownloadTasks {
	public static final String TAG = DownloadTasks.class.getSimpleName();

	private DownloadTasks() {
		super();
	}

	/**
	 * A download starts only when DownloadErrorChecker.checkAndShowError returns true. When it
	 * returns false, nothing starts and true is still returned. Otherwise the steps match
	 * startDownload.
	 */
	public static boolean startDownloadChecked(GameDownLoadInfo downLoadInfo) {
		if (downLoadInfo == null) {
			return false;
		}

		if (DownloadErrorChecker.checkAndShowError(downLoadInfo)) {
			// now start real download task, so must record it
			LegacyLog.info(TAG, ">>>>  startDownloadApk downloadTaskToNext  <<<<");
			// 初始化游戏信息
			downLoadInfo.mState = GameDownLoadInfo.STATE_WAITTING;
			// Built from the same root and file name that are passed to Downloader.download, so
			// the stored path matches the download target.
			downLoadInfo.mLocalFilePath = DownloadPathHelper.getRootPath(160000) + DownloadPathHelper.decodeApkUrl2FileName(downLoadInfo.mDownUrl);
			DownloadManager.getInstance().addDownload(downLoadInfo);

			Context context = ComponentContext.getContext();
			DownloadTask task = Downloader.findTask(context, downLoadInfo.mDownUrl);
			if (null == task) {
				// 先开启管理器下载
				return Downloader.download(context, downLoadInfo.mDownUrl, DownloadPathHelper.getRootPath(160000),
						DownloadPathHelper.decodeApkUrl2FileName(downLoadInfo.mDownUrl), DownloadManager.getInstance());
			} else if (task.state == 7) {
				LegacyLog.info(TAG, "download task is CANCELING skip action~!");
				return false;
			}

			Downloader.resumeTask(context, task);
		}

		return true;
	}

	public static boolean startDownload(GameDownLoadInfo downLoadInfo) {
		if (downLoadInfo == null) {
			return false;
		}

		// now start real download task, so must record it
		LegacyLog.info(TAG, ">>>>  startDownloadApk downloadTaskToNext  <<<<");
		// 初始化游戏信息
		downLoadInfo.mState = GameDownLoadInfo.STATE_WAITTING;
		downLoadInfo.mLocalFilePath = DownloadPathHelper.getRootPath(160000) + DownloadPathHelper.decodeApkUrl2FileName(downLoadInfo.mDownUrl);
		DownloadManager.getInstance().addDownload(downLoadInfo);

		Context context = ComponentContext.getContext();
		DownloadTask task = Downloader.findTask(context, downLoadInfo.mDownUrl);
		// No task exists for this URL yet, so the result of Downloader.download is returned as it
		// is.
		if (null == task) {
			// 先开启管理器下载
			return Downloader.download(context, downLoadInfo.mDownUrl, DownloadPathHelper.getRootPath(160000),
					DownloadPathHelper.decodeApkUrl2FileName(downLoadInfo.mDownUrl), DownloadManager.getInstance());
		} else if (task.state == 7) {
			// A task in state 7, which the log calls canceling, is left alone and false is
			// returned. Any other existing task is resumed.
			LegacyLog.info(TAG, "download task is CANCELING skip action~!");
			return false;
		}

		Downloader.resumeTask(context, task);

		return true;
	}

	public static void saveDownloadInfo(final GameDownLoadInfo downLoadInfo) {
		DownloadManager.getInstance().addDownload(downLoadInfo);
	}

	public static boolean cancelDownload(GameDownLoadInfo downLoadInfo) {
		if (downLoadInfo == null) {
			return false;
		}

		// Whatever findTask returns is passed to cancelTask, and true is returned whenever the
		// info is non-null.
		DownloadTask task = Downloader.findTask(ComponentContext.getContext(), downLoadInfo.mDownUrl);
		Downloader.cancelTask(ComponentContext.getContext(), task);
		return true;
	}

	public static void installDownloadedApk(final GameDownLoadInfo info) {
		if (info != null) {
			ApkInstaller.install(info);
		}
	}

	public static void launchApp(final GameDownLoadInfo downLoadInfo) {
		if (null != downLoadInfo) {
			// Nothing happens when the package has no launch intent, for example when it is not
			// installed.
			Intent launchIntent = ComponentContext.getContext().getPackageManager().getLaunchIntentForPackage(downLoadInfo.mPackageName);
			if (null != launchIntent) {
				ComponentContext.getContext().startActivity(launchIntent);
			}
		}
	}

	public static GameDownLoadInfo findDownLoadInfo(String downloadUrl) {
		// A null or empty URL returns null without asking the manager.
		return TextUtils.isEmpty(downloadUrl) ? null : DownloadManager.getInstance().getDownloadInfo(downloadUrl);
	}

	/**
	 * The overload is chosen by the argument's type: a DownloadCallback3 goes to the task
	 * listeners and a DownloadStateListener to the state listeners. A null listener is ignored.
	 */
	public static void bindListener(DownloadCallback3 callback, String downloadUrl) {
		if (null != callback) {
			DownloadManager.getInstance().addTaskListener(callback, downloadUrl);
		}

	}

	public static void unbindListener(DownloadCallback3 callback, String downloadUrl) {
		if (null != callback) {
			DownloadManager.getInstance().removeTaskListener(callback, downloadUrl);
		}
	}

	public static void bindListener(DownloadStateListener listener, String downloadUrl) {
		if (null != listener) {
			DownloadManager.getInstance().addStateListener(listener, downloadUrl);
		}
	}

	public static void unbindListener(DownloadStateListener listener, String downloadUrl) {
		if (null != listener) {
			DownloadManager.getInstance().removeStateListener(listener, downloadUrl);
		}
	}
}
