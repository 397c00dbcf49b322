/*
 * Registers the device with the push client and turns push payloads into system notifications. At
 * construction the singleton maps action type 100 to itself and 101 to the chat decoder, and it
 * follows login events to re-register under the signed-in account or anonymously. Text messages
 * flow from TextMessageReceiver into handlePushPayload, which reads the GBPUSH object and
 * dispatches by action_type. Action 100 builds a notification whose tap opens SplashActivity with
 * gb_* extras, and reports its exposure. isWnsChannel decides from the retry count which channel
 * flag goes to registration and reporting.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushTextMessage;
import com.tencent.component.ComponentContext;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.chat.model.ChatModel;
import com.tencent.gamebible.home.SplashActivity;
import com.tencent.gamebible.login.LoginManager;

import java.util.Properties;

import org.json.JSONObject;

/**
 * GB信鸽推送
 */

public class GbXgPushManager implements AppPushHandler, EventReceiver {

    private static volatile GbXgPushManager instance;

    private static final String TAG = GbXgPushManager.class.getSimpleName();
    private NotifyEntryManager notifyEntry;

    /**
     * Double-checked locking on the volatile field, so concurrent first calls create only one
     * instance.
     */
    public static GbXgPushManager getInstance() {
        if (instance == null) {
            synchronized (GbXgPushManager.class) {
                if (instance == null) {
                    instance = new GbXgPushManager();
                }
            }
        }
        return instance;
    }

    private TextMessageReceiver listener;
    private Context appContext;
    /**
     * Incremented for each notification and used as the PendingIntent request code, so every
     * notification gets its own pending intent and extras.
     */
    private int requestCode = 1;
    /**
     * Keyed by action_type from the push JSON; types with no entry are logged and dropped.
     */
    private SparseArray<AppPushHandler> actionHandlers = new SparseArray<AppPushHandler>();

    private GbXgPushManager() {
        this.notifyEntry = NotifyEntryManager.getInstance(ComponentContext.getContext());
        this.listener = new TextMessageReceiver();
        this.appContext = ComponentContext.getContext();
        LogDispatcher.debug(TAG, "GbXGPushManager");
        this.actionHandlers.put(100, this);
        // Action 101 goes to the chat model's decoder rather than being handled here.
        this.actionHandlers.put(101, ChatModel.getInstance().getWnsDecoder());
        // 监听登录(1)和登出(3)
        EventCenter.getInstance().addObserver(this,"login_manager", 1, 3);
    }

    /**
     * Attaches the text listener first, then registers anonymously when the current user id is 0,
     * or else under the id as an account string, e.g. 12345 becomes "12345".
     */
    public NotifyEntryManager buildEntry() {
        long userID = LoginManager.getInstance().getCurrentUserId();

        //信鸽客户端
        this.notifyEntry.setTextMessageListener(listener);
        if (userID == 0) {
            return this.notifyEntry.register(appContext, this.isWnsChannel());
        } else {
            return this.notifyEntry.registerWithAccount(appContext, String.valueOf(userID), this.isWnsChannel());
        }
    }

    public void handlePushPayload(Context context, String payload, boolean isWnsPush) {
        // Null or empty payloads are ignored.
        if (TextUtils.isEmpty(payload)) {
            return;
        }

        {
            LogDispatcher.debug(TAG,String.format("isWnsPush=%b,makeNotifyEntry=%s",isWnsPush, payload));
        }

        try {
            // The payload must be a JSON object that holds a GBPUSH object; a missing action_type
            // becomes -1, which has no handler, and parse errors are caught and logged.
            JSONObject obj = new JSONObject(payload);
            JSONObject subObj = obj.optJSONObject("GBPUSH");
            if (subObj != null) {
                int action_type = subObj.optInt("action_type", -1);
                dispatchAction(context, subObj, action_type, isWnsPush);
            }
        } catch (Exception e) {
            e.printStackTrace();
            {
                LogDispatcher.debug(TAG, "rubin--e=" + e.getMessage());
            }
        }

    }

    private void dispatchAction(Context context, JSONObject root_json, int action_type, boolean isWnsPush) {
        AppPushHandler handler = this.actionHandlers.get(action_type);
        if (handler != null) {
            handler.handlePush(action_type, context, root_json, isWnsPush);
        } else {
            LogDispatcher.debug(TAG, "push vailed actiontype");
        }

    }

