/*
 * Sends one notification event through the reporter from getBeaconReporter, under the Notification
 * category with the caller's event id. The current user id, notify type, title, content, uri, send
 * flag and a fixed os value of android go into one Properties object.
 */
package unnamed;

import com.tencent.gamebible.login.LoginManager;

import java.util.Properties;

/**
 * 通知栏事件上报
 */
public class NotificationReporter {

    public static void reportNotificationEvent(String eventId, String title, String content, String uri,
                                               String notifyType, boolean sendFlag) {
        Properties ppt = AccessReportManager.PropertiesBuilder.create()
                .addLong("account_id", LoginManager.getInstance().getCurrentUserId())
                .addString("notify_type", notifyType)
                .addString("notify_name", title)
                .addString("notify_content", content)
                .addString("notification_url", uri)
                .addString("os", "android")
                .addBoolean("notify_send_flag", sendFlag)
                .build();
        AccessReportManager.getBeaconReporter().reportCustomEventProps("Notification", eventId, ppt);
    }
}
