// Stand-in for the XG push SDK's XGPushManager. There is no XG push service here: registration
// only keeps the account, and no notification can have been clicked, so onActivityStarted finds
// no click result.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;

public class XGPushManager {
    private static volatile String account;

    public static void registerPush(Context context) {
        account = null;
    }

    public static void registerPush(Context context, String registeredAccount) {
        account = registeredAccount;
    }

    public static void unregisterPush(Context context) {
        account = null;
    }

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }

    public static void onActivityStoped(Activity activity) {
    }
}
