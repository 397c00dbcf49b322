/*
 * Update presenter used for forced upgrades. It starts the package download and ties it to a
 * DialogDownloadListener. After that, the dialog shows progress and installation and app exit
 * follow.
 */
package com.tencent.gamebible.update;

import android.app.Activity;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;
import com.tencent.gamebible.downloadbtn.DownloadStateListener;
import com.tencent.gamebible.downloadbtn.DownloadTasks;
import com.tencent.gamebible.downloadbtn.GameDownLoadInfo;

/**
 * 对话框方式更新
 */
public class DialogUpdater extends UpdatePresenter {

	/**
	 * Made once per updater. The same instance is bound here and unbound by itself when the
	 * download finishes or fails.
	 */
	private DownloadStateListener downloadListener = new DialogDownloadListener(this);

	public DialogUpdater(Activity activity) {
		super(activity);
	}

	@Override
	protected void startDownload(CheckUpdateResult result) {
		// The info carries the URL, this app's package name, 0L, the expected size and a display
		// string resource.
		GameDownLoadInfo info = new GameDownLoadInfo(result.downUrl, ComponentContext.getPackageName(), 0L, result.pkgSize,
				ComponentContext.getContext().getString(R.string.ef), "");
		DownloadTasks.startDownloadChecked(info);
		// Bound under the same URL that the listener later uses to unbind.
		DownloadTasks.bindListener(downloadListener, result.downUrl);
	}
}
