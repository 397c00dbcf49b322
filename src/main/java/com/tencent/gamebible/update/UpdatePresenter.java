/*
 * Base class for showing an upgrade offer. It builds an UpdateDialog on the current foreground
 * activity, applies the force or optional layout and message, and records when a prompt was shown.
 * Subclasses supply startDownload. The base also provides network and storage checks before
 * downloading, and an exitApp that finishes and kills all activities.
 */
package com.tencent.gamebible.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.component.app.AppActivityManager;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.utils.StorageUtil;

import java.lang.ref.WeakReference;

import unnamed.PreferenceHelper;

/**
 * 呈现更新选项
 */
public abstract class UpdatePresenter {

	protected UpdateDialog dialog;
	/**
	 * Held weakly so a presenter does not keep its activity alive.
	 */
	private WeakReference<Activity> activityRef;

	public UpdatePresenter(Activity activity) {
		this.activityRef = new WeakReference<Activity>(activity);
	}

	protected Activity getActivity() {
		return activityRef.get();
	}

	public void showPrompt(CheckUpdateResult result) {
		showDialog(result);
	}

	protected boolean checkPreconditions(CheckUpdateResult result) {
		boolean passed = false;
		// No network shows a toast and fails the check, whatever the package size.
		if (!NetworkUtil.isNetworkAvailable(ComponentContext.getContext())) {
			DisplayUtils.showToast("您当前没有网络，请检查网络设置后再尝试更新");
		} else if ((result.pkgSize > 0)
				&& (!StorageUtil.isExternalStorageMounted() || (StorageUtil.getExternalFreeSize() < (result.pkgSize * 2)))) {
			// Needs free external storage of twice the package size: a 30,000,000-byte package
			// needs 60,000,000 free. A size of 0 or less skips the storage check.
			DisplayUtils.showToast("您的手机空间不足，建议清理后再尝试更新");
		} else {
			passed = true;
		}
		return passed;
	}

	protected void exitApp() {
		// Activities are finished first, then killed.
		AppActivityManager.getInstance(ComponentContext.getContext()).finishAll();
		AppActivityManager.getInstance(ComponentContext.getContext()).killAll();
	}

	protected void showDialog(CheckUpdateResult result) {
		Activity currentContext = AppActivityManager.getInstance(ComponentContext.getContext()).getCurrentActivity();
		// The dialog is built on the foreground activity, which may differ from this presenter's
		// own activity.
		dialog = new UpdateDialog(currentContext);
		dialog.setForceMode(result.isForceUpgrade());
		String message = TextUtils.isEmpty(result.upgradeMsg) ? "有新的版本可供升级" : result.upgradeMsg;
		dialog.setMessage(message);
		dialog.setListener(new UpdateCheckListener(this, result));
		Activity activity = getActivity();
		// Shown only when the presenter's activity still exists and is not finishing.
		if ((activity != null) && !activity.isFinishing()) {
			dialog.show();
		}
		// Saved even when the dialog was not shown. That time is sent with the next request.
		saveNotifyTime();
	}

	public void dismissDialog() {
		// Read into a local so the null check and the dismiss use the same instance.
		Dialog dialog = this.dialog;
		if ((dialog != null) && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	protected abstract void startDownload(CheckUpdateResult result);

	public static void saveNotifyTime() {
		Context context = ComponentContext.getContext();
		// Stored in milliseconds. UpgradeRequest converts it to seconds when building the body.
		PreferenceHelper.getDefaultPreferences(context).edit()
				.putLong("last_notify_update_time", System.currentTimeMillis()).apply();
	}

	public static long getLastNotifyTime() {
		Context context = ComponentContext.getContext();
		// Returns 0 if no prompt has ever been shown.
		return PreferenceHelper.getDefaultPreferences(context).getLong("last_notify_update_time", 0L);
	}
}
