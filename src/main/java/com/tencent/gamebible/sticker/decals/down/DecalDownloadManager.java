/*
 * Keeps a process-wide list of download observers and starts decal package downloads as two
 * chained tasks, a download followed by an unzip, submitted to the common task manager under the
 * package id. A ManagerTaskListener attached to each chain relays progress, success and failure to
 * every registered observer, reading the singleton's list at callback time. The button and view in
 * this package register on attach and unregister on detach, so only attached views receive events.
 */
package com.tencent.gamebible.sticker.decals.down;

import com.tencent.component.task.LinkedTask;
import com.tencent.component.task.Task;
import com.tencent.component.task.TaskListener;
import com.tencent.gamebible.sticker.decals.data.DecalPackageDetail;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import java.util.ArrayList;

import unnamed.ConditionalLog;
import unnamed.TaskManagerRegistry;

/**
 * Decals下载管理器，负责管理Decals下载进度、状态变化
 */
public class DecalDownloadManager {
	/**
	 * Progress and failure carry the package info, while success carries the unzipped package
	 * detail; state on progress is the chain's float progress value.
	 */
	public static interface DecalDownloadObserver {
		public void onDownloadProgress(DecalPackageInfo packageInfo, float state);

		public void onDownloadFailed(DecalPackageInfo packageInfo);

		public void onDownloadSucceeded(DecalPackageDetail detail);
	}

	/**
	 * Holds the package info given at construction or later through setPackageInfo; observers
	 * receive this info on progress and failure.
	 */
	public static class ManagerTaskListener implements TaskListener<DecalPackageDetail> {
		private DecalPackageInfo packageInfo;

		public ManagerTaskListener(DecalPackageInfo info) {
			packageInfo = info;
		}

		public void setPackageInfo(DecalPackageInfo info) {
			packageInfo = info;
		}

		@SuppressWarnings("rawtypes")
		@Override
		public void onProgress(Task task, float progress) {
			ConditionalLog.debug(TAG, "progress =" + progress);
			// The shared list is read on every event, so observers added or removed between events
			// are honoured; null entries are skipped.
			ArrayList<DecalDownloadObserver> observers = DecalDownloadManager.getInstance().observers;
			for (int i = 0 ; i < observers.size(); i++) {
				DecalDownloadObserver cb = observers.get(i);
				if (cb != null) {
					cb.onDownloadProgress(packageInfo, progress);
				}
			}
		}

		@SuppressWarnings("rawtypes")
		@Override
		public void onResult(Task task, DecalPackageDetail detail) {
			ConditionalLog.debug(TAG, "onTaskSucceed");
			ArrayList<DecalDownloadObserver> observers = DecalDownloadManager.getInstance().observers;
			for (int i = 0 ; i < observers.size(); i++) {
				DecalDownloadObserver cb = observers.get(i);
				if (cb != null) {
					cb.onDownloadSucceeded(detail);
				}
			}
		}

		@SuppressWarnings("rawtypes")
		@Override
		public void onError(Task task, int errorCode, String errorMsg) {
			ConditionalLog.debug(TAG, "onTaskFailed");
			ArrayList<DecalDownloadObserver> observers = DecalDownloadManager.getInstance().observers;
			for (int i = 0 ; i < observers.size(); i++) {
				DecalDownloadObserver cb = observers.get(i);
				if (cb != null) {
					cb.onDownloadFailed(packageInfo);
				}
			}
		}

		@SuppressWarnings("rawtypes")
		@Override
		public void onStateChanged(Task task, int state) {
			ConditionalLog.debug(TAG, "onTaskStateChange");
		}
	}

	private static final String TAG = DecalDownloadManager.class.getSimpleName();

	private static final DecalDownloadManager INSTANCE = new DecalDownloadManager();

	/**
	 * Starts with capacity 0; addObserver keeps nulls and duplicates out of it.
	 */
	private ArrayList<DecalDownloadObserver> observers = new ArrayList<DecalDownloadObserver>(0);

	private DecalDownloadManager() {
	}

	public final static DecalDownloadManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Adding the same observer again is ignored, so a view attached twice still gets each event
	 * once.
	 */
	public void addObserver(DecalDownloadObserver observer) {
		if (observer != null && !observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public void removeObserver(DecalDownloadObserver observer) {
		if (observer != null && observers.contains(observer)) {
			observers.remove(observer);
		}
	}

	public void clearObservers() {
		if (observers != null) {
			observers.clear();
		}
	}

	/**
	 * Only clears observers; chains already submitted keep running, and their events then reach no
	 * one.
	 */
	public void release() {
		clearObservers();
	}

	/**
	 * 开始下载
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void startDownload(DecalPackageInfo info) {
		if (info != null) {	
			com.tencent.component.task.TaskManager tm = TaskManagerRegistry.getInstance().getCommonTask();

			if (tm != null) {
				Task task = tm.findById(info.dpId);

				// A new chain is built only when no task has this id or the existing one is
				// neither running nor finished; a second tap while package "42" is still
				// downloading submits nothing.
				if (task == null || (!task.isRunning() && !task.isFinished())) {
					Task downloadTask = new DecalDownloadTask(info);

					Task unzipTask = new DecalUnzipTask();

					// The chain's id is the package id, which findById looks up above; the
					// download step is added first so its result reaches the unzip step.
					LinkedTask linkedTask = new LinkedTask();
					linkedTask.setTaskId(info.dpId);
					linkedTask.addTask(downloadTask);
					linkedTask.addTask(unzipTask);

					// A fresh listener for each chain, bound to this package info.
					linkedTask.addListener(new ManagerTaskListener(info));

					tm.submit(linkedTask);
				}
			}
		}
	}

}
