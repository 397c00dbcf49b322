/*
 * Handles an activity start that may come from tapping a push notification, turning it into an
 * in-app jump plus a click report. handleActivityStart asks the push SDK for the click result. If
 * that result carries custom content, the JSON is handled as a GBPUSH payload when it has no
 * viewtype, or else by viewtype, where only 1, a web page, does anything. Otherwise the intent
 * itself is checked: the chat notification action reads a notifyInfo bundle, and the background
 * click action reads the gb_* extras written by GbXgPushManager. Every path that jumps also
 * reports a notification_click event.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.gamebible.jump.JumpManager;
import com.tencent.gamebible.login.LoginManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import org.json.JSONObject;

/**
 * 信鸽推送点击事件处理
 */
public class XgPushClickHandler {

    private static volatile XgPushClickHandler instance;
    private static final String TAG = XgPushClickHandler.class.getSimpleName();

    /**
     * Same double-checked lazy singleton as the other push managers.
     */
    public static XgPushClickHandler getInstance() {
        if (instance == null) {
            synchronized (XgPushClickHandler.class) {
                if (instance == null) {
                    instance = new XgPushClickHandler();
                }
            }
        }
        return instance;
    }

    public void handleActivityStart(Activity activity, Intent intent) {
        if (activity == null || intent == null) {
            return;
        }

        // Asked on every start; a null result or one with empty custom content falls through to
        // the intent check.
        XGPushClickedResult xgPushClickedResult = XGPushManager.onActivityStarted(activity);

        if (xgPushClickedResult != null && !TextUtils.isEmpty(xgPushClickedResult.getCustomContent())) {
            // 信鸽的内容在此作为一号通道
            handleCustomContent(activity, xgPushClickedResult);
        } else {
            // 信鸽的通知在此作为二号通道
            handleBroadcastClick(activity, intent);
        }
    }

