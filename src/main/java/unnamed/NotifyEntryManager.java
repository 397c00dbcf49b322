/*
 * Registers the device for push on one of two channels. The XG path calls XGPushManager with or
 * without an account, while the WNS path only records the choice. The singleton keeps that choice
 * in wnsChannel, so unregister undoes only an XG registration.
 */
package unnamed;

import android.content.Context;

import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * 推送通道的注册：信鸽通道向信鸽注册（可带账号）；WNS 通道的推送由 WnsPushService 接收，不另外注册。
 * 信鸽透传消息交给 TextMessageListener。
 */
public class NotifyEntryManager {

    public interface TextMessageListener {
        void onTextMessage(Context context, XGPushTextMessage msg);
    }

    private static volatile NotifyEntryManager instance;

    private TextMessageListener textMessageListener;
    private boolean wnsChannel;

    /**
     * Double-checked locking on the volatile instance field means only one manager is built, even
     * when several threads call this at once.
     */
    public static NotifyEntryManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NotifyEntryManager.class) {
                if (instance == null) {
                    instance = new NotifyEntryManager();
                }
            }
        }
        return instance;
    }

    private NotifyEntryManager() {
    }

    public void setTextMessageListener(TextMessageListener listener) {
        textMessageListener = listener;
    }

    public NotifyEntryManager register(Context context, boolean useWns) {
        return registerWithAccount(context, null, useWns);
    }

    /**
     * A null account registers the device without an account.
     */
    public NotifyEntryManager registerWithAccount(Context context, String account, boolean useWns) {
        // This is set before the branch, so unregister follows the latest call: register(ctx,
        // true) after an XG registration makes unregister skip XGPushManager.
        this.wnsChannel = useWns;
        if (!useWns) {
            if (account == null) {
                XGPushManager.registerPush(context);
            } else {
                XGPushManager.registerPush(context, account);
            }
        }
        LogDispatcher.info("NotifyEntryManager", "register account:" + account + " wns:" + useWns);
        return this;
    }

    public void unregister(Context context) {
        if (!wnsChannel) {
            XGPushManager.unregisterPush(context);
        }
    }
}