    /**
     * action = 100 时为普通的通知
     *
     * @param actionType
     * @param context
     * @param pushJson
     */
    @Override
    public void handlePush(int actionType, Context context, JSONObject pushJson, boolean isWnsChannel) {
        // optString turns missing keys into empty strings, so a payload without a schema still
        // shows a notification.
        String title = pushJson.optString("title");
        String content = pushJson.optString("content");
        String schema = pushJson.optString("schema");
        String type = pushJson.optString("type");
        String timestamp = pushJson.optString("timestamp");
        LogDispatcher.debug(TAG, String.format("type=%s,timestamp=%s,schema=%s", type, timestamp, schema));

        // The content is reused as the ticker text, and the tab argument is always empty.
        String ticker = content;
        String tab = "";

        Notification n = this.buildNotification(context, tab, title, content, ticker);

        // XgPushClickHandler.handleBroadcastClick reads these same keys back when the notification
        // is tapped.
        Bundle param = new Bundle();
        param.putString("gb_title", title); //用"gb_title" key 把标题传过来
        param.putString("gb_content", content);
        param.putString("gb_schema", schema); //用"gb_schema" key 把Schema传过来
        param.putString("gb_type", type);
        param.putBoolean("gb_send_flag", true);

        Intent clickIntent = buildClickIntent(context, param);
        // 每条通知使用自增的requestCode
        int notifyId = requestCode++;
        // FLAG_UPDATE_CURRENT replaces the extras if a pending intent with the same request code
        // already exists.
        n.contentIntent = PendingIntent.getActivity(context, notifyId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification is posted under id 1000, so a new one replaces the one currently
        // shown.
        notifyMgr.notify(1000, n);

        {
            // Channel label for the exposure report: wns when the handler was told this push came
            // through wns, xg otherwise.
            String fromWho = isWnsChannel ? "wns" : "xg";

            {
                Properties ppt = AccessReportManager.PropertiesBuilder.create()
                        .addLong("account_id", LoginManager.getInstance().getCurrentUserId())
                        .addString("notify_type", type)
                        .addString("notify_name", title)
                        .addString("notify_content", content)
                        .addString("notification_url", schema)
                        .addString("os", "android")
                        .addString("mechanism", fromWho)
                        .addBoolean("notify_send_flag", true)
                        .build();
                AccessReportManager.getBeaconReporter().reportCustomEventProps("Notification", "notification_exposure", ppt);
            }
        }
    }

    private Intent buildClickIntent(Context context, Bundle param) {
        Intent intent = new Intent(context, SplashActivity.class);
        if (param != null) {
            intent.putExtras(param);
        }
        // handleBroadcastClick checks for this action string to recognise a tap on these
        // notifications.
        intent.setAction("com.tencent.gb.xg.Push.bg.Click");
        return intent;
    }

    private Notification buildNotification(Context context, String tab, String title, String content, String ticker) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(context.getApplicationInfo().icon) //设置状态栏里面的图标（小图标）
                .setContentTitle(title) // 设置下拉列表里的标题
                .setContentText(content) // 设置上下文内容
                .setWhen(System.currentTimeMillis())
                .setTicker(ticker); // 状态栏内的滚动显示的通知文本提示
        Notification notification = builder.build(); // 获取构建好的Notification
        // DEFAULT_ALL turns on the default sound, vibration and lights, and FLAG_AUTO_CANCEL
        // removes the notification when it is tapped.
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        return notification;

    }

    @Override
    public void onEvent(Event event) {
        // Only login_manager events are handled: what 1 re-registers under the new user id and
        // what 3 falls back to anonymous registration, each after unregistering first.
        if (!TextUtils.equals(event.source.name, "login_manager")) {
            return;
        }
        switch (event.what) {
            case 1: {
                    long userID = LoginManager.getInstance().getCurrentUserId();
                    this.notifyEntry.unregister(this.appContext);
                    this.notifyEntry.registerWithAccount(appContext, String.valueOf(userID), this.isWnsChannel());
                    break;
                }
            case 3: {
                this.notifyEntry.unregister(this.appContext);
                this.notifyEntry.register(this.appContext, this.isWnsChannel());
                break;
                }
        }
    }

    /**
     * Passes the push client's text messages into handlePushPayload, always flagged as not coming
     * from wns.
     */
    private class TextMessageReceiver implements NotifyEntryManager.TextMessageListener {

        @Override
        public void onTextMessage(Context context, XGPushTextMessage msg) {
            GbXgPushManager.this.handlePushPayload(context, msg.getCustomContent(), false);
        }
    }

        /**
         * 判断 通道 是否为选定的备用通道
         * @return
         */
        private boolean isWnsChannel() {
            // Picks the wns channel only when the retry count is exactly 1; any other count,
            // including 0, gives false.
            int times = MaxRetryConfig.getInstance().getRetryCount();
            boolean wns = false;
            switch (times) {
                case 1:
                    wns = true;
                    break;
                default:
                    wns = false;
                    break;
            }
            return wns;
        }

    public void onActivityStopped(Activity activity) {
        // Passes the activity stop on to the push SDK's activity tracking.
        XGPushManager.onActivityStoped(activity);
    }
}