    /**
     * 一号通道
     */
    private void handleCustomContent(Activity activity, XGPushClickedResult xgPushClickedResult) {
        if (activity == null || xgPushClickedResult == null) {
            return;
        }

        LogDispatcher.debug(TAG, xgPushClickedResult.toString());
        String customContent = xgPushClickedResult.getCustomContent();
        if (!TextUtils.isEmpty(customContent)) {
            try {
                JSONObject customJson = new JSONObject(customContent);
                // -1 stands for a missing viewtype, and such payloads are treated as GBPUSH JSON.
                int viewType = customJson.optInt("viewtype", -1);

                {
                    LogDispatcher.debug(TAG, "xg KEY_VIEW_TYPE=" + viewType);
                }

                // 没有viewtype时按GBPUSH格式处理
                if (viewType == -1) {
                    handleGbPushPayload(activity, customContent);
                } else {
                    HashMap<String, String> dataMap = toStringMap(customJson);
                    dispatchByViewType(viewType, dataMap, activity, xgPushClickedResult);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void handleBroadcastClick(Activity activity, Intent intent) {
        // Only the two notification click actions are handled; any other start intent is left
        // alone.
        boolean b = "com.tencent.gb.xg.Push.bg.Click".equals(intent.getAction())
                || "com.tencent.gb.chat.xg.Push.Click".equals(intent.getAction());
        if (b) {
            // The chat notification path comes first, and the gb_* extras are only read when it
            // did not handle the intent.
            if (!handleNotifyInfoClick(activity, intent)) {
                if (intent.hasExtra("gb_schema")) {
                    LogDispatcher.debug(TAG, "\u540e\u53f0\u900f\u4f20\u901a\u77e5\u680f\u70b9\u51fb\u4e8b\u4ef6----EXT_SCHEMA");
                    String schema = intent.getStringExtra("gb_schema");  //用"gb_schema" key 把Schema传过来

                    String title = intent.getStringExtra("gb_title");  //用"gb_title" key 把标题传过来
                    String content = intent.getStringExtra("gb_content"); //用"gb_content" key把内容传过来
                    String notifyType = intent.getStringExtra("gb_type"); //用"gb_type" key 把Type传过来
                    // Defaults to true when the extra is absent, the same value GbXgPushManager
                    // writes.
                    boolean notificationFlag = intent.getBooleanExtra("gb_send_flag", true); //用"gb_send_flag" key 把发送标记传过来
                    // 默认普通Schema跳转处理
                    JumpManager.getInstance().jump(activity, schema);
                    Properties ppt = AccessReportManager.PropertiesBuilder.create()
                            .addLong("account_id", LoginManager.getInstance().getCurrentUserId())
                            .addString("notify_type", notifyType)
                            .addString("notify_name", title)
                            .addString("notify_content", content)
                            .addString("notification_url", schema)
                            .addString("os", "android")
                            .addString("mechanism", "xg")
                            .addBoolean("notify_send_flag", notificationFlag)
                            .build();
                    AccessReportManager.getBeaconReporter().reportCustomEventProps("Notification", "notification_click", ppt);
                }
            }
            
        }
    }

    private boolean handleNotifyInfoClick(Context aContext, Intent intent) {
        // Returns false for other actions or a missing bundle, which lets handleBroadcastClick try
        // the gb_* extras instead.
        boolean b = "com.tencent.gb.chat.xg.Push.Click".equals(intent.getAction());

        if (b) {
            Bundle bundle = intent.getBundleExtra("notifyInfo");
            LogDispatcher.debug(TAG, "notifyInfo:" + bundle);
            if (bundle == null) {
                return false;
            }
            String title = (String) bundle.getCharSequence("notify_title");
            String content = (String) bundle.getCharSequence("notify_content");
            String uri = (String) bundle.getCharSequence("notify_uri");
            String pushType = (String) bundle.getCharSequence("push_type");

            JumpManager.getInstance().jump(aContext, uri);
            LogDispatcher.debug(TAG, title + ", " + content + ", " + uri + ", " + pushType);
                // Reported through NotificationReporter rather than the property builder used by
                // the other click paths.
                NotificationReporter.reportNotificationEvent("notification_click",
                        title, content, uri, pushType, true);
            return true;
        } else {
            return false;
        }

    }

    /**
     * 将 push 的 json 数据转成 map 方式
     *
     * @param json
     * @return HashMap<String, String>
     */
    public static HashMap<String, String> toStringMap(JSONObject json) {
        // Every value is stored with toString, so numbers and nested objects become their JSON
        // text, e.g. {"viewtype":1} maps viewtype to "1".
        HashMap<String, String> data = new HashMap<String, String>();
        Iterator it = json.keys();

        while (it.hasNext()) {
            String key = (String) it.next();
            data.put(key, json.opt(key).toString());
        }
        return data;
    }

    private void handleGbPushPayload(Context context, String payload) {
        try {
            JSONObject obj = new JSONObject(payload);
            JSONObject subObj = obj.optJSONObject("GBPUSH");
            if (subObj != null) {
                int action_type = subObj.optInt("action_type", -1);
                // Only action 100, the plain notification type, leads to a jump; other action
                // types are ignored on click.
                if (100 == action_type) {
                    handleGbPushObject(context, subObj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            {
                LogDispatcher.debug(TAG, "rubin--e=" + e.getMessage());
            }
        }
    }

    private void dispatchByViewType(int viewType, HashMap<String, String> map, Context context, XGPushClickedResult xgPushClickedResult) {
        if (map == null || context == null) {
            return;
        }

        // Only view type 1 with a non-empty url jumps and reports; other types do nothing.
        switch (viewType) {
            case 1: // 网页
            {
                String webpageUrl = map.get("url");
                if (TextUtils.isEmpty(webpageUrl)) {
                    break;
                }

                try {
                    JumpManager.getInstance().jump(context, webpageUrl);
                    String title = "";
                    String content = "";
                    // Title and content are reported only when both are present; otherwise both
                    // stay empty.
                    if (!TextUtils.isEmpty(xgPushClickedResult.getTitle()) && !TextUtils.isEmpty(xgPushClickedResult.getContent())) {
                        title = xgPushClickedResult.getTitle();
                        content = xgPushClickedResult.getContent();
                    }

                    // Reported with notify_type 6 and without the account, os and mechanism fields
                    // that the other click reports carry.
                    Properties ppt = AccessReportManager.PropertiesBuilder.create()
                            .addString("notify_name", title)
                            .addString("notify_content", content)
                            .addString("notify_type", "6")
                            .addString("notification_url",webpageUrl)
                            .build();
                    AccessReportManager.getBeaconReporter().reportCustomEventProps("Notification", "notification_click", ppt);
                } catch (Throwable e) {
                    LogDispatcher.errorWithThrowable(TAG, e.getMessage(), e);
                }
            }
            break;
            default: {
                break;
            }
        }
    }

    private void handleGbPushObject(Context context, JSONObject pushJson) {
        String title = pushJson.optString("title");
        String content = pushJson.optString("content");
        String schema = pushJson.optString("schema");
        String notifyType = pushJson.optString("type");
        // The schema is trimmed for the jump but reported untrimmed.
        JumpManager.getInstance().jump(context, schema.trim());

        {
            // notify_send_flag is false here, while the broadcast-click path reports the
            // gb_send_flag extra, which defaults to true.
            Properties ppt = AccessReportManager.PropertiesBuilder.create()
                    .addLong("account_id", LoginManager.getInstance().getCurrentUserId())
                    .addString("notify_type", notifyType)
                    .addString("notify_name", title)
                    .addString("notify_content", content)
                    .addString("notification_url", schema)
                    .addString("os", "android")
                    .addString("mechanism", "xg")
                    .addBoolean("notify_send_flag", false)
                    .build();

            AccessReportManager.getBeaconReporter().reportCustomEventProps("Notification", "notification_click", ppt);
        }

    }
}
