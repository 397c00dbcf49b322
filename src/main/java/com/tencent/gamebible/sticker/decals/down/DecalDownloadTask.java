/*
 * Downloads one decal package zip through the shared downloader, reusing and resuming an existing
 * download for the same URL where it can. Downloader events reach a DownloadTaskListener, which
 * turns them into this task's progress, result or error and calls reportResult to send a download
 * event with size and duration.
 */
package com.tencent.gamebible.sticker.decals.down;

import com.tencent.component.ComponentContext;
import com.tencent.component.task.Task;
import com.tencent.component.utils.FileUtils;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import java.io.File;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.DecalFileUtils;
import unnamed.DownloadTask;
import unnamed.Downloader;
import unnamed.TaskEventListener;

public class DecalDownloadTask extends Task<DecalDownloadTask.DownloadTaskParams> {

	/**
	 * Result handed to the next task in the chain: the package and where its zip was written.
	 */
	public static class DownloadTaskParams {
		DecalPackageInfo packageInfo;
		String zipDir;
		String zipName;
	}

	DecalPackageInfo packageInfo;
	String zipDir;
	String zipName;

	/**
	 * zipDir is the package's decal directory with "zip" appended, and zipName is the id plus
	 * ".zip", so id 42 gives "42.zip".
	 */
	public DecalDownloadTask(DecalPackageInfo info) {
		packageInfo = info;
		zipDir = DecalFileUtils.getDecalDir(packageInfo.dpId, packageInfo.decalType) + "zip";
		zipName = String.format("%s.zip", packageInfo.dpId);
	}

	/**
	 * Field initializers run before the constructor body, so the listener gets this task before
	 * its fields are set; it reads them only when events arrive.
	 */
	private TaskEventListener downloadListener = new DownloadTaskListener(this);

	@Override
	public long getWeight() {
		return 150;
	}

	@Override
	protected void onRun() {
		// Stays false when the downloader rejects a new download or the existing download has
		// state 7, and either way the error path below runs.
		boolean accepted = false;
		DownloadTask downloadTask = Downloader.findTask(ComponentContext.getContext(), packageInfo.downUrl);
		// With no download for this URL, any leftover file at the target path is deleted first so
		// the new download starts from nothing.
		if (downloadTask == null) {
			File file = new File(zipDir, zipName);
			if (file.exists()) {
				FileUtils.delete(file);
			}
			accepted = Downloader.download(ComponentContext.getContext(), packageInfo.downUrl, zipDir, zipName, downloadListener);
		} else if (downloadTask.state != 7) {
			downloadTask.addListener(downloadListener);
			Downloader.resumeTask(ComponentContext.getContext(), downloadTask);
			accepted = true;
		}

		if (!accepted) {
			notifyError(-1, "add download task failed");
			reportResult(false, 0, 0);
		}

		ConditionalLog.debug("DecalDownloadTask", "add download task --> " + accepted);
	}

	final void reportResult(boolean succeed, long pkgSize, long downloadTime) {
		if (packageInfo != null) {
			// Durations above 30000 are reported as 0. A known size is divided by 1000, so 2500000
			// becomes 2500; otherwise the package's own pkgsize is sent.
			downloadTime = downloadTime > 30000 ? 0 : downloadTime;
			Properties info = AccessReportManager.PropertiesBuilder.create()
					.addLong("account_id", LoginManager.getInstance().getCurrentUserId())
					.addString("package_id", packageInfo.dpId)
					.addInt("download_result", succeed ? 0 : -1)
					.addLong("package_size_in_k", pkgSize > 0 ? (pkgSize / 1000) : packageInfo.pkgsize)
					.addLong("package_download_duration", downloadTime)
					.build();

			AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "package_download_state", info);
		}
	}

}
