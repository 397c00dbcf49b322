/*
 * Receives wns pushes from NetworkManager, decodes them and sends each body to a listener chosen
 * by command id. The singleton builds a fixed table from command ids to managers at construction,
 * and registerPushListener must be called before any push is received. onResponse decodes the
 * bytes as Base64 text and then as a TPackagePush, and dispatches only when the head's
 * notifyBarFlag is 1. Ids with no listener are logged and dropped.
 */
package unnamed;

import com.tencent.component.utils.HashUtil;
import android.app.KeyguardManager;
import android.content.Context;
import android.util.SparseArray;

import com.tencent.component.utils.Base64Util;
import com.tencent.component.utils.JceUtil;
import com.tencent.gamebible.chat.model.ChatModel;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackagePush;
import com.tencent.gamebible.live.agenda.AgendaManager;
import com.tencent.gamebible.live.chat.LiveChatManager;
import com.tencent.gamebible.message.business.MsgCenterManager;
import com.tencent.gamebible.message.business.NewSystemMsgManager;
import com.tencent.gamebible.personalcenter.bussiness.FollowManager;

import java.io.File;

/**
 * wns push
 */

public class WnsPushManager implements NetworkAgent.ResponseCallback {

    private static volatile WnsPushManager instance;
    private static final String TAG = WnsPushManager.class.getSimpleName();
    private static final String WNS_DIR_SUFFIX = "Tencent" + File.separator + "xiaowanzi" + File.separator + "wns" + File.separator;
    /**
     * Computed once, when the class loads, from the external storage path.
     */
    private static final String wnsDirPath = StoragePathHelper.getExternalPath() + File.separator + WNS_DIR_SUFFIX;
    /**
     * One listener can serve several ids; MedalManager handles 10006, 10007 and 10008.
     */
    private SparseArray<WnsPushListener> cmdHandlers = new SparseArray<WnsPushListener>();

    private WnsPushManager() {
        this.cmdHandlers.put(10001, MsgCenterManager.getInstance());
        this.cmdHandlers.put(10002, ChatModel.getInstance().getPushDecoder());
        this.cmdHandlers.put(10003, NewSystemMsgManager.getInstance());
        this.cmdHandlers.put(10004, FollowManager.getInstance());
        this.cmdHandlers.put(4800, LiveChatManager.getInstance());
        this.cmdHandlers.put(10006, MedalManager.getInstance());
        this.cmdHandlers.put(10008, MedalManager.getInstance());
        this.cmdHandlers.put(4801, AgendaManager.getInstance());
        this.cmdHandlers.put(10007, MedalManager.getInstance());
        this.cmdHandlers.put(10010, LogReporter.getInstance());
        this.cmdHandlers.put(10009, WnsPushManager2.getInstance());
    }

    public static WnsPushManager getInstance() {
        if (instance == null) {
            synchronized (WnsPushManager.class) {
                if (instance == null) {
                    instance = new WnsPushManager();
                }
            }
        }
        return instance;
    }

    public void registerPushListener() {
        // Installs this object as the NetworkManager response callback; no push is received before
        // this call.
        NetworkManager.getInstance().setCallback(this);
    }

    @Override
    public void onResponse(long cmdId, byte[] strCmdData) {
        try {
            // The response is treated as text, converted with the platform default charset before
            // Base64 decoding.
            String strData = new String(strCmdData);
            byte[] tmpData = Base64Util.decode(strData);

            LogDispatcher.info(TAG, "onPushReceived : data : " + HashUtil.toHexString(strCmdData) + " | tmpData :" + HashUtil.toHexString(tmpData));

            TPackagePush data = JceUtil.decode(TPackagePush.class, tmpData);
            // Packets without a head, or with a notifyBarFlag other than 1, are dropped without a
            // log.
            if (data != null && data.pkgPushHead != null && data.pkgPushHead.notifyBarFlag == 1) {
                dispatchPush(data.pkgPushHead.cmdId, data.pkgPushBody);
            }
        } catch (Exception e) {
            // Any decode failure is logged with its stack trace and the push is discarded.
            LogDispatcher.errorWithThrowable(TAG, e.getMessage(), e);
        }
    }

    private void dispatchPush(int cmdID, byte[] pushData) {
        WnsPushListener listener = this.cmdHandlers.get(cmdID);
        if (listener != null) {
            listener.onPushData(cmdID, pushData);
        } else {
            LogDispatcher.error(TAG, String.format("wns push %d", cmdID));
        }
    }

    /**
     * 判断屏幕是否锁屏了
     */
    public boolean isScreenLocked(Context context) {
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard restricts input, as on the lock screen.
        return mKeyguardManager.inKeyguardRestrictedInputMode();//锁屏返回true
    }
}
