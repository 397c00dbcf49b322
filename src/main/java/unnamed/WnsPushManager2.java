/*
 * A single shared manager for channel alarm-clock requests and for incoming push payloads.
 * setClock and cancelClock send requests through refreshRequest; the success and failure handlers
 * show toasts, and success also posts a "set_clock_state" event. As a WnsPushListener, onPushData
 * decodes a TWnsCommonPushNotify and either shows an in-app dialog through showPushDialog and
 * PushDialogRunnable or hands the content to GbXgPushManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.component.app.AppActivityManager;
import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.JceUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.channel.infopage.request.CancelPindaoAlarmClockRequest;
import com.tencent.gamebible.channel.infopage.request.SetPindaoAlarmClockRequest;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TWnsCommonPushNotify;

import org.json.JSONObject;

/**
 * 标题：闹钟相关请求
 */
public class WnsPushManager2 extends RequestManager implements
		WnsPushListener {

	public static final String TAG = WnsPushManager2.class.getSimpleName();

	/**
	 * Being volatile lets the double-checked getInstance see a fully built instance without
	 * locking on every call.
	 */
	private static volatile WnsPushManager2 instance = null;

	private WnsPushManager2() {
	}

	public static WnsPushManager2 getInstance() {
		if (instance == null) {
			synchronized (WnsPushManager2.class) {
				// The second null check inside the lock stops two threads that both passed the
				// first check from building two instances.
				if (instance == null) {
					instance = new WnsPushManager2();
				}
			}
		}
		return instance;
	}

	/**
	 * @param callback
	 * @param id
	 *            频道id
	 * @param notifyHour
	 * @param notifyMinute
	 */
	public void setClock(ActivityRequestCallback callback, long id,
			int notifyHour, int notifyMinute) {
		SetPindaoAlarmClockRequest request = new SetPindaoAlarmClockRequest(id,
				notifyHour, notifyMinute);
		refreshRequest(request, callback);
	}

	public void cancelClock(ActivityRequestCallback callback,long id){
		CancelPindaoAlarmClockRequest request = new CancelPindaoAlarmClockRequest(id);
		refreshRequest(request, callback);
	}
	
	@Override
	protected void onRequestSuccess(RequestType type, int sequence,
			Request request, ProtocolResponse response) {
		// Only 1227 and 1228 act here; the event carries 1 for a clock that was set and 2 for one
		// that was cancelled, and no result is dispatched to the callback.
		switch (sequence) {
		case 1227:
			DisplayUtils.showToast("成功设置闹钟!");
			EventCenter.getInstance().post("set_clock_state", 1);
			break;
		case 1228:
			DisplayUtils.showToast("成功取消闹钟!");
			EventCenter.getInstance().post("set_clock_state", 2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onRequestFailure(RequestType type, int sequence,
			Request request, ProtocolResponse response) {
		// The error is dispatched before the toast and the log, so the callback gets it for every
		// sequence, not just the two clock commands.
		dispatchError(sequence, request, response.getCode(),
				response.getMessage());
		switch (sequence) {
		case 1227:
			DisplayUtils.showToast("设置闹钟失败!");
			break;
		case 1228:
			DisplayUtils.showToast("取消闹钟失败!");
			break;
		default:
			break;
		}

		LegacyLog.debug(TAG,
				String.format("protocal--cmd=%d,errorCode=%d,errMsg=%s,",
						sequence, response.getCode(), response.getMessage()));
	}

	@Override
	public void onPushData(int cmd, byte[] data) {
		TWnsCommonPushNotify wnsCommonPush = JceUtils
				.decode(TWnsCommonPushNotify.class, data);
		// Pushes that decode to null or carry empty content are ignored.
		if (wnsCommonPush != null && !TextUtils.isEmpty(wnsCommonPush.content)) {
			LegacyLog.debug(TAG, "收到wns push,content=" + wnsCommonPush.content);
			AppActivityManager activityManager = AppActivityManager
					.getInstance(ComponentContext.getContext());
			// In the foreground with the home screen alive a dialog is shown, and the payload also
			// goes to GbXgPushManager if the screen is locked. Otherwise it always goes there.
			Context activity = MedalManager.getInstance().getActivity();
			if (activityManager.isForeground() && activity != null) {
				showPushDialog(activity, wnsCommonPush.content);

				WnsPushManager wnsPushManager = WnsPushManager.getInstance();
				if (wnsPushManager.isScreenLocked(ComponentContext.getContext())) {
					GbXgPushManager.getInstance().handlePushPayload(ComponentContext.getContext(),
							wnsCommonPush.content, true);
				}
			} else {
				GbXgPushManager.getInstance().handlePushPayload(ComponentContext.getContext(),
						wnsCommonPush.content, true);
			}
		}
	}

	public void showPushDialog(Context activity, String payload) {
		if (!TextUtils.isEmpty(payload)) {
			try {
				// The payload must be a JSON object holding a "GBPUSH" object; without that key
				// nothing is shown. optString gives "" for a missing content or schema, so the
				// dialog can open with empty text.
				JSONObject jsonObject = new JSONObject(payload)
						.optJSONObject("GBPUSH");
				if (jsonObject != null) {
					String content = jsonObject.optString("content");
					String schema = jsonObject.optString("schema");
					ThreadPool.runOnUiThread(new PushDialogRunnable(this, activity, content, schema));
				}
			} catch (Exception e) {
				// Malformed JSON lands here and is only printed and logged.
				e.printStackTrace();
				LegacyLog.debug(TAG, "alex--e=" + e.getMessage());
			}
		}
	}
}
