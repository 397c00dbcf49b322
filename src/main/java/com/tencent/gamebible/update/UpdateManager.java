/*
 * A process-wide singleton that sends the upgrade request and turns its response into a
 * CheckUpdateResult. It keeps the latest accepted result both in memory and in a database table,
 * and remembers the last upgrade version in preferences. When the request fails, or the answer
 * needs an upgrade but has no download URL, it falls back to the stored result. Only if nothing is
 * stored does it report an error.
 */
package com.tencent.gamebible.update;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TBodyUpgradeRsp;

import java.util.List;

import unnamed.EntityDao;
import unnamed.ErrorMessages2;
import unnamed.PreferenceHelper;

public class UpdateManager extends RequestManager {

	/**
	 * Volatile for the double-checked creation in getInstance.
	 */
	private static volatile UpdateManager instance;

	private EntityDao<CheckUpdateResult> cache = new EntityDao<CheckUpdateResult>(CheckUpdateResult.class);

	/**
	 * In-memory copy of the latest result. It is filled by a successful response, by a fallback
	 * load, or lazily by getResult.
	 */
	private volatile CheckUpdateResult cachedResult;

	public static UpdateManager getInstance() {
		if (instance == null) {
			synchronized (UpdateManager.class) {
				if (instance == null) {
					instance = new UpdateManager();
				}
			}
		}
		return instance;
	}

	private UpdateManager() {
	}

	/**
	 * The last prompted version comes from preferences. interactiveType is 2 when popUpDialog is
	 * true and 1 otherwise.
	 */
	public void requestUpdate(boolean popUpDialog, long lastNotifyTime, ActivityRequestCallback callback) {
		UpgradeRequest request = new UpgradeRequest();
		request.lastPromptTime = lastNotifyTime;
		request.lastPromptVer = getLastUpgradeVer();
		request.interactiveType = popUpDialog ? 2 : 1;
		refreshRequest(request, callback);
	}

	/**
	 * If the database is empty this stays null, and the next call tries the database again.
	 */
	public CheckUpdateResult getResult() {
		if (cachedResult == null) {
			cachedResult = loadCachedResult();
		}
		return cachedResult;
	}

	@Override
	protected void onRequestSuccess(RequestType type, int requestId, Request request, ProtocolResponse response) {
		switch (requestId) {
			// 2 matches the id UpgradeRequest passes to its JceRequest constructor.
			case 2 :
				TBodyUpgradeRsp rsp = (TBodyUpgradeRsp) response.getData();
				CheckUpdateResult result = new CheckUpdateResult(rsp);

				// A result that needs an upgrade but has an empty downUrl is never cached. It
				// takes the same fallback path as a network failure, with code -1006.
				if (result.isNeedUpgrade() && TextUtils.isEmpty(result.downUrl)) {
					// an upgrade without a download url is treated as a failure
					response = new ProtocolResponse(true);
					response.setCode(-1006);
					response.setMessage(ErrorMessages2.getErrorMessageWithCode(requestId, -1006));
					handleFallback(request, response);
				} else {
					// The memory copy, database row and saved version are updated before callers
					// are notified, so getResult and later requests already see this answer.
					cachedResult = result;
					cache.insert(result);
					saveLastUpgradeVer(rsp.upgradeVer);
					notifyResult(request, result);
				}
				break;
		}
	}

	/**
	 * A stored result, if any, is delivered as a success, so callers still get the last known
	 * answer. Only when the table is empty is the error code and message passed on.
	 */
	private void handleFallback(Request request, ProtocolResponse response) {
		CheckUpdateResult result = loadCachedResult();
		if (result != null) {
			cachedResult = result;
			notifyResult(request, result);
		} else {
			notifyError(request, response.getCode(), response.getMessage());
		}
	}

	private CheckUpdateResult loadCachedResult() {
		List<CheckUpdateResult> list = cache.loadAll();
		// A null or empty list gives null. Otherwise the first row returned by loadAll is used.
		return ((list != null) && (list.size() > 0)) ? list.get(0) : null;
	}

	@Override
	protected void onRequestFailure(RequestType type, int requestId, Request request, ProtocolResponse response) {
		switch (requestId) {
			case 2 :
				handleFallback(request, response);
				break;
		}
	}

	public static void saveLastUpgradeVer(String ver) {
		Context context = ComponentContext.getContext();
		// Stored under "last_upgrade_ver" and read back by getLastUpgradeVer for the next request.
		PreferenceHelper.getDefaultPreferences(context).edit().putString("last_upgrade_ver", ver).apply();
	}

	public static String getLastUpgradeVer() {
		Context context = ComponentContext.getContext();
		// Returns an empty string until a response has been saved.
		return PreferenceHelper.getDefaultPreferences(context).getString("last_upgrade_ver", "");
	}
}
