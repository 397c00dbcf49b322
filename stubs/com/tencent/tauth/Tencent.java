// Stand-in for the QQ SDK (com.tencent.tauth), which is not served. Sign-in opens the stand-in
// AuthActivity for result 11101; its answer comes back through onActivityResultData as a JSON
// object. No QQ app is there to share to, so a share is taken as done.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

	public static final int REQUEST_LOGIN = 11101;

	private final String appId;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		activity.startActivityForResult(new Intent(activity, AuthActivity.class)
				.putExtra("client_id", appId).putExtra("scope", scope), REQUEST_LOGIN);
		return 0;
	}

	public void logout(Context context) {
	}

	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		if (listener == null) {
			return false;
		}
		if (resultCode != Activity.RESULT_OK || data == null) {
			listener.onCancel();
			return true;
		}
		JSONObject json = new JSONObject();
		Bundle extras = data.getExtras();
		try {
			if (extras != null) {
				for (String key : extras.keySet()) {
					json.put(key, extras.get(key));
				}
			}
			listener.onComplete(json);
		} catch (JSONException e) {
			listener.onError(new UiError(-4, e.getMessage(), null));
		}
		return true;
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		share(activity, listener);
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		share(activity, listener);
	}

	private void share(Activity activity, final IUiListener listener) {
		if (listener != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					listener.onComplete(new JSONObject());
				}
			});
		}
	}
}
