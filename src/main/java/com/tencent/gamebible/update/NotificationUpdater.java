/*
 * Update presenter for prompted (optional) upgrades. It starts the download and reports progress
 * in an ongoing status-bar notification as well as in the dialog. The notification builder and
 * manager are created lazily on the first progress update. cancelNotification removes the
 * notification when the download finishes or fails, and does nothing if it was never shown.
 */
package com.tencent.gamebible.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;
import com.tencent.gamebible.downloadbtn.DownloadStateListener;
import com.tencent.gamebible.downloadbtn.DownloadTasks;
import com.tencent.gamebible.downloadbtn.GameDownLoadInfo;

/**
 * 通知栏更新
 */
public class NotificationUpdater extends UpdatePresenter {

	/**
	 * Volatile so the double-checked lazy creation in ensureNotification publishes a fully set up
	 * builder to other threads.
	 */
	private volatile NotificationCompat.Builder notificationBuilder;
	private NotificationManager notificationManager;
	private DownloadStateListener downloadListener = new NotificationDownloadListener(this);

	public NotificationUpdater(Activity activity) {
		super(activity);
	}

	@Override
	protected void startDownload(CheckUpdateResult result) {
		GameDownLoadInfo info = new GameDownLoadInfo(result.downUrl, ComponentContext.getPackageName(), 0L, result.pkgSize,
				ComponentContext.getContext().getString(R.string.ef), "");
		DownloadTasks.startDownloadChecked(info);
		DownloadTasks.bindListener(downloadListener, result.downUrl);
	}

	/**
	 * Double-checked locking. notificationManager is assigned before the volatile write of
	 * notificationBuilder, so a thread that sees a non-null builder also sees the manager.
	 */
	private void ensureNotification() {
		if (notificationBuilder == null) {
			synchronized (this) {
				if (notificationBuilder == null) {
					Context context = ComponentContext.getContext();
					notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					// The PendingIntent wraps an empty Intent and is immutable. It is only the
					// notification's required content intent.
					PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(),
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					String notifyTitle = String.format(context.getResources().getString(R.string.fe),
							context.getResources().getString(R.string.ef));
					NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
					builder.setSmallIcon(R.drawable.icon);
					builder.setContentTitle(notifyTitle);
					builder.setTicker(notifyTitle);
					builder.setContentIntent(pendingIntent);
					builder.setWhen(0L);
					// Ongoing and not auto-cancel, so the user cannot dismiss it. It stays until
					// cancelNotification runs.
					builder.setAutoCancel(false);
					builder.setOngoing(true);
					notificationBuilder = builder;
				}
			}
		}
	}

	void updateProgress(int percent) {
		ensureNotification();
		// A determinate bar out of 100. With percent 25 the text reads "25%".
		notificationBuilder.setProgress(100, percent, false);
		notificationBuilder.setContentText(percent + "%");
		Notification n = notificationBuilder.build();
		// The fixed id means each call replaces the same notification instead of adding one.
		// cancelNotification uses the same id.
		notificationManager.notify(10000, n);
	}

	final void cancelNotification() {
		// The manager is null if no progress was ever shown, and then there is nothing to cancel.
		if (notificationManager != null) {
			notificationManager.cancel(10000);
		}
	}
}
